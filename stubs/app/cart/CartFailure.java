// Stand-in for the Shopify Storefront client's GraphCallResult.Failure under the name the app uses.
package app.cart;

public final class CartFailure extends CartResult {
    public final Throwable error;

    public CartFailure(Throwable error) {
        this.error = error;
    }
}
