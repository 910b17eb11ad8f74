// Stands in for Glide's Resource (obfuscated l.E_2).
package l;

public interface E_2 {
    Object get();
}
