// Stands in for an obfuscated Pangle material check (com.byazt.di.pb.ja): whether the ad material has a video page.
package com.byazt.di;

public final class pb {
    public static boolean ja(Object material) { return false; }
}
