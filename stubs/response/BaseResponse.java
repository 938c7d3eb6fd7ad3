// Stand-in for Shopify's GraphQL support AbstractResponse under the name the response parsers use: the same class as graphql.BaseResponse, with the fields also as data and the readers also as as*.
package response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.HashMap;

public abstract class BaseResponse extends graphql.BaseResponse {
    public final HashMap<String, Object> data = fields;

    public JsonObject asObject(JsonElement value, String key) throws SchemaViolationError {
        if (value == null || !value.isJsonObject()) {
            throw new SchemaViolationError(this, key, value);
        }
        return value.getAsJsonObject();
    }

    public JsonArray asArray(JsonElement value, String key) throws SchemaViolationError {
        if (value == null || !value.isJsonArray()) {
            throw new SchemaViolationError(this, key, value);
        }
        return value.getAsJsonArray();
    }

    public String asString(JsonElement value, String key) throws SchemaViolationError {
        if (value == null || !value.isJsonPrimitive() || !((JsonPrimitive) value).isString()) {
            throw new SchemaViolationError(this, key, value);
        }
        return value.getAsString();
    }

    public Integer asInt(JsonElement value, String key) throws SchemaViolationError {
        if (value == null || !value.isJsonPrimitive() || !((JsonPrimitive) value).isNumber()) {
            throw new SchemaViolationError(this, key, value);
        }
        return value.getAsInt();
    }

    public Boolean asBoolean(JsonElement value, String key) throws SchemaViolationError {
        if (value == null || !value.isJsonPrimitive() || !((JsonPrimitive) value).isBoolean()) {
            throw new SchemaViolationError(this, key, value);
        }
        return value.getAsBoolean();
    }
}
