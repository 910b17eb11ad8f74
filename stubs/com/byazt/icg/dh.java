// Stands in for Pangle's obfuscated safe startActivity (com.byazt.icg.dh.yn).
package com.byazt.icg;

import android.content.Context;
import android.content.Intent;

public final class dh {
    public static boolean yn(Context context, Intent intent, Object callback) {
        context.startActivity(intent);
        return true;
    }
}
