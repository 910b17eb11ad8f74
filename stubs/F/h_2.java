// Stands in for Glide's Preconditions (obfuscated F.h_2): c = checkNotNull.
package F;

public final class h_2 {
    public static <T> T c(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
