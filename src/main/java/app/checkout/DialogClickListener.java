/*
 * Routes clicks from an AddressEditFragment by the type fixed at construction. Types 0 and 1 both
 * submit the address. Any other type opens a confirmation dialog whose second button runs a
 * CustomerSaveListener. The listener holds the customer id, identifier, details and other
 * addresses read at the moment of the click. The dialog is stored in the fragment's mAlert, so
 * later clicks can see that one is already showing.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.content.Toaster;
import app.customer.CustomerProfile;
import app.listeners.RateBannerClickListener;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final AddressEditFragment fragment;
    public final Context context;

    public DialogClickListener(AddressEditFragment fragment, Context context, int type) {
        this.type = type;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Context context = this.context;
        AddressEditFragment fragment = this.fragment;
        // Cases 0 and 1 do the same thing: both call submitAddress with the listener's context.
        switch (this.type) {
            case 0:
                fragment.submitAddress(context);
                return;
            case 1:
                fragment.submitAddress(context);
                return;
            default:
                AddressEditFragment editFragment = this.fragment;
                // These values are read at click time, so a later change in PreferenceStore or the
                // fragment does not reach the save listener built below.
                String customerId = PreferenceStore.getCustomerId();
                String customerEmail = PreferenceStore.getCustomerIdentifier();
                CustomerProfile.CustomerDetails customerDetails = editFragment.customer;
                ArrayList otherAddresses = editFragment.otherAddresses;
                Dialog dialog = editFragment.mAlert;
                // Opening a new dialog only when mAlert is null or hidden stops repeated clicks
                // from stacking several dialogs.
                if (dialog == null || !dialog.isShowing()) {
                    String title = ResourceStrings.getText(2131886126);
                    String message = ResourceStrings.getText(2131886127);
                    String yesButton = ResourceStrings.getText(2131886134);
                    RateBannerClickListener yesListener = new RateBannerClickListener(1);
                    String noButton = ResourceStrings.getText(2131886137);
                    Context contextRef = this.context;
                    // The save listener is passed as createDialog's second listener, beside the
                    // second button text. The first button gets a RateBannerClickListener built
                    // with 1.
                    CustomerSaveListener saveListener = new CustomerSaveListener(editFragment, contextRef, customerId, customerEmail, customerDetails, otherAddresses);
                    // mAlert is replaced before show(), so the guard above sees this dialog on the
                    // next click.
                    editFragment.mAlert = Toaster.createDialog(contextRef, title, message, yesButton, yesListener, noButton, saveListener);
                    editFragment.mAlert.show();
                }
        }
    }
}
