/*
 * Checkout click handler whose mode picks the action. Mode 0 opens the conditions URL from the
 * startup settings through the host activity, and every other mode goes back.
 */
package app.checkout;

import android.view.View;

import app.content.Toaster;
import app.filtercache.AppCache;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class ConditionsClickListener implements View.OnClickListener {

    public final int mode;

    public final CheckoutFragment owner;

    public ConditionsClickListener(CheckoutFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The owner's checkoutListener is cast to MainActivity. When handleUrl returns
                // false for the URL, a toast tells the user instead.
                MainActivity activity = (MainActivity) this.owner.checkoutListener;
                if (!activity.handleUrl(AppCache.getStartupSettings().getGeneral().getConditionsUrl(), null)) {
                    Toaster.make(activity, ResourceStrings.getText(2131886296)).show();
                }
                return;
            case 1:
                ((MainActivity) this.owner.checkoutListener).onBackPressed();
                return;
            default:
                ((MainActivity) this.owner.checkoutListener).onBackPressed();
                return;
        }
    }
}
