/*
 * Click handler that holds a fragment, a context, a label, a value, a customer details item and a
 * price flag, and passes all of them to AccountFragment.updateCustomer when the view is clicked.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import app.customer.CustomerProfile;

public final class OrderItemClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final Context context;
    public final String label;
    public final String value;
    public final CustomerProfile.CustomerDetails item;
    public final boolean isPrice;

    public OrderItemClickListener(AccountFragment fragment, Context context, String label,
                                  String value, CustomerProfile.CustomerDetails item, boolean isPrice) {
        this.fragment = fragment;
        this.context = context;
        this.label = label;
        this.value = value;
        this.item = item;
        this.isPrice = isPrice;
    }

    @Override
    public void onClick(View v) {
        // The fields are final and set once in the constructor, so every click sends the same
        // values.
        fragment.updateCustomer(context, label, value, item, isPrice);
    }
}
