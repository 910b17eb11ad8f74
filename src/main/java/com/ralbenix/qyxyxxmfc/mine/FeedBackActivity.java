/*
 * Builds the feedback form from a layout and wires its views to listeners that receive the
 * activity itself, so they reach the public fields below. FeedbackClickListener kinds 0, 1 and 2
 * serve back, submit and the preview image. Each option view gets a TypeSelectListener bound to
 * that view. Picked images reach selectedImages through onActivityResult. The grid's adapter
 * shares that same list, so a change needs only notifyDataSetChanged.
 */
package com.ralbenix.qyxyxxmfc.mine;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.handlers.MultiDispatch;
import app.launch.BaseActivity;
import com.ralbenix.qyxyxxmfc.R;
import feedback.ui.FeedbackClickListener;
import feedback.ui.ImageGridAdapter;
import feedback.ui.ImagePickListener;
import feedback.ui.TypeSelectListener;

import java.util.ArrayList;

/** Feedback form: type, text, contact and up to nine images; submit only confirms and clears. */
public class FeedBackActivity extends BaseActivity {
    public EditText feedbackInput;
    public EditText contactInput;
    /**
     * Backs the image grid; onActivityResult keeps it at nine or fewer.
     */
    public final ArrayList<Uri> selectedImages = new ArrayList<>();
    public ImageGridAdapter imageAdapter;
    /** The full-size preview of a picked image. */
    public ImageView previewImage;
    /**
     * Cleared when a result for request 1002 arrives, whether or not the pick succeeded.
     */
    public boolean pickingImage;
    public TextView optionTwoView;
    public TextView optionThreeView;
    public TextView optionFourView;
    public TextView optionFiveView;
    public GridView imageGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.feedback_title);
        findViewById(R.id.iv_back).setOnClickListener(new FeedbackClickListener(this, 0));
        findViewById(R.id.tv_submit).setOnClickListener(new FeedbackClickListener(this, 1));
        previewImage = findViewById(R.id.iv_preview);
        previewImage.setOnClickListener(new FeedbackClickListener(this, 2));
        feedbackInput = findViewById(R.id.et_feedback);
        contactInput = findViewById(R.id.et_contact);
        optionTwoView = findViewById(R.id.tv_option_two);
        optionThreeView = findViewById(R.id.tv_option_three);
        optionFourView = findViewById(R.id.tv_option_four);
        optionFiveView = findViewById(R.id.tv_option_five);
        for (TextView option : new TextView[]{optionTwoView, optionThreeView, optionFourView, optionFiveView}) {
            option.setOnClickListener(new TypeSelectListener(this, option));
        }
        imageAdapter = new ImageGridAdapter(this, selectedImages);
        imageGrid = findViewById(R.id.gv_images);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new ImagePickListener(this));
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new MultiDispatch(2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes return before pickingImage is touched.
        if (requestCode != 1002) {
            return;
        }
        pickingImage = false;
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The loop stops at nine in total: with seven already held, a five-item clip adds only
            // its first two.
            for (int i = 0; i < clip.getItemCount() && selectedImages.size() < 9; i++) {
                selectedImages.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null && selectedImages.size() < 9) {
            selectedImages.add(data.getData());
        }
        // This also runs when nothing was added, for example when the list was already full.
        imageAdapter.notifyDataSetChanged();
    }
}
