// Stand-in for XUI's BaseBanner (banner.BannerHost): the auto-play flag and the pager.
package banner;

import androidx.viewpager.widget.ViewPager;

public abstract class BannerHost {
    public ViewPager viewPager;

    public boolean isAutoPlay() {
        return false;
    }
}
