/*
 * Forwards a tap to the payment fragment, passing along the stored context and both order
 * references. The integer kind, fixed at construction, picks which fragment call runs.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class ActionClickListener6 implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final PaymentFragment fragment;
    public final String orderReference;
    public final String secondaryReference;

    public ActionClickListener6(PaymentFragment fragment, Context context, String orderReference, String secondaryReference, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
        this.orderReference = orderReference;
        this.secondaryReference = secondaryReference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 loads payment methods. Kinds 1 and 2, and every other value, run the same
        // order-status check, so the explicit cases 1 and 2 behave exactly like the default.
        switch (kind) {
            case 0:
                this.fragment.loadPaymentMethods(this.context, this.orderReference, this.secondaryReference);
                return;
            case 1:
                this.fragment.checkOrderStatus(this.context, this.orderReference, this.secondaryReference);
                return;
            case 2:
                this.fragment.checkOrderStatus(this.context, this.orderReference, this.secondaryReference);
                return;
            default:
                this.fragment.checkOrderStatus(this.context, this.orderReference, this.secondaryReference);
                return;
        }
    }
}
