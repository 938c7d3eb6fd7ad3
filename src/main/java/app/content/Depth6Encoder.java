/*
 * Encoder singleton whose static initializer nests ProtoFieldEncoder(1) six levels under
 * ButtonClickListener, tagging the outer levels 2 through 6 before handing the result to f_2;
 * encode never returns normally, it throws.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;
import encoders.Encoder;

public final class Depth6Encoder implements Encoder {

    public static final Depth6Encoder INSTANCE = new Depth6Encoder();

    static {
        f_2.C(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, f_2.k(f_2.v(ButtonClickListener.class, new ProtoFieldEncoder(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw f_2.m(value);
    }
}
