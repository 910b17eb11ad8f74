// Stands in for the Android_CN_OAID library's IGetter (S1.b): d() = got the OAID, e() = failed.
package S1;

public interface b {
    void d(String oaid);
    void e();
}
