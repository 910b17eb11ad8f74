// Stands in for the GroMore GDT adapter's native load task (renamed gdt.NativeLoadTask).
package gdt;

public class NativeLoadTask {
    public GdtAdLoader loader;
    public Object config;
    public Object gmCallback;
}
