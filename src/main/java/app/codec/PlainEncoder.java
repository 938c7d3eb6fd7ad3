/*
 * Singleton Encoder whose class load passes one f_2.w call, on FieldTag.class with
 * FieldTagValue(1), to f_2.C.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.f_2;
import encoding.Encoder;

public final class PlainEncoder implements Encoder {
    public static final PlainEncoder INSTANCE = new PlainEncoder();

    static {
        // Registers the single field tag 1
        f_2.C(f_2.w(FieldTag.class,
                new FieldTagValue(1)));
    }

    /**
     * Every call throws the value f_2.m produces for obj.
     */
    @Override
    public void encode(Object obj, Object destination) {
        throw f_2.m(obj);
    }
}
