// Stands in for Glide's Downsampler.DecodeCallbacks (obfuscated s.n_2): i = before decode, d = decode complete.
package s;

import android.graphics.Bitmap;
import java.io.IOException;

public interface n_2 {
    void i();
    void d(Bitmap bitmap, m.b pool) throws IOException;
}
