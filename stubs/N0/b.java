// Stands in for the Android_CN_OAID library's IOAID (N0.b): e() = supported, k() = doGet.
package N0;

public interface b {
    boolean e();
    void k(S1.b getter);
}
