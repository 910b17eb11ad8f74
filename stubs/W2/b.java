// Stands in for OkHttp's Util (obfuscated W2.b), delegating to okhttp3.internal.Util:
// h = okHttpName, g/f = delimiterOffset, A = trimSubstring, c = closeQuietly.
package W2;

import java.io.Closeable;
import okhttp3.internal.Util;

public final class b {
    public static final String h = Util.okHttpName;
    public static int g(String s, char delimiter, int start, int end, int defaults) { return Util.delimiterOffset(s, delimiter, start, (defaults & 4) != 0 ? s.length() : end); }
    public static int f(String s, int start, int end, char delimiter) { return Util.delimiterOffset(s, delimiter, start, end); }
    public static String A(String s, int start, int end) { return Util.trimSubstring(s, start, end); }
    public static void c(Closeable closeable) { Util.closeQuietly(closeable); }
}
