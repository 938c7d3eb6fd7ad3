/*
 * Singleton Encoder whose static initializer builds a seven-level nesting of f_2.w and f_2.l
 * calls, seeded with FieldTagValue(1), and hands the outermost map to f_2.C at class load.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

public final class SextupleChainEncoder implements Encoder {
    public static final SextupleChainEncoder INSTANCE = new SextupleChainEncoder();

    static {
        // Chains the field tags 1 to 7
        Class<FieldTag> tag1Type = FieldTag.class;
        Class<FieldTag> tag2Type = FieldTag.class;
        Class<FieldTag> tag3Type = FieldTag.class;
        Class<FieldTag> tag4Type = FieldTag.class;
        Class<FieldTag> tag5Type = FieldTag.class;
        Class<FieldTag> tag6Type = FieldTag.class;
        // The f_2.l numbers rise from 2 inside to 7 outside, and all six tagNType locals are
        // FieldTag.class.
        f_2.C(f_2.w(FieldTag.class,
                f_2.l(f_2.w(tag6Type,
                f_2.l(f_2.w(tag5Type,
                f_2.l(f_2.w(tag4Type,
                f_2.l(f_2.w(tag3Type,
                f_2.l(f_2.w(tag2Type,
                f_2.l(f_2.w(tag1Type,
                new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    /**
     * Throws f_2.m(obj) on every call.
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
