// Stand-in for the device-id library's OAIDException.
package device;

public class OaidException extends Exception {
    public OaidException(String message) {
        super(message);
    }

    public OaidException(Throwable cause) {
        super(cause);
    }
}
