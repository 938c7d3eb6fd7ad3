/*
 * Singleton Encoder whose static initializer passes f_2.C a three-level nesting of f_2.w and f_2.l
 * calls seeded with FieldTagValue(1), once per class load.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

public final class DoubleChainEncoder implements Encoder {
    public static final DoubleChainEncoder INSTANCE = new DoubleChainEncoder();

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
     * Never returns normally; throws whatever f_2.m builds from obj and ignores destination.
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
