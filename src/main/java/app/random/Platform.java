/*
 * Picks one process-wide RandomSource when the class loads: the legacy one below SDK 34, and the
 * modern one otherwise, including when the SDK version is null.
 */
package app.random;

import app.modern.ModernRandomSource;
import platform.VersionInfo;

public abstract class Platform {
    public static final RandomSource current;

    // below SDK 34 the legacy implementation is used
    static {Integer n = VersionInfo.sdkInt; current = n!=null&&n.intValue()<34 ? new LegacyRandomSource() : new ModernRandomSource();}

    public Platform() {}

    public Platform(int i) {}
}
