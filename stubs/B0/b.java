// Stand-in for the ad SDK's (Pangle/CSJ) AdSlot, obfuscated as B0.b: a = code id, b/c image size, d/e express size,
// f count, j user id, k orientation, u load type, v mediation slot; the other fields are unused here.
package B0;

public final class b {
    public String a, j;
    public int b, c, f, k, l, o, w;
    public float d, e;
    public boolean g, h, m;
    public Object i, n, p, q, r, s, t, x;
    public s_2 u;
    public F0.g_2 v;
}
