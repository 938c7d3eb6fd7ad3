// Stand-in for Shopify's GraphQL support ID under its minified name.
package a5;

import java.io.Serializable;

public class b_2 implements Serializable {
    public final String id;

    public b_2(String id) {
        if (id == null) {
            throw new NullPointerException("id == null");
        }
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
