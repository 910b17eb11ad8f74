// Stands in for Glide's DataFetcher.DataCallback (obfuscated com.bumptech.glide.load.data.d): c = failed, h = data ready.
package com.bumptech.glide.load.data;

public interface d {
    void c(Exception e);
    void h(Object data);
}
