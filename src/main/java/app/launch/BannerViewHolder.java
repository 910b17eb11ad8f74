/*
 * View holder that adds a banner image slot to the shared ViewHolder fields.
 */
package app.launch;

import android.widget.ImageView;

public final class BannerViewHolder extends ViewHolder {

    public ImageView bannerImage;
}
