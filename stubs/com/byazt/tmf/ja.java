// Stand-in for the ad SDK's (Pangle/CSJ) live-init extras holder, obfuscated as com.byazt.tmf.ja.
package com.byazt.tmf;

import java.util.Map;

public final class ja {
    private static final ja INSTANCE = new ja();

    public static ja instance() {
        return INSTANCE;
    }

    public void setLiveInitExtra(Map<String, Object> extra) {
    }
}
