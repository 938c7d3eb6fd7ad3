// Stands in for Gson's @SerializedName under a second name; json.JsonNaming makes Gson read it.
package json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonKey {
    // Unlike Gson's @SerializedName, this has no alternate names.
    String value();
}
