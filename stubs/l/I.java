// Stands in for Glide's SourceGenerator (obfuscated l.I): a = decode helper (p = disk cache strategy),
// b = fetcher callback (a = ready, b = failed, l = reschedule), e = data to cache, f = current load, g = original key.
package l;

public class I {
    public Helper a; public Callback b; public Object e; public Object f; public Object g;

    public static class Helper {
        public n_2 p;
    }

    public interface Callback {
        void a(Object key, Object data, Object fetcher, Object dataSource, Object attemptedKey);
        void b(Object key, Exception e, Object fetcher, Object dataSource);
        void l();
    }
}
