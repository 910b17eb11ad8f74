/*
 * Bundles four Android callbacks that act on an untyped target, so each interface method casts
 * target to the one type it needs. Window insets pad MainActivity's title and root view, or look
 * up the status bar height for the welcome screen. getInterpolation builds an easing curve from a
 * string, committed keyboard content is handed to a view, and touch-exploration changes toggle
 * accessibility on a search field's end icon. mode matters only for onApplyWindowInsets.
 */
package app.handlers;

import android.content.ClipData;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.graphics.Insets;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.ralbenix.qyxyxxmfc.MainActivity;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;

import textfield.SearchBinding;

import textutil.ViewUtils;

public final class InsetsCallback implements OnApplyWindowInsetsListener, Interpolator, InputConnectionCompat.OnCommitContentListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    public final int mode;
    public final Object target;

    public InsetsCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public float getInterpolation(float f) {
        // Here target must be a String; type -1 makes getInterpolator read the curve from that
        // string.
        return Transition.getInterpolator(-1, (String) this.target).getInterpolation(f);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int statusBarH;
        switch (this.mode) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                activity.getClass();
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The top inset goes to the title view alone, so the title sits below the status
                // bar, while the root view gets the sides and bottom; together all four edges are
                // covered.
                activity.titleView.setPadding(0, systemBars.top, 0, 0);
                view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
                // Returned unconsumed, so child views still receive the insets.
                return windowInsets;
            }
            // Every mode other than 0 casts target to WelcomeLogoActivity. The insets are returned
            // unconsumed.
            default: {
                WelcomeLogoActivity activity = (WelcomeLogoActivity) this.target;
                activity.getClass();
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                if (systemBars.top == 0) {
                    // Insets report no status bar: look up its height from the system resources instead.
                    statusBarH = 0;
                    // A failed lookup is printed and leaves statusBarH at 0.
                    try {
                        // getIdentifier returns 0 when no such resource exists, hence the check
                        // below.
                        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarH = activity.getResources().getDimensionPixelSize(resourceId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (statusBarH == 0) {
                        Rect frame = new Rect();
                        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    }
                }
                return windowInsets;
            }
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle extras) {
        // Wraps the keyboard's content URI, description, link and extras as input-method content
        // so it can go through the view's receive-content path.
        ContentInfoCompat payload = new ContentInfoCompat.Builder(new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri())), ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(contentInfo.getLinkUri()).setExtras(extras).build();
        // performReceiveContent returns whatever part was not consumed, so this reports true only
        // when the view took all of it.
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        SearchBinding searchBinding = (SearchBinding) this.target;
        AutoCompleteTextView autoCompleteTextView = searchBinding.autoCompleteTextView;
        // Skipped when the search binding has no text view or the text view is editable.
        if (autoCompleteTextView != null && !ViewUtils.isEditable(autoCompleteTextView)) {
            // While touch exploration is on, the end icon is hidden from accessibility services.
            int importantForAccessibility = enabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES;
            ViewCompat.setImportantForAccessibility(searchBinding.endIconView, importantForAccessibility);
        }
    }
}
