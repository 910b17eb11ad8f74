/*
 * Handles taps in the feedback image grid. The cell right after the last image opens a
 * multi-select image picker, and an image cell shows that image in the preview view.
 */
package feedback.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralbenix.qyxyxxmfc.mine.FeedBackActivity;

import java.util.ArrayList;

public final class ImagePickListener implements AdapterView.OnItemClickListener {
	public final FeedBackActivity activity;
	public ImagePickListener(FeedBackActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		ArrayList images = this.activity.selectedImages;
		FeedBackActivity feedbackActivity = this.activity;
		int imageCount = images.size();
		// The cell after the last image is the "add image" cell
		if (position == imageCount) {
			// pickingImage stops the picker from opening twice; after a launch it stays true, so
			// later taps here do nothing until it is cleared.
			if (!feedbackActivity.pickingImage) {
				feedbackActivity.pickingImage = true;
				if (images.size() >= 9) {
					Toast.makeText(feedbackActivity, "最多只能选择 9 张图片", Toast.LENGTH_SHORT).show();
					// Reset here because no picker was opened.
					feedbackActivity.pickingImage = false;
				} else {
					Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					pickIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
					// setDataAndType keeps the URI and sets the MIME type together; calling
					// setType alone would clear the URI.
					pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					feedbackActivity.startActivityForResult(Intent.createChooser(pickIntent, ""), 1002);
				}
			}
		} else if (position < images.size()) {
			feedbackActivity.previewImage.setImageURI((Uri) images.get(position));
			feedbackActivity.previewImage.setVisibility(View.VISIBLE);
		}
	}
}
