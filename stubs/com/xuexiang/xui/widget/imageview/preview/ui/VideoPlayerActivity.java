// Stand-in for XUI's preview video player activity that app/handlers/ClickAction closes.
package com.xuexiang.xui.widget.imageview.preview.ui;

import android.app.Activity;
import android.widget.VideoView;

public class VideoPlayerActivity extends Activity {
    public static int b;
    public VideoView a;
}
