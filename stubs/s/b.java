// Stands in for Glide's BitmapEncoder (obfuscated s.b): g = encode the bitmap resource to a PNG file.
package s;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;

public class b {
    public boolean g(Object data, File file, j.h_2 options) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return ((Bitmap) ((l.E_2) data).get()).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
