// Stands in for Glide's DiskCacheStrategy (obfuscated l.n_2): a = isDataCacheable.
package l;

public interface n_2 {
    boolean a(Object dataSource);
}
