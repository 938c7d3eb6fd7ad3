// Stand-in for Shopify's GraphQL support ID under the name the cart response parser uses.
package graphql;

import a5.b_2;

public final class ObjectId extends b_2 {
    public ObjectId(String id) {
        super(id);
    }
}
