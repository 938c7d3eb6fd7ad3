/*
 * On click, makes the PaymentFragment's hostActivity handle a back press.
 */
package app.checkout;

import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class BackClickListener implements View.OnClickListener {

    public final int type;

    public final PaymentFragment fragment;

    public BackClickListener(PaymentFragment paymentFragment, int i) {
        this.type = i;
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches do the same thing, so type has no effect. hostActivity must be a
        // MainActivity, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                ((MainActivity) this.fragment.hostActivity).onBackPressed();
                return;
            default:
                ((MainActivity) this.fragment.hostActivity).onBackPressed();
                return;
        }
    }
}
