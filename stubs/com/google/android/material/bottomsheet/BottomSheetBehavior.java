// Stands in for Material Components' BottomSheetBehavior (the material AAR is not a dependency): the private
// inset fields R8 left as w (insetTop), o/p/q (padding bottom/left/right follow insets), s/t/u (margin
// left/right/top follow insets), v (insetBottom), m (gestureInsetBottom), and r() = updatePeekHeight.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public int w, v, m;
    public boolean o, p, q, s, t, u;
    public void r() { }
}
