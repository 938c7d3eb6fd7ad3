/*
 * Encoder singleton whose encode always throws the value f_2.m builds from its first argument.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;

import encoding.Encoder;

public final class UnsupportedEncoderSix implements Encoder {
    public static final UnsupportedEncoderSix INSTANCE = new UnsupportedEncoderSix();

    static {
        // f_2.C receives a single f_2.v over ProtoMessage.class and FieldSpec(1), with no f_2.k
        // level.
        f_2.C(f_2.v(ProtoMessage.class, new FieldSpec(1)));
    }

    @Override // encoding.Encoder
    public final void encode(Object obj, Object obj2) {
        throw f_2.m(obj);
    }
}
