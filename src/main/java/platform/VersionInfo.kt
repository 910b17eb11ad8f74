package platform

import android.os.Build

/** The device's SDK level; null would mean unknown. */
object VersionInfo {
    @JvmField
    val sdkInt: Int? = Build.VERSION.SDK_INT
}
