// Stand-in for the ad SDK's (Pangle/CSJ) TTAdLoadType, obfuscated as B0.s_2.
package B0;

public enum s_2 {
    UNKNOWN
}
