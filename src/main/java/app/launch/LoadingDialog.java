/*
 * Transparent, full-screen loading dialog with a spinning image. onCreate removes the title, lays
 * the window out in screen, clears the background and dim, inflates dialog_loading and builds a
 * repeating rotation. onStart then starts that rotation on the image, so it depends on onCreate
 * having set both fields.
 */
package app.launch;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbenix.qyxyxxmfc.R;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

public final class LoadingDialog extends Dialog {
    
    public static LoadingDialog instance = null;
    public static WelcomeLogoActivity activity;

    public ImageView spinnerImage;
    public AnimationSet spinnerAnimation;

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestFeature has to come before setContentView; Android throws if a window feature is
        // requested after content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // Color 0 is fully transparent, and together with zero dim only the layout's own content
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setDimAmount(0.0f);
        setContentView(R.layout.dialog_loading);
        // The back key can dismiss the dialog, but a touch outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        ImageView imageView = findViewById(R.id.iv_loading);
        this.spinnerImage = imageView;
        TextView textView = findViewById(R.id.tv_loading);
        this.spinnerAnimation = new AnimationSet(true);
        // Rotates from 0 to 359 degrees. Pivot type 1 is RELATIVE_TO_SELF, so 0.5f puts the pivot
        // at half the image's width and height.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
        // -1 is Animation.INFINITE. With 1000 ms per turn the spinner makes one turn a second
        // until the animation is cleared.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setStartOffset(0L);
        rotateAnimation.setDuration(1000L);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // A linear interpolator on the set keeps the spin at a constant speed instead of easing at
        // every turn.
        this.spinnerAnimation.setInterpolator(linearInterpolator);
        this.spinnerAnimation.addAnimation(rotateAnimation);
    }

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        this.spinnerImage.startAnimation(this.spinnerAnimation);
    }

    @Override // android.app.Dialog
    public final void onStop() {
        super.onStop();
    }

    public LoadingDialog(Context context) {
        super(context);
    }
}
