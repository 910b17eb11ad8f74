// Stand-in for the ad SDK's (Pangle/CSJ) config holder, obfuscated as B0.E_2.
package B0;

public final class E_2 {
    public static m_2 a;
}
