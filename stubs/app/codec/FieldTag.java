// Stand-in for Firebase encoders' @Protobuf annotation (a field's protobuf tag) under the name the app uses.
package app.codec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldTag {
    int tag();
}
