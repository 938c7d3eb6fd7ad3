/*
 * Singleton Encoder that, at class load, wraps FieldTagValue(1) in two f_2.w levels joined by
 * f_2.l with 2 and passes the result to f_2.C.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

public final class SingleChainEncoderB implements Encoder {
    public static final SingleChainEncoderB INSTANCE = new SingleChainEncoderB();

    static {
        // Chains the field tags 1 and 2
        Class<FieldTag> tag1Type = FieldTag.class;
        f_2.C(f_2.w(FieldTag.class,
                f_2.l(f_2.w(tag1Type,
                new FieldTagValue(1)), 2)));
    }

    /**
     * Throws f_2.m(obj); destination is ignored.
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
