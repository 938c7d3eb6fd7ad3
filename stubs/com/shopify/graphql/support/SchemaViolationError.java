// Stand-in for Shopify GraphQL support's SchemaViolationError: a response field the schema does not have, or of the wrong type.
package com.shopify.graphql.support;

import com.google.gson.JsonElement;

public class SchemaViolationError extends Exception {
    public final Object response;
    public final String field;
    public final JsonElement value;

    public SchemaViolationError(Object response, String field, JsonElement value) {
        super("Invalid value " + value + " for field " + (response == null ? "" : response.getClass().getSimpleName() + ".") + field);
        this.response = response;
        this.field = field;
        this.value = value;
    }
}
