// protobuf-lite CodedOutputStream over a byte array under its minified name: f = the space left, a = write bytes.
package com.google.protobuf;

import java.io.IOException;

public final class f_2 {
    public final byte[] buffer;
    public int f;

    public f_2(byte[] buffer, int length) {
        this.buffer = buffer;
        this.f = length;
    }

    public void a(byte[] bytes) throws IOException {
        if (bytes.length > f) {
            throw new IOException("Out of space: " + f + " left, " + bytes.length + " to write");
        }
        System.arraycopy(bytes, 0, buffer, buffer.length - f, bytes.length);
        f -= bytes.length;
    }
}
