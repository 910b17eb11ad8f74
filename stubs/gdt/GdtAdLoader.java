// Stands in for the GroMore GDT adapter's loader that the gdt.* bridges report to.
package gdt;

public interface GdtAdLoader {
    void notifyAdFailed(int code, String msg);
    void notifyAdSuccess(Object ad, Object callback);
    void notifyAdCache(Object callback, int code, String msg);
    boolean isClientBidding();
    boolean isMultiBidding();
    boolean isServerBidding();
}
