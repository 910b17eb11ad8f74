/*
 * Feeds the feedback image grid from a list of image Uris, plus one trailing add-image cell while
 * fewer than nine images are chosen. Each cell is a FrameLayout built in code with a photo, a
 * corner delete icon and a caption, whose views are kept in an ImageViewHolder stored as the
 * frame's tag. getView reuses recycled frames and switches each into image mode or add mode,
 * resetting every property the other mode changes. Delete taps go to a ClickHandler bound to the
 * cell's position.
 */
package feedback.ui;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ClickHandler;

import com.ralbenix.qyxyxxmfc.R;

import com.ralbenix.qyxyxxmfc.mine.FeedBackActivity;

import java.util.ArrayList;


public final class ImageGridAdapter extends BaseAdapter {

    public final FeedBackActivity activity;
    public final ArrayList images;
    /**
     * Cell size in pixels is 96 dp times the screen density, truncated; at density 2.75 it is 264.
     */
    public final int thumbSize;

    public ImageGridAdapter(FeedBackActivity activity, ArrayList images) {
        super();
        this.activity = activity;
        this.images = images;
        this.thumbSize = (int)(96.0F * activity.getResources().getDisplayMetrics().density);
    }

    // One extra cell for adding images while fewer than 9 are selected
    public int getCount() {
        // For example, 3 images give 4 cells and 9 images give 9, so the add cell disappears at
        // the limit.
        return this.images.size() + (this.images.size() < 9 ? 1 : 0);
    }

    public Object getItem(int position) {
        // The add cell has no backing item, so its position returns null.
        return position < this.images.size() ? this.images.get(position) : null;
    }

    public long getItemId(int position) {
        // Ids are positions, so they shift when an image is removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AppCompatActivity context = this.activity;
        ImageViewHolder holder;
        // Without a recycled view, the frame and its children are built once and cached in a
        // holder tag; recycled frames just read the tag back.
        if (convertView == null) {
            FrameLayout frame = new FrameLayout(context);
            AbsListView.LayoutParams frameParams = new AbsListView.LayoutParams(this.thumbSize, this.thumbSize);
            frame.setLayoutParams(frameParams);
            frame.setBackgroundResource(R.drawable.bg_image_cell);
            ImageView photo = new ImageView(context);
            android.widget.FrameLayout.LayoutParams photoParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photo.setLayoutParams(photoParams);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // FrameLayout draws children in the order they are added, so the delete icon and
            // caption lie above the photo.
            frame.addView(photo);
            ImageView delete = new ImageView(context);
            // The 20 dp icon is 60 px at density 3.
            int deleteSize = (int)(20.0F * context.getResources().getDisplayMetrics().density);
            android.widget.FrameLayout.LayoutParams deleteParams = new android.widget.FrameLayout.LayoutParams(deleteSize, deleteSize);
            deleteParams.gravity = 8388661;
            deleteParams.topMargin = (int)(2.0F * context.getResources().getDisplayMetrics().density);
            deleteParams.rightMargin = (int)(2.0F * context.getResources().getDisplayMetrics().density);
            delete.setLayoutParams(deleteParams);
            delete.setImageResource(R.mipmap.ic_delete_image);
            frame.addView(delete);
            TextView caption = new TextView(context);
            android.widget.FrameLayout.LayoutParams captionParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            captionParams.gravity = 81;
            captionParams.bottomMargin = (int)(8.0F * context.getResources().getDisplayMetrics().density);
            caption.setLayoutParams(captionParams);
            caption.setText("");
            caption.setTextSize(12.0F);
            caption.setTextColor(-4669751);
            frame.addView(caption);
            ImageViewHolder newHolder = new ImageViewHolder();
            newHolder.photoView = photo;
            newHolder.deleteView = delete;
            newHolder.captionView = caption;
            frame.setTag(newHolder);
            holder = newHolder;
            convertView = frame;
        } else {
            holder = (ImageViewHolder)convertView.getTag();
        }

        // Image mode: the photo fills the cell with padding and a background, and the delete icon
        // is shown. Each property is set again because a recycled frame may have been an add cell.
        if (position < this.images.size()) {
            android.widget.FrameLayout.LayoutParams imageParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.photoView.setLayoutParams(imageParams);
            holder.photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int padding = (int)(6.0F * context.getResources().getDisplayMetrics().density);
            holder.photoView.setPadding(padding, padding, padding, padding);
            holder.photoView.setImageURI((Uri)this.images.get(position));
            holder.photoView.setBackgroundColor(-788999);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.captionView.setVisibility(View.GONE);
            // A new handler per bind captures the current position, so after a removal and redraw
            // each delete icon points at its present index.
            holder.deleteView.setOnClickListener(new ClickHandler(this, position, 1));
        } else {
            // Add mode: a fixed 56 dp icon near the top, with the caption shown and no padding or
            // background, undoing what image mode set.
            int addSize = (int)(56.0F * context.getResources().getDisplayMetrics().density);
            android.widget.FrameLayout.LayoutParams addParams = new android.widget.FrameLayout.LayoutParams(addSize, addSize);
            addParams.gravity = 49;
            addParams.topMargin = (int)(10.0F * context.getResources().getDisplayMetrics().density);
            holder.photoView.setLayoutParams(addParams);
            holder.photoView.setImageResource(R.mipmap.ic_add_image);
            holder.photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.photoView.setBackgroundColor(0);
            holder.photoView.setPadding(0, 0, 0, 0);
            holder.deleteView.setVisibility(View.GONE);
            holder.captionView.setVisibility(View.VISIBLE);
            android.widget.FrameLayout.LayoutParams captionLayout = (android.widget.FrameLayout.LayoutParams)holder.captionView.getLayoutParams();
            // The caption's bottom margin grows from its initial 8 dp to 12 dp in this mode.
            captionLayout.bottomMargin = (int)(12.0F * context.getResources().getDisplayMetrics().density);
            holder.captionView.setLayoutParams(captionLayout);
            // Removing the listener keeps a recycled delete icon from acting on a stale image
            // position.
            holder.deleteView.setOnClickListener(null);
        }

        return convertView;
    }
}
