// Gson's JsonElement under its minified name, wrapping a real JsonElement: d = getAsJsonObject.
package com.google.gson;

public class n_2 {
    public final JsonElement element;

    public n_2(JsonElement element) {
        this.element = element;
    }

    /** The element as n_2, or as p_2 when it is a JSON object. */
    public static n_2 of(JsonElement element) {
        return element != null && element.isJsonObject() ? new p_2(element.getAsJsonObject()) : new n_2(element);
    }

    public JsonObject d() {
        return element.getAsJsonObject();
    }
}
