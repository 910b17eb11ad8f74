// Stands in for Tencent GDT's download-dialog click listener (com.qq.e.ads.dfa.GDTAppDialogClickListener).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
