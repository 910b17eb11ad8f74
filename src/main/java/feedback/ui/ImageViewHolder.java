/*
 * Caches a grid cell's photo, delete and caption views for reuse.
 */
package feedback.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageViewHolder {
    public ImageView photoView;
    public ImageView deleteView;
    public TextView captionView;
}
