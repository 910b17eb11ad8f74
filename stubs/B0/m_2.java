// Stand-in for the ad SDK's (Pangle/CSJ) TTAdConfig, obfuscated as B0.m_2: app id, app name, extras, privacy settings.
package B0;

import java.util.Map;

public final class m_2 {
    public String a, b;
    public Map<String, Object> c;
    public Object d, e;
}
