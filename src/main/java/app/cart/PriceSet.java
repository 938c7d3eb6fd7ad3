/*
 * Groups seven amounts, each set from c_2.b() on construction; subtotal is the only field that can
 * be reassigned afterwards.
 */
package app.cart;

import a5.c_2;

import java.io.Serializable;

/** <pre><code>A set of prices.</code></pre> */
public final class PriceSet implements Serializable {
    public final c_2 discount = c_2.b();
    public final c_2 giftCard = c_2.b();
    public final c_2 rebate = c_2.b();
    public final c_2 shipping = c_2.b();
    public c_2 subtotal = c_2.b();
    public final c_2 tax = c_2.b();
    public final c_2 total = c_2.b();
}
