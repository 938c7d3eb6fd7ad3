/*
 * Encoder singleton whose static initializer nests ProtoFieldEncoder(1) three levels under
 * ButtonClickListener, tagging the outer levels 2 and 3; encode never returns normally.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;
import encoders.Encoder;

public final class Depth3Encoder implements Encoder {

    public static final Depth3Encoder INSTANCE = new Depth3Encoder();

    static {
        f_2.C(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, new ProtoFieldEncoder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw f_2.m(value);
    }
}
