/*
 * Encoder singleton whose encode always throws the value f_2.m builds from its first argument.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;

import encoding.Encoder;

public final class UnsupportedEncoderTwo implements Encoder {
    public static final UnsupportedEncoderTwo INSTANCE = new UnsupportedEncoderTwo();

    static {
        Class<ProtoMessage> type = ProtoMessage.class;
        Class<ProtoMessage> type2 = ProtoMessage.class;
        // Class loading passes to f_2.C three f_2.v levels over ProtoMessage.class and
        // FieldSpec(1), joined by f_2.k with 2 and 3.
        f_2.C(f_2.v(ProtoMessage.class, f_2.k(f_2.v(type2, f_2.k(f_2.v(type, new FieldSpec(1)), 2)), 3)));
    }

    @Override // encoding.Encoder
    public final void encode(Object obj, Object obj2) {
        throw f_2.m(obj);
    }
}
