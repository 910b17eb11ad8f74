// Stands in for Glide's ResourceEncoder (obfuscated j.k_2): g = encode, l = getEncodeStrategy.
package j;

import java.io.File;

public interface k_2 {
    boolean g(Object data, File file, h_2 options);
    int l(h_2 options);
}
