/*
 * Encoder singleton whose static initializer nests ProtoFieldEncoder(1) six levels under
 * ButtonClickListener, with the outer levels tagged 2 through 6, and passes the chain to f_2;
 * encode never returns normally, it always throws.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;
import encoders.Encoder;

public final class Depth6EncoderB implements Encoder {

    public static final Depth6EncoderB INSTANCE = new Depth6EncoderB();

    static {
        f_2.C(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, new ProtoFieldEncoder(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw f_2.m(value);
    }
}
