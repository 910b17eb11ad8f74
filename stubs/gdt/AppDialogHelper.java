// Stands in for the GroMore GDT adapter's download-dialog helper (renamed gdt.AppDialogHelper).
package gdt;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class AppDialogHelper {
    public MediationInitConfig initConfig;
}
