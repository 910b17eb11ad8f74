/*
 * Runs one UI step on MainActivity chosen by mode: mode 0 binds the four bottom tabs to click
 * handlers and selects the first, while every other mode swaps the screen in fragment_container
 * for one fragment type. It is a Runnable, so the caller decides when and on which thread it runs.
 */
package app.handlers;

import home.ComposeHostFragment;

import app.invoice.compose.InvoiceComposeFragment;

import app.mine.MineComposeFragment;

import android.widget.LinearLayout;

import com.ralbenix.qyxyxxmfc.MainActivity;
import com.ralbenix.qyxyxxmfc.R;

import news.ui.NewsComposeFragment;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public ActivityRunnable(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                // Array order fixes each tab's index: home 0, video 1, promotion 2, user 3.
                mainActivity.tabViews = new LinearLayout[]{
                        mainActivity.findViewById(R.id.tab_home),
                        mainActivity.findViewById(R.id.tab_video),
                        mainActivity.findViewById(R.id.tab_promotion),
                        mainActivity.findViewById(R.id.tab_user)
                };
                int tab = 0;
                while (tab < mainActivity.tabViews.length) {
                    // ClickHandler mode 0 calls selectTab with this index and false.
                    mainActivity.tabViews[tab].setOnClickListener(new ClickHandler(mainActivity, tab, 0));
                    tab++;
                }
                // Runs only after every listener is set, and passes true where the click path
                // passes false.
                mainActivity.selectTab(0, true);
                return;
            case 1:
                // replace removes whatever fragment the container holds first; commit schedules
                // the change rather than applying it immediately.
                this.activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ComposeHostFragment()).commit();
                return;
            case 2:
                this.activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new NewsComposeFragment()).commit();
                return;
            case 3:
                this.activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new InvoiceComposeFragment()).commit();
                return;
            default:
                this.activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MineComposeFragment()).commit();
                return;
        }
    }
}
