// Glide's data rewinders (InputStreamRewinder, ParcelFileDescriptorRewinder) under their minified name: m = the buffered, marked stream; e = the descriptor rewound to its start.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.io.InputStream;

public final class h {
    /** As Glide's InputStreamRewinder: 5 MB may be read and still rewound. */
    public static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    public final W0.x_2 m;
    public final ParcelFileDescriptor descriptor;

    public h(InputStream source, Q0.f_2 arrayPool) {
        this.m = new W0.x_2(source, arrayPool);
        this.m.mark(MARK_READ_LIMIT);
        this.descriptor = null;
    }

    public h(ParcelFileDescriptor descriptor) {
        this.m = null;
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor e() throws IOException {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
