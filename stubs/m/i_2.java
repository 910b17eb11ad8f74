// Stands in for Glide's Poolable key (obfuscated m.i_2): a = offer back to the key pool.
package m;

public interface i_2 {
    void a();
}
