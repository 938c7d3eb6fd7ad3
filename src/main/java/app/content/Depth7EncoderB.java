/*
 * Encoder singleton whose static initializer nests ProtoFieldEncoder(1) seven levels under
 * ButtonClickListener, tagging the outer levels 2 through 7, and passes the finished chain to f_2
 * once when the class loads; encode never returns normally, it always throws.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;
import encoders.Encoder;

public final class Depth7EncoderB implements Encoder {

    public static final Depth7EncoderB INSTANCE = new Depth7EncoderB();

    static {
        f_2.C(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, new ProtoFieldEncoder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw f_2.m(value);
    }
}
