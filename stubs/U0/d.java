// Stands in for Material's BottomSheetBehavior insets callback state (obfuscated U0.d): a = scrim-insets flag, b = the behavior.
package U0;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class d {
    public boolean a; public BottomSheetBehavior<?> b;
}
