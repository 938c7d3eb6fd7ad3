/*
 * Singleton Encoder whose static initializer gives f_2.C a four-level nesting of f_2.w and f_2.l
 * calls seeded with FieldTagValue(1), once per class load.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

public final class TripleSingletonEncoder implements Encoder {
    public static final TripleSingletonEncoder INSTANCE = new TripleSingletonEncoder();

    static {
        // Chains the field tags 1 to 4
        Class<FieldTag> tag1Type = FieldTag.class;
        Class<FieldTag> tag2Type = FieldTag.class;
        Class<FieldTag> tag3Type = FieldTag.class;
        // Nesting numbers rise 2, 3, 4 outward, and the three tagNType locals all hold
        // FieldTag.class.
        f_2.C(f_2.w(FieldTag.class,
                f_2.l(f_2.w(tag3Type,
                f_2.l(f_2.w(tag2Type,
                f_2.l(f_2.w(tag1Type,
                new FieldTagValue(1)), 2)), 3)), 4)));
    }

    /**
     * Never completes normally; throws whatever f_2.m produces for obj.
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
