// Stand-in for an obfuscated Material date-picker internal: a toggle state e (1 or 2) and its setter.
package com.google.android.material.datepicker;

public class o_2 {
    public int e;

    public void b(int state) {
        e = state;
    }
}
