/*
 * Encoder singleton whose encode always throws the value f_2.m builds from its first argument.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;

import encoding.Encoder;

public final class UnsupportedEncoderThree implements Encoder {
    public static final UnsupportedEncoderThree INSTANCE = new UnsupportedEncoderThree();

    static {
        Class<ProtoMessage> type = ProtoMessage.class;
        Class<ProtoMessage> type2 = ProtoMessage.class;
        Class<ProtoMessage> type3 = ProtoMessage.class;
        // Class loading passes to f_2.C four f_2.v levels over ProtoMessage.class and
        // FieldSpec(1), joined by f_2.k with the numbers 2, 3 and 4.
        f_2.C(f_2.v(ProtoMessage.class, f_2.k(f_2.v(type3, f_2.k(f_2.v(type2, f_2.k(f_2.v(type, new FieldSpec(1)), 2)), 3)), 4)));
    }

    @Override // encoding.Encoder
    public final void encode(Object obj, Object obj2) {
        throw f_2.m(obj);
    }
}
