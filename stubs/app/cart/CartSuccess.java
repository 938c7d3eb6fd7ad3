// Stand-in for the Shopify Storefront client's GraphCallResult.Success under the name the app uses.
package app.cart;

public final class CartSuccess extends CartResult {
    public final GraphResponse response;

    public CartSuccess(GraphResponse response) {
        this.response = response;
    }

    /** The Storefront client's GraphResponse: the data and the GraphQL errors. */
    public static final class GraphResponse {
        public final Object data;
        public final java.util.List<String> errors;

        public GraphResponse(Object data, java.util.List<String> errors) {
            this.data = data;
            this.errors = errors;
        }
    }
}
