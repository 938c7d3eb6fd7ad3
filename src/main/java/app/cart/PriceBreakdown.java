/*
 * Holds eight cart-level amounts, each set from c_2.b() when an instance is built; only cartTotal
 * and cartGiftCard can be reassigned later.
 */
package app.cart;

import a5.c_2;

import java.io.Serializable;

public final class PriceBreakdown implements Serializable {
    public final c_2 cartSubtotal = c_2.b();
    public c_2 cartTotal = c_2.b();
    public final c_2 cartTax = c_2.b();
    public final c_2 cartShipping = c_2.b();
    public final c_2 cartDiscount = c_2.b();
    public c_2 cartGiftCard = c_2.b();
    public final c_2 cartRebate = c_2.b();
    public final c_2 cartCredit = c_2.b();
}
