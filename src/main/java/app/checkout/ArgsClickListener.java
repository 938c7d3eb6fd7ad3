/*
 * On each click, calls PaymentFragment.pollOrderStatus with the state, token and flag fixed at
 * construction, so every click polls with the same arguments.
 */
package app.checkout;

import android.view.View;

public final class ArgsClickListener implements View.OnClickListener {
    public final String state;
    public final PaymentFragment host;
    public final String token;
    public final boolean methodId;

    public ArgsClickListener(PaymentFragment paymentFragment, String str, String str2, boolean z) {
        this.host = paymentFragment;
        this.state = str;
        this.token = str2;
        this.methodId = z;
    }

    @Override
    public final void onClick(View view) {
        this.host.pollOrderStatus(this.state, this.token, this.methodId);
    }
}
