// Stands in for Glide's BitmapPool (obfuscated m.b): b = put.
package m;

import android.graphics.Bitmap;

public interface b {
    void b(Bitmap bitmap);
}
