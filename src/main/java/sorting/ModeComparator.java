package sorting;

import java.util.Comparator;

import app.customer.CustomerProfile;

/**
 * Compares by mode; kind 5 compares addresses by their default flags (delivery, then billing), so
 * in reverse order the default addresses come first.
 */
public final class ModeComparator implements Comparator {
    public final int kind;

    public ModeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            default:
                CustomerProfile.CustomerAddress a = (CustomerProfile.CustomerAddress) first;
                CustomerProfile.CustomerAddress b = (CustomerProfile.CustomerAddress) second;
                // Boolean.compare puts false before true, so in natural order the default delivery
                // address comes last.
                int delivery = Boolean.compare(a.isDefaultDeliveryAddress(), b.isDefaultDeliveryAddress());
                // The billing flag decides only when both share the delivery flag. Equal on both
                // gives 0.
                return delivery != 0 ? delivery : Boolean.compare(a.isDefaultBillingAddress(), b.isDefaultBillingAddress());
        }
    }
}
