/*
 * Click handler that makes its CheckoutFragment fetch a purchase order, using the context, text
 * and label captured at construction.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class ContextActionClickListener implements View.OnClickListener {

    public final int mode;

    public final CheckoutFragment owner;

    public final Context context;

    public final String text;

    public final String label;

    public ContextActionClickListener(CheckoutFragment owner, Context context, String text, String label, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.text = text;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        String label = this.label;
        String text = this.text;
        Context context = this.context;
        CheckoutFragment owner = this.owner;
        // Mode 0 and every other mode make the same fetchPurchaseOrder call, so the mode does not
        // change the outcome.
        switch (this.mode) {
            case 0:
                owner.fetchPurchaseOrder(context, text, label);
                return;
            default:
                owner.fetchPurchaseOrder(context, text, label);
                return;
        }
    }
}
