/*
 * Singleton Encoder whose static initializer wraps FieldTagValue(1) in five levels of f_2.w and
 * f_2.l and passes the result to f_2.C.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

public final class QuintChainEncoderB implements Encoder {
    public static final QuintChainEncoderB INSTANCE = new QuintChainEncoderB();

    static {
        // Chains the field tags 1 to 5
        Class<FieldTag> tag1Type = FieldTag.class;
        Class<FieldTag> tag2Type = FieldTag.class;
        Class<FieldTag> tag3Type = FieldTag.class;
        Class<FieldTag> tag4Type = FieldTag.class;
        // Inner to outer, the f_2.l numbers are 2, 3, 4 and 5; each tagNType local equals
        // FieldTag.class.
        f_2.C(f_2.w(FieldTag.class,
                f_2.l(f_2.w(tag4Type,
                f_2.l(f_2.w(tag3Type,
                f_2.l(f_2.w(tag2Type,
                f_2.l(f_2.w(tag1Type,
                new FieldTagValue(1)), 2)), 3)), 4)), 5)));
    }

    /**
     * Never completes normally and never touches destination.
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
