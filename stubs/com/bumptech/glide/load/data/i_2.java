// Stand-in for Glide's InputStreamRewinder / ParcelFileDescriptorRewinder, merged as com.bumptech.glide.load.data.i_2:
// b is the rewindable stream, e() rewinds the descriptor and returns it.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;

import java.io.InputStream;

import app.bitmap.RecyclableInputStream;
import app.pool.ArrayPool;

public final class i_2 {
    public Object b;
    private ParcelFileDescriptor fd;

    public i_2(InputStream in, ArrayPool pool) {
        b = new RecyclableInputStream(in, pool);
    }

    public i_2(ParcelFileDescriptor fd) {
        this.fd = fd;
    }

    public ParcelFileDescriptor e() {
        try {
            Os.lseek(fd.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (Exception ignored) {
        }
        return fd;
    }
}
