// Stands in for Glide's data rewinders (obfuscated com.bumptech.glide.load.data.i_2): b = the wrapped stream
// (InputStreamRewinder), e() = the descriptor (ParcelFileDescriptorRewinder).
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import java.io.InputStream;

public class i_2 {
    public Object b; private ParcelFileDescriptor fd;
    public i_2(InputStream in, Object pool) { b = in; }
    public i_2(ParcelFileDescriptor fd) { this.fd = fd; }
    public ParcelFileDescriptor e() { return fd; }
}
