// Stands in for XUI's VideoPlayerActivity: its VideoView (a) and obfuscated static b.
package com.xuexiang.xui.widget.imageview.preview.ui;

import android.app.Activity;
import android.widget.VideoView;

public class VideoPlayerActivity extends Activity {
    public static int b;
    public VideoView a;
}
