package app.cart;

import a5.a_2;

public final class CartNode2 extends a_2 {
    public final ImageSettings getCart() {
        // Casts the "cart" entry to ImageSettings; any other type throws ClassCastException.
        return (ImageSettings) a("cart");
    }
}
