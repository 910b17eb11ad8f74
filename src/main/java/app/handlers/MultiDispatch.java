/*
 * Implements six interfaces in one class and lets the single mode field pick the behaviour inside
 * each method: window-insets padding, a colour transfer function, a text-inclusion test, a visual
 * transformation and an interpolator. Each method reads its own range of mode values, so one
 * instance answers every interface but is meaningful for only one of them, and filter ignores mode
 * entirely. For example, mode 3 gives the sRGB encoding curve from invoke but interpolator type 1
 * from getInterpolation.
 */
package app.handlers;

import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import textfield.CompositeFilter;

public final class MultiDispatch implements OnApplyWindowInsetsListener, DoubleFunction, TextInclusionStrategy, VisualTransformation, Interpolator, CompositeFilter {
    /**
     * Shared selector for every method; values outside a method's range fall to its default
     * branch.
     */
    public final int mode;

    public MultiDispatch(int i) {
        this.mode = i;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.mode) {
            case 0: {
                Insets iSystemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Every mode pads the view on all four sides by the system bars, so its content
                // stays out from under them.
                view.setPadding(iSystemBars.left, iSystemBars.top, iSystemBars.right, iSystemBars.bottom);
                // Insets are returned unconsumed for child views.
                return windowInsets;
            }
            case 1: {
                Insets iSystemBars2 = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(iSystemBars2.left, iSystemBars2.top, iSystemBars2.right, iSystemBars2.bottom);
                return windowInsets;
            }
            default:
                Insets iSystemBars3 = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(iSystemBars3.left, iSystemBars3.top, iSystemBars3.right, iSystemBars3.bottom);
                return windowInsets;
        }
    }

    @Override
    public final double invoke(double d) {
        int i = this.mode;
        // Mode 3 and mode 4 each pick extended sRGB's transfer functions. Every other mode is the identity.
        if (i == 3) {
            // The OETF encodes a linear value into extended sRGB's non-linear form; mode 4's EOTF
            // below does the reverse.
            return ColorSpaces.INSTANCE.getExtendedSrgb().getOetf().invoke(d);
        }
        if (i != 4) {
            return d;
        }
        return ColorSpaces.INSTANCE.getExtendedSrgb().getEotf().invoke(d);
    }

    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        switch (this.mode) {
            case 6:
                // Mode 6 tests containment of a center point and mode 7 any overlap, both through
                // the library's shared strategies.
                return TextInclusionStrategy.Companion.getContainsCenter().isIncluded(rect, rect2);
            case 7:
                return TextInclusionStrategy.Companion.getAnyOverlap().isIncluded(rect, rect2);
            default:
                // Every mode except 6 and 7 uses containsAll.
                return TextInclusionStrategy.Companion.getContainsAll().isIncluded(rect, rect2);
        }
    }

    @Override
    public TransformedText filter(AnnotatedString annotatedString) {
        // Always the identity transformation, whatever mode is, so text is shown unchanged.
        return VisualTransformation.Companion.getNone().filter(annotatedString);
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.mode) {
            case 10:
                // Each mode from 10 to 15 maps to one interpolator type, for example mode 12
                // passes type 6 and mode 14 passes type 2.
                return Transition.getInterpolator(0, null).getInterpolation(f);
            case 11:
                return Transition.getInterpolator(4, null).getInterpolation(f);
            case 12:
                return Transition.getInterpolator(6, null).getInterpolation(f);
            case 13:
                return Transition.getInterpolator(3, null).getInterpolation(f);
            case 14:
                return Transition.getInterpolator(2, null).getInterpolation(f);
            case 15:
                return Transition.getInterpolator(5, null).getInterpolation(f);
            // Every mode outside 10–15, including the insets modes, uses interpolator type 1.
            default:
                return Transition.getInterpolator(1, null).getInterpolation(f);
        }
    }
}
