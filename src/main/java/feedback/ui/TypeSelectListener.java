/*
 * Makes a feedback type label act like a radio button: a tap clears the selected state of four
 * option views and then selects the tapped label.
 */
package feedback.ui;

import android.view.View;
import android.widget.TextView;

import com.ralbenix.qyxyxxmfc.mine.FeedBackActivity;

public final class TypeSelectListener implements View.OnClickListener {
    public final FeedBackActivity activity;
	public final TextView label;

    public TypeSelectListener(FeedBackActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        FeedBackActivity feedbackActivity = this.activity;
        feedbackActivity.optionTwoView.setSelected(false);
        feedbackActivity.optionThreeView.setSelected(false);
        feedbackActivity.optionFourView.setSelected(false);
        feedbackActivity.optionFiveView.setSelected(false);
        // Set last, so the label ends up selected even when it is one of the four views just
        // cleared.
        this.label.setSelected(true);
    }
}
