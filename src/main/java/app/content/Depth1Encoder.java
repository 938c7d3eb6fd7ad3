/*
 * Encoder singleton whose static initializer hands a ButtonClickListener-keyed
 * ProtoFieldEncoder(1) to f_2; encode never returns normally.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;
import encoders.Encoder;

public final class Depth1Encoder implements Encoder {

    public static final Depth1Encoder INSTANCE = new Depth1Encoder();

    static {
        f_2.C(f_2.v(ButtonClickListener.class, new ProtoFieldEncoder(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw f_2.m(value);
    }
}
