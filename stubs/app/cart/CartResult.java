// Stand-in for the Shopify Storefront client's GraphCallResult under the name the app uses: a CartSuccess or a CartFailure.
package app.cart;

public abstract class CartResult {
}
