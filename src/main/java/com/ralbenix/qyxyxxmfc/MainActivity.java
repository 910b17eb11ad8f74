/*
 * Inflates the main layout, sends the root's window insets to InsetsCallback kind 0, and runs
 * ActivityRunnable kind 0 once at creation. selectTab marks only the chosen tab view as selected,
 * then runs the ActivityRunnable for that tab.
 */
package com.ralbenix.qyxyxxmfc;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.handlers.ActivityRunnable;
import app.handlers.InsetsCallback;
import app.launch.BaseActivity;

/** Main screen: four bottom tabs, each putting its fragment into fragment_container. */
public class MainActivity extends BaseActivity {
    public LinearLayout[] tabViews;
    public View titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        titleView = findViewById(R.id.title_view);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsCallback(this, 0));
        new ActivityRunnable(this, 0).run();
    }

    public void selectTab(int index, boolean initial) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
        // Tab index 0 runs kind 1 and index 2 runs kind 3, so tab kinds start one above the setup
        // kind 0 run in onCreate.
        new ActivityRunnable(this, index + 1).run();
    }
}
