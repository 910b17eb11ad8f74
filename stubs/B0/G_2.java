// Stand-in for the ad SDK's (Pangle/CSJ) context holder, obfuscated as B0.G_2: m sets, g gets the context.
package B0;

import android.content.Context;

public final class G_2 {
    private static Context context;

    public static void m(Context c) {
        context = c.getApplicationContext();
    }

    public static Context g() {
        return context;
    }
}
