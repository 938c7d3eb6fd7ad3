/*
 * On click, submits CheckoutAddressFragment's checkout using the Context given at construction.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class ContextClickListener2 implements View.OnClickListener {

    public final int type;

    public final CheckoutAddressFragment fragment;

    public final Context context;

    public ContextClickListener2(CheckoutAddressFragment checkoutAddressFragment, Context context, int i) {
        this.type = i;
        this.fragment = checkoutAddressFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        CheckoutAddressFragment checkoutAddressFragment = this.fragment;
        // Both branches make the same call, so every type value behaves alike. The stored Context
        // is passed to submitCheckout, not the clicked view's own context.
        switch (type) {
            case 0:
                checkoutAddressFragment.submitCheckout(context);
                return;
            default:
                checkoutAddressFragment.submitCheckout(context);
                return;
        }
    }
}
