/*
 * Singleton Encoder that, at class load, hands f_2.C a three-level f_2.w/f_2.l nesting seeded with
 * FieldTagValue(1) and numbered 2 and 3 outward.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

public final class PairChainEncoder implements Encoder {
    public static final PairChainEncoder INSTANCE = new PairChainEncoder();

    static {
        // Chains the field tags 1 to 3
        Class<FieldTag> tag1Type = FieldTag.class;
        Class<FieldTag> tag2Type = FieldTag.class;
        f_2.C(f_2.w(FieldTag.class,
                f_2.l(f_2.w(tag2Type,
                f_2.l(f_2.w(tag1Type,
                new FieldTagValue(1)), 2)), 3)));
    }

    /**
     * Throws f_2.m(obj) every time; destination is unused.
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
