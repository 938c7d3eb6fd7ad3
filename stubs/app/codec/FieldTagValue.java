// Stand-in for Firebase encoders' AtProtobuf (an instance of the @Protobuf annotation with a tag) under the name the app uses.
package app.codec;

import java.lang.annotation.Annotation;

public final class FieldTagValue implements FieldTag {
    private final int tag;

    public FieldTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldTag.class;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldTag && ((FieldTag) other).tag() == tag;
    }

    @Override
    public int hashCode() {
        return (127 * "tag".hashCode()) ^ Integer.valueOf(tag).hashCode();
    }

    @Override
    public String toString() {
        return "@app.codec.FieldTag(tag=" + tag + ")";
    }
}
