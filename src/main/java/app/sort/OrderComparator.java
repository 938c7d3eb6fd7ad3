package app.sort;

import java.util.Comparator;

import app.model.PromotionsResponse;

/**
 * Compares by order; kind 1 puts gift offers in the order of the cart amount they start from.
 */
public final class OrderComparator implements Comparator {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            default:
                // Ascending by fromAmount; Double.compare puts NaN last and -0.0 before 0.0.
                return Double.compare(((PromotionsResponse.Gift) first).getFromAmount(),
                        ((PromotionsResponse.Gift) second).getFromAmount());
        }
    }
}
