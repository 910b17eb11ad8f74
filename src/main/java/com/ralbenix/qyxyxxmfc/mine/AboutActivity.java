/*
 * Builds the about page from a layout and sets its title, back button and inset handling. The
 * version line is read from the package manager when the page is created, and a long press on it
 * is handed to AboutVersionListener.
 */
package com.ralbenix.qyxyxxmfc.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.handlers.ClickAction;
import app.handlers.MultiDispatch;
import app.launch.BaseActivity;
import com.ralbenix.qyxyxxmfc.R;
import feedback.ui.AboutVersionListener;

/** About page: logo, app name and version; a long press on the version shows the version code. */
public class AboutActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.about_title);
        findViewById(R.id.iv_back).setOnClickListener(new ClickAction(this, 1));
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new MultiDispatch(1));
        TextView version = findViewById(R.id.tv_version);
        try {
            // If the package lookup fails, the stack trace is printed and the version view keeps
            // its layout text.
            version.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version.setOnLongClickListener(new AboutVersionListener(this));
    }
}
