// Stands in for XUI's image PreviewActivity; k() is its obfuscated close-and-finish.
package com.xuexiang.xui.widget.imageview.preview.ui;

import android.app.Activity;

public class PreviewActivity extends Activity {
    public void k() { finish(); }
}
