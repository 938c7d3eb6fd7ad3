/*
 * Singleton Encoder that, when its class loads, gives f_2.C a seven-level f_2.w/f_2.l nesting
 * around FieldTagValue(1).
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

public final class SextupleMapEncoder implements Encoder {
    public static final SextupleMapEncoder INSTANCE = new SextupleMapEncoder();

    static {
        // Chains the field tags 1 to 7
        Class<FieldTag> tag1Type = FieldTag.class;
        Class<FieldTag> tag2Type = FieldTag.class;
        Class<FieldTag> tag3Type = FieldTag.class;
        Class<FieldTag> tag4Type = FieldTag.class;
        Class<FieldTag> tag5Type = FieldTag.class;
        Class<FieldTag> tag6Type = FieldTag.class;
        // Levels are numbered 2 through 7 outward; every tagNType local holds FieldTag.class.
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
     * Never returns normally; destination is left unused.
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
