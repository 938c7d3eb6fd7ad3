/*
 * Singleton Encoder whose static initializer nests f_2.w and f_2.l nine levels deep around
 * FieldTagValue(1) and passes the outermost map to f_2.C once, when the class loads.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

public final class OctupleChainEncoder implements Encoder {
    public static final OctupleChainEncoder INSTANCE = new OctupleChainEncoder();

    static {
        // Chains the field tags 1 to 9
        Class<FieldTag> tag1Type = FieldTag.class;
        Class<FieldTag> tag2Type = FieldTag.class;
        Class<FieldTag> tag3Type = FieldTag.class;
        Class<FieldTag> tag4Type = FieldTag.class;
        Class<FieldTag> tag5Type = FieldTag.class;
        Class<FieldTag> tag6Type = FieldTag.class;
        Class<FieldTag> tag7Type = FieldTag.class;
        Class<FieldTag> tag8Type = FieldTag.class;
        // Each level pairs one f_2.w with one f_2.l. The f_2.l numbers rise from 2 inside to 9
        // outside, and all eight tagNType locals equal FieldTag.class.
        f_2.C(f_2.w(FieldTag.class,
                f_2.l(f_2.w(tag8Type,
                f_2.l(f_2.w(tag7Type,
                f_2.l(f_2.w(tag6Type,
                f_2.l(f_2.w(tag5Type,
                f_2.l(f_2.w(tag4Type,
                f_2.l(f_2.w(tag3Type,
                f_2.l(f_2.w(tag2Type,
                f_2.l(f_2.w(tag1Type,
                new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    /**
     * Never completes normally; the exception is whatever f_2.m returns for obj.
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
