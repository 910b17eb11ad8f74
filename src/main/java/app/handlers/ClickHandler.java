/*
 * Handles a click for one stored position: mode 0 selects that tab in MainActivity, and any other
 * mode deletes that image from an ImageGridAdapter.
 */
package app.handlers;

import android.view.View;

import com.ralbenix.qyxyxxmfc.MainActivity;

import feedback.ui.ImageGridAdapter;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    public ClickHandler(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((MainActivity) obj).selectTab(i, false);
                return;
            default:
                ImageGridAdapter adapter = (ImageGridAdapter) obj;
                // remove(int) deletes by index and shifts later images down; notifyDataSetChanged
                // then redraws the whole grid.
                adapter.images.remove(i);
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
