/*
 * Handles three click actions on the feedback screen, chosen by kind: 0 closes the screen, 1
 * validates and submits the form, and any other value hides the image preview. Submitting reads
 * the activity's two input fields and, on success, empties them along with the selected image
 * list.
 */
package feedback.ui;

import app.launch.ClickDelayUtils;

import android.view.View;
import android.widget.Toast;

import com.ralbenix.qyxyxxmfc.mine.FeedBackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedBackActivity activity;


    public FeedbackClickListener(FeedBackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedBackActivity feedbackActivity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    ClickDelayUtils.disableClickTemporarily(view);
                    feedbackActivity.finish();
                    return;
                }
            case 1:
                {
                    ClickDelayUtils.disableClickTemporarily(view);
                    // Both inputs are trimmed, so whitespace-only text counts as empty; the
                    // feedback text is checked before the contact field.
                    String content = feedbackActivity.feedbackInput.getText().toString().trim();
                    String contact = feedbackActivity.contactInput.getText().toString().trim();
                    if (content.isEmpty()) {
                        Toast.makeText(feedbackActivity, "", Toast.LENGTH_SHORT).show();
                    } else if (contact.isEmpty()) {
                        Toast.makeText(feedbackActivity, "请填写联系方式", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(feedbackActivity, "提交成功！我们预计将在3个工作日内与您取得联系",
                                Toast.LENGTH_SHORT).show();
                        feedbackActivity.feedbackInput.setText("");
                        feedbackActivity.contactInput.setText("");
                        // notifyDataSetChanged must follow the clear so the image grid redraws
                        // from the emptied list.
                        feedbackActivity.selectedImages.clear();
                        feedbackActivity.imageAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            default:
                // Hides the full-size preview that ImagePickListener shows when an image cell is
                // tapped.
                feedbackActivity.previewImage.setVisibility(View.GONE);
                return;
        }
    }
}
