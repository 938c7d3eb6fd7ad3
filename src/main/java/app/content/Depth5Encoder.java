/*
 * Encoder singleton whose static initializer nests ProtoFieldEncoder(1) five levels under
 * ButtonClickListener, tagging the outer levels 2 through 5 and passing the result to f_2; encode
 * never returns normally.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;
import encoders.Encoder;

public final class Depth5Encoder implements Encoder {

    public static final Depth5Encoder INSTANCE = new Depth5Encoder();

    static {
        f_2.C(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, new ProtoFieldEncoder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw f_2.m(value);
    }
}
