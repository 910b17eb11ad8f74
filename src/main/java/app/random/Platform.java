package app.random;

import app.modern.ModernRandomSource;
import app.sdk.SdkInfo;

public abstract class Platform {
    /**
     * Chosen once at class load. A null SDK version falls through to the modern source.
     */
    public static final RandomSource current;

    // below SDK 34 the legacy implementation is used
    static {Integer n = SdkInfo.sdkVersion; current = n!=null&&n.intValue()<34 ? new LegacyRandomSource() : new ModernRandomSource();}

    public Platform() {}

    public Platform(int i) {}
}
