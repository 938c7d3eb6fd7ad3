/*
 * Handles the two buttons of the guest details form. The one-argument constructor makes a back
 * button that calls the host's onBackPressed, and the two-argument constructor makes a continue
 * button that submits the form once it validates.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import org.json.JSONObject;

public final class CheckoutClickListener implements View.OnClickListener {

    public final int mode;
    public final GuestDetailsFragment fragment;

    public CheckoutClickListener(GuestDetailsFragment pFragment) {
        this.mode = 0;
        fragment = pFragment;
    }

    public CheckoutClickListener(GuestDetailsFragment pFragment, Context context) {
        this.mode = 1;
        fragment = pFragment;
    }

    @Override
    public final void onClick(View view) {
        int b = this.mode;
        GuestDetailsFragment guestDetailsPresenter = this.fragment;
        switch (b) {
            case 0:
                ((MainActivity) guestDetailsPresenter.host).onBackPressed();
                return;
            default:
                // On success the form JSON is stored under both the billing and the delivery key,
                // two back stack entries are popped, and then placeOrder runs. A failed validation
                // does nothing further here.
                if (guestDetailsPresenter.formManager.validate(null)) {
                    JSONObject jSONObject = guestDetailsPresenter.formManager.toJsonObject();
                    PreferenceStore.putString2("guest_billing_data", jSONObject.toString());
                    PreferenceStore.putString2("guest_delivery_data", jSONObject.toString());
                    MainActivity mainActivity = (MainActivity) guestDetailsPresenter.host;
                    mainActivity.popBackStack(2);
                    mainActivity.placeOrder();
                    return;
                }
                return;
        }
    }
}
