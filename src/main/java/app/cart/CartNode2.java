package app.cart;

import a5.a_2;

public final class CartNode2 extends a_2 {
    public final CartResponse.Cart getCart() {
        // Casts the "cart" entry to CartResponse.Cart; any other type throws ClassCastException.
        return (CartResponse.Cart) a("cart");
    }
}
