// Stands in for Glide's ResourceDecoderRegistry.Entry (obfuscated A.e): a = data class, b = resource class.
package A;

public class e {
    public final Class<?> a; public final Class<?> b;
    public e(Class<?> a, Class<?> b) { this.a = a; this.b = b; }
}
