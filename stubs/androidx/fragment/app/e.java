// Stands in for the GroMore adapter's ValueSet builder that R8 moved to androidx.fragment.app.e (not AndroidX Fragment):
// puts the event code under codeKey and the result class under classKey.
package androidx.fragment.app;

import android.util.SparseArray;

public final class e {
    public static void k(int code, SparseArray<Object> values, int codeKey, int classKey, Class<?> resultClass) {
        values.put(codeKey, code);
        values.put(classKey, resultClass);
    }
}
