// Stands in for Glide's BitmapResource (obfuscated s.c): a bitmap with the pool it returns to.
package s;

import android.graphics.Bitmap;

public class c implements l.E_2 {
    public final Bitmap a; public final m.b b;
    public c(Bitmap bitmap, m.b pool) { a = bitmap; b = pool; }
    public Object get() { return a; }
}
