/*
 * Singleton Encoder whose static initializer builds an eleven-level nesting of f_2.w and f_2.l
 * calls seeded with FieldTagValue(1). It then passes f_2.C a separate single f_2.w call on
 * FieldTag.class with FieldTagValue(12).
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

import java.util.Collections;
import java.util.HashMap;

public final class MapChainEncoder implements Encoder {
    public static final MapChainEncoder INSTANCE = new MapChainEncoder();

    static {
        // Chains the field tags 1 to 11, then registers tag 12 on its own
        Class<FieldTag> tag1Type = FieldTag.class;
        Class<FieldTag> tag2Type = FieldTag.class;
        Class<FieldTag> tag3Type = FieldTag.class;
        Class<FieldTag> tag4Type = FieldTag.class;
        Class<FieldTag> tag5Type = FieldTag.class;
        Class<FieldTag> tag6Type = FieldTag.class;
        Class<FieldTag> tag7Type = FieldTag.class;
        Class<FieldTag> tag8Type = FieldTag.class;
        Class<FieldTag> tag9Type = FieldTag.class;
        Class<FieldTag> tag10Type = FieldTag.class;
        // Level numbers rise from 2 at the innermost f_2.l to 11 at the outermost. Every tagNType
        // local is just FieldTag.class, so only those numbers tell the levels apart.
        HashMap fieldProperties = f_2.w(FieldTag.class,
                f_2.l(f_2.w(tag10Type,
                f_2.l(f_2.w(tag9Type,
                f_2.l(f_2.w(tag8Type,
                f_2.l(f_2.w(tag7Type,
                f_2.l(f_2.w(tag6Type,
                f_2.l(f_2.w(tag5Type,
                f_2.l(f_2.w(tag4Type,
                f_2.l(f_2.w(tag3Type,
                f_2.l(f_2.w(tag2Type,
                f_2.l(f_2.w(tag1Type,
                new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        Collections.unmodifiableMap(new HashMap<>(fieldProperties));
        f_2.C(f_2.w(FieldTag.class,
                new FieldTagValue(12)));
    }

    /**
     * Throws the result of f_2.m(obj) and writes nothing to destination.
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
