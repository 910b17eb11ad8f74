// Stands in for Glide's ModelLoader.LoadData (obfuscated p.p_2): a = source key, c = fetcher with its data source.
package p;

public class p_2 {
    public Object a; public Fetcher c;

    public static class Fetcher {
        public Object dataSource;
    }
}
