/*
 * Handles clicks on the guest address form in one of two modes, chosen by the constructor used:
 * the one-argument constructor makes a plain back button, and the two-argument one makes a save
 * button. Saving validates the form, merges its fields into the stored guest billing or delivery
 * JSON, and reads the address back from PreferenceStore. When an address comes back, it continues
 * according to the fragment's nextStep.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import java.util.Iterator;

import app.customer.CustomerProfile;
import app.logging.ErrorLogger;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Mode 0 only presses back; any other value runs the validate, save and navigate path.
     */
    public final int mode;
    public final AddressFormFragment fragment;

    public ActionClickListener2(final AddressFormFragment fragment) {
        this.mode = 0;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                ((MainActivity)this.fragment.callbacks).onBackPressed();
                return;
            }
            default: {

                AddressType addressType = AddressType.BILLING;
                final AddressFormFragment addressFormFragment = this.fragment;
                CustomerProfile.CustomerAddress a;
                // An invalid form leaves the address null, so nothing is saved and no navigation
                // happens.
                if (addressFormFragment.formController.validate(null))
                {
                    JSONObject savedAddress = new JSONObject();
                    try {
                        // Billing forms read guest_billing_data and any other type reads
                        // guest_delivery_data. Stored JSON that cannot be parsed is logged, and
                        // the empty object is kept, so the merge starts from nothing.
                        savedAddress = new JSONObject(PreferenceStore.getString2(addressFormFragment.addressType == addressType ? "guest_billing_data" : "guest_delivery_data", (new JSONObject()).toString()));
                    } catch (JSONException ex) {
                        ErrorLogger.log(ex);
                    }
                    final JSONObject gsonAddress = addressFormFragment.formController.toJsonObject();
                    final Iterator<String> keys = gsonAddress.keys();
                    // Form values overwrite stored keys of the same name and other stored keys
                    // stay: stored {city: A, zip: 1} plus form {city: B} gives {city: B, zip: 1}.
                    // A key that fails is logged and skipped.
                    while (keys.hasNext()) {
                        try {
                            final String key = keys.next();
                            savedAddress.put(key, gsonAddress.get(key));
                        } catch (JSONException x2) {
                            ErrorLogger.log(x2);
                        }
                    }
                    if (addressFormFragment.addressType == AddressType.DELIVERY) {
                        PreferenceStore.putString2("guest_delivery_data", savedAddress.toString());
                    }
                    else if (addressFormFragment.addressType == addressType) {
                        PreferenceStore.putString2("guest_billing_data", savedAddress.toString());
                    }
                    // The address is read back from preferences rather than built from the form,
                    // so a null result here also stops navigation.
                    a = PreferenceStore.getGuestAddress(addressFormFragment.addressType);
                }
                else {
                    a = null;
                }
                if (a != null)
                {
                    final MainActivity callback = addressFormFragment.callbacks;
                    final NavigationAction nextStep = addressFormFragment.nextStep;
                    final MainActivity activity = (MainActivity)callback;
                    // Only ordinals 0 and 2 act; for any other nextStep the data is saved but the
                    // user stays on the form.
                    switch (nextStep.ordinal()) {
                        case 0: {
                            activity.onBackPressed();
                            return;
                        }
                        case 2: {
                            // Two back-stack entries are popped before the checkout screen is
                            // pushed. That screen is built from the saved guest data and the order
                            // data, discount code and comments held by the activity.
                            activity.popBackStack(2);
                            activity.navigateTo(CheckoutFragment.newInstance(PreferenceStore.getGuestAddressParams(), PreferenceStore.getGuestAddresses(), activity.purchaseOrderData, activity.appliedDiscountCode, activity.userComments), null);
                            return;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The context is not stored; this constructor differs from the other only in the mode it sets.
     */
    public ActionClickListener2(final AddressFormFragment fragment, final Context context) {
        this.mode = 1;
        this.fragment = fragment;
    }
}
