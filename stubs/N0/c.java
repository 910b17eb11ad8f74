// Stands in for the Android_CN_OAID library's OAIDException (N0.c).
package N0;

public class c extends RuntimeException {
    public c(String message) { super(message); }
}
