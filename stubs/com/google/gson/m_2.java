// Gson's JsonDeserializer under its minified name: a(element) = deserialize.
package com.google.gson;

import java.lang.reflect.Type;

public interface m_2 extends JsonDeserializer<Object> {
    Object a(n_2 json);

    @Override
    default Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return a(n_2.of(json));
    }
}
