// Stand-in for Shopify's GraphQL support AbstractResponse under the name the cart response parser uses: the fields read and the typed readers of a JSON value.
package graphql;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseResponse extends a5.a_2 {
    /** The schema field of a response key: the key without its alias suffix ("name__alias"). */
    public static String fieldName(String key) {
        int alias = key.indexOf("__", 1);
        return alias > 0 && !key.startsWith("__") ? key.substring(0, alias) : key;
    }

    public static String getFieldName(String key) {
        return fieldName(key);
    }

    public JsonObject readObject(JsonElement value, String key) throws SchemaViolationError {
        if (value == null || !value.isJsonObject()) {
            throw new SchemaViolationError(this, key, value);
        }
        return value.getAsJsonObject();
    }

    /** A JSON list: its elements are l. */
    public JsonList readList(JsonElement value, String key) throws SchemaViolationError {
        if (value == null || !value.isJsonArray()) {
            throw new SchemaViolationError(this, key, value);
        }
        // Copies the elements into a new list wrapped in JsonList, where Shopify's
        // AbstractResponse hands back the JsonArray itself, so elements added to the array later
        // do not appear in l.
        List<JsonElement> elements = new ArrayList<>();
        for (JsonElement element : value.getAsJsonArray()) {
            elements.add(element);
        }
        return new JsonList(elements);
    }

    public String readString(JsonElement value, String key) throws SchemaViolationError {
        if (value == null || !value.isJsonPrimitive() || !((JsonPrimitive) value).isString()) {
            throw new SchemaViolationError(this, key, value);
        }
        return value.getAsString();
    }

    public Integer readInt(JsonElement value, String key) throws SchemaViolationError {
        if (value == null || !value.isJsonPrimitive() || !((JsonPrimitive) value).isNumber()) {
            throw new SchemaViolationError(this, key, value);
        }
        return value.getAsInt();
    }

    public Boolean readBoolean(JsonElement value, String key) throws SchemaViolationError {
        if (value == null || !value.isJsonPrimitive() || !((JsonPrimitive) value).isBoolean()) {
            throw new SchemaViolationError(this, key, value);
        }
        return value.getAsBoolean();
    }

    public static final class JsonList {
        public final List<JsonElement> l;

        JsonList(List<JsonElement> elements) {
            this.l = elements;
        }
    }
}
