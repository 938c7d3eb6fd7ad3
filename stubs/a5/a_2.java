// Stand-in for Shopify's GraphQL support AbstractResponse under its minified name: a response object's fields by name.
package a5;

import java.util.HashMap;

public abstract class a_2 {
    public final HashMap<String, Object> fields = new HashMap<>();

    /** The field's value (get). */
    public final Object a(String key) {
        return fields.get(key);
    }
}
