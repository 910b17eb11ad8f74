// Stand-in for the ad SDK's (Pangle/CSJ) live-streaming flag, obfuscated as com.byazt.fe.l_2: no live module here.
package com.byazt.fe;

public final class l_2 {
    public static boolean yn() {
        return false;
    }
}
