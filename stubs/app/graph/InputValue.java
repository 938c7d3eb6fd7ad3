// Stand-in for Shopify's GraphQL support Input under the name the product page uses.
package app.graph;

import a5.c_2;

public final class InputValue {
    public static c_2 of(Object value) {
        return c_2.a(value);
    }
}
