// Stands in for the Android_CN_OAID library's client (context and vendor kind).
package oaid;

import android.content.Context;

public class OaidClient {
    public final Context context; public final int kind;
    public OaidClient(Context context, int kind) { this.context = context; this.kind = kind; }
}
