// Shopify Storefront query root under its minified name (members only): the query text it was built from.
package Y4;

public final class w_2 {
    public final String a;

    public w_2(String query) {
        this.a = query;
    }

    @Override
    public String toString() {
        return a;
    }
}
