/*
 * Singleton Encoder whose static initializer nests f_2.w and f_2.l four levels deep around
 * FieldTagValue(1) and passes the result to f_2.C.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

public final class TripleChainEncoder implements Encoder {
    public static final TripleChainEncoder INSTANCE = new TripleChainEncoder();

    static {
        // Chains the field tags 1 to 4
        Class<FieldTag> tag1Type = FieldTag.class;
        Class<FieldTag> tag2Type = FieldTag.class;
        Class<FieldTag> tag3Type = FieldTag.class;
        // The f_2.l numbers run 2, 3, 4 outward; all three tagNType locals equal FieldTag.class.
        f_2.C(f_2.w(FieldTag.class,
                f_2.l(f_2.w(tag3Type,
                f_2.l(f_2.w(tag2Type,
                f_2.l(f_2.w(tag1Type,
                new FieldTagValue(1)), 2)), 3)), 4)));
    }

    /**
     * Never returns; throws f_2.m(obj).
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
