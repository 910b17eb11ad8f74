/*
 * View holder that adds a frame layout slot to the shared ViewHolder fields.
 */
package app.launch;

import android.widget.FrameLayout;

public final class FrameViewHolder extends ViewHolder {

    public FrameLayout frameLayout;
}
