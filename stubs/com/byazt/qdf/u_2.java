// Stands in for Pangle's obfuscated SparseArray value builder (com.byazt.qdf.u_2):
// yn(int) sets the event code and yn(Class) the result class, under the keys androidx.fragment.app.e uses.
package com.byazt.qdf;

import android.util.SparseArray;

public final class u_2 {
    private final SparseArray<Object> values = new SparseArray<>();
    public static u_2 yn() { return new u_2(); }
    public u_2 yn(int code) { values.put(-99999987, code); return this; }
    public u_2 yn(Class<?> resultClass) { values.put(-99999985, resultClass); return this; }
    public SparseArray<Object> dh() { return values; }
}
