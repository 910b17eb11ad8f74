// Stands in for Glide's ExceptionPassthroughInputStream (obfuscated F.f_2): b = the stored read exception.
package F;

import java.io.IOException;

public class f_2 {
    public IOException b;
}
