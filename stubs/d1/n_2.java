// Stands in for Material's ViewUtils (obfuscated d1.n_2): a = isLayoutRtl.
package d1;

import android.view.View;

public final class n_2 {
    public static boolean a(View view) { return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL; }
}
