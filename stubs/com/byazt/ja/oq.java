// Stands in for obfuscated Pangle material helpers (com.byazt.ja.oq): li reads the material's value, tv checks it.
package com.byazt.ja;

public final class oq {
    public static Object li(Object material) { return material; }
    public static boolean tv(Object material) { return false; }
}
