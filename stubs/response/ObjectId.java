// Stand-in for Shopify's GraphQL support ID under the name the response parsers use.
package response;

import a5.b_2;

public final class ObjectId extends b_2 {
    public ObjectId(String id) {
        super(id);
    }
}
