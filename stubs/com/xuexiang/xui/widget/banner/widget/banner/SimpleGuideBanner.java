// Stand-in for XUI's SimpleGuideBanner.
package com.xuexiang.xui.widget.banner.widget.banner;

public class SimpleGuideBanner extends banner.BannerHost {
}
