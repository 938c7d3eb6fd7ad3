// Gson FieldNamingStrategy that reads the JSON names the models give with @f4.b_2 and @json.JsonKey.
package json;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

import f4.b_2;

/**
 * Set on the app's Gson (GsonBuilder.setFieldNamingStrategy(JsonNaming.INSTANCE)). Fields with the
 * real @SerializedName are named by Gson itself; a field with neither annotation keeps its name.
 */
public final class JsonNaming implements FieldNamingStrategy {
    public static final JsonNaming INSTANCE = new JsonNaming();

    @Override
    public String translateName(Field field) {
        b_2 minified = field.getAnnotation(b_2.class);
        if (minified != null) return minified.value();
        JsonKey key = field.getAnnotation(JsonKey.class);
        if (key != null) return key.value();
        return field.getName();
    }
}
