// protobuf-lite GeneratedMessageLite under its minified name (members only: R8-merged encoder code): h = serialized size, i = writeTo.
package com.google.protobuf;

import java.io.IOException;

public abstract class p_2 {
    public abstract int h(Object schema);

    public abstract void i(f_2 output) throws IOException;
}
