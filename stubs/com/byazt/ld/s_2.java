// Stand-in for another ad type of the ad SDK (Pangle/CSJ), obfuscated as com.byazt.ld.s_2; only its mediation manager is used.
package com.byazt.ld;

public final class s_2 {
    public dh.Manager getMediationManager() {
        return dh.Manager.INSTANCE;
    }
}
