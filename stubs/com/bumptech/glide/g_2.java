// Stands in for Glide's GlideExperiments.Builder (obfuscated com.bumptech.glide.g_2): its experiments map.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();
}
