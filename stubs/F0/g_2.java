// Stand-in for the ad SDK's (Pangle/CSJ) MediationAdSlot, obfuscated as F0.g_2: a extra id, b price, c extras, d/e size.
package F0;

import java.util.Map;

public final class g_2 {
    public String a;
    public float b, d, e;
    public Map c;
}
