// Stand-in for Shopify's GraphQL support Input under the name the app uses.
package app.graphql;

import a5.c_2;

public final class Input {
    public static c_2 value(Object value) {
        return c_2.a(value);
    }
}
