// Stand-in for the Shopify Storefront client's configuration (GraphClient.Config) under the name the app uses.
package app.cart;

public final class CartSession {
    /** The HTTP client the configuration hands the client. */
    public Object client;
}
