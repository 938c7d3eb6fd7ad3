// Stand-in for Shopify's GraphQL support ID under the name the app uses.
package app.graphql;

import a5.b_2;

public final class ObjectId extends b_2 {
    public ObjectId(String id) {
        super(id);
    }
}
