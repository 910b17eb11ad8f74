// Stands in for an obfuscated Pangle dialog listener (com.byazt.zwu.yn): view click and button callbacks.
package com.byazt.zwu;

import android.view.View;

public interface yn {
    void yn(View view);
    void yn(int which);
}
