/*
 * Encoder singleton that, on class load, builds a three-level ButtonClickListener chain around
 * ProtoFieldEncoder(1), with outer tags 2 and 3; encode always ends by throwing.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;
import encoders.Encoder;

public final class Depth3EncoderC implements Encoder {

    public static final Depth3EncoderC INSTANCE = new Depth3EncoderC();

    static {
        f_2.C(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, new ProtoFieldEncoder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw f_2.m(value);
    }
}
