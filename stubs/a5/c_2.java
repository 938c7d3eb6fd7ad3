// Stand-in for Shopify's GraphQL support Input under its minified name: a value, or undefined (left out of the request).
package a5;

import java.io.Serializable;

public class c_2 implements Serializable {
    public final Object value;
    public final boolean defined;

    protected c_2(Object value, boolean defined) {
        this.value = value;
        this.defined = defined;
    }

    /** value */
    public static c_2 a(Object value) {
        return new c_2(value, true);
    }

    /** undefined */
    public static c_2 b() {
        return new c_2(null, false);
    }
}
