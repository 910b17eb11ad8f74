// Stands in for an obfuscated Pangle ad model (com.byazt.ap.gv): s() gives its meta with a type.
package com.byazt.ap;

public class gv {
    public final Meta meta = new Meta();
    public Meta s() { return meta; }

    public static class Meta {
        public String type;
    }
}
