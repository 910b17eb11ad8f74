// Stand-in for the obfuscated library class com.bumptech.glide.e, the superclass of
// sequence.GlideModuleBase; its members are unknown and nothing calls them.
package com.bumptech.glide;

public abstract class e {
}
