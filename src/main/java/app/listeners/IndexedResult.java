/*
 * Pairs a PriceBreakdown with an int index; the constructor takes the breakdown first.
 */
package app.listeners;

import app.cart.PriceBreakdown;

public final class IndexedResult {
    public final int index;
    public final PriceBreakdown result;

    public IndexedResult(PriceBreakdown priceBreakdown, int index) {
        this.index = index;
        this.result = priceBreakdown;
    }
}
