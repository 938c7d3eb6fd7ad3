package sorting;

import java.util.Comparator;

import app.customer.OrderSummary;

/**
 * Compares by date; kind 2 compares orders by their date_add, read with the given format.
 */
public final class DateComparator implements Comparator {
    public final R6.b_2 format;
    public final int kind;

    public DateComparator(R6.b_2 format, int kind) {
        this.format = format;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            default:
                // Ascending by the l of each parsed date_add, so the earliest order comes first.
                // Reverse the comparator for newest first.
                return Long.compare(format.e().a(((OrderSummary) first).getDateAdd()).l,
                        format.e().a(((OrderSummary) second).getDateAdd()).l);
        }
    }
}
