/*
 * Returns the "totalAmount" entry cast to Money; any other type throws ClassCastException.
 */
package app.cart;

import a5.a_2;
import app.cart.CartResponse.Money;

public final class TotalAmountNode extends a_2 {
    public final Money getTotalAmount() {
        return (Money) a("totalAmount");
    }
}
