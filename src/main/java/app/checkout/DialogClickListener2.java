/*
 * Both paths read the stored customer id and identifier from PreferenceStore at click time, not
 * when the listener is built.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import app.content.Toaster;
import app.customer.CustomerProfile;
import app.listeners.ActionClickListener;
import app.listeners.RateBannerClickListener;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Click handler for AccountFragment. Mode 0 opens a confirmation dialog. Mode 1, and any unknown
 * mode, saves the customer.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final AccountFragment owner;
    public final Context context;
    public final int mode;

    public DialogClickListener2(AccountFragment fragment, Context ctx, int kind) {
        this.mode = kind;
        owner = fragment;
        context = ctx;
    }

    @Override
    public void onClick(View v) {

        switch (mode) {
            case 0: {
                final String customerId = PreferenceStore.getCustomerId();
                final String customerIdentifier = PreferenceStore.getCustomerIdentifier();

                // A new dialog is built only when none exists or the previous one is no longer
                // showing, so repeated taps don't stack dialogs.
                if (owner.alertDialog == null || !owner.alertDialog.isShowing()) {
                    final String ok_text = ResourceStrings.getText(R.string.account_deletion);
                    final String message_text = ResourceStrings.getText(2131886108);
                    final String cancel_text = ResourceStrings.getText(R.string.alert_dialog_no);
                    // The negative button gets a RateBannerClickListener in mode 2. The positive
                    // button, labelled yes, gets an ActionClickListener in mode 3 that holds the
                    // owner, the context and the customer keys read above.
                    owner.alertDialog = Toaster.createDialog(
                            context,
                            ok_text,
                            message_text,
                            cancel_text,
                            new RateBannerClickListener(2),
                            ResourceStrings.getText(R.string.alert_dialog_yes),
                            new ActionClickListener(owner, context, customerId, customerIdentifier, 3)
                    );
                    owner.alertDialog.show();
                }
                break;
            }

            default: case 1: {

                // Without loaded profile data there is nothing to update, so the click does
                // nothing.
                if (owner.userData != null && owner.userData.getCustomer() != null) {

                    final String customerId = PreferenceStore.getCustomerId();
                    final String customerIdentifier = PreferenceStore.getCustomerIdentifier();
                    final CustomerProfile.CustomerDetails currentCustomer = owner.userData.getCustomer();
                    // The newsletter choice is taken from the switch's state at the moment of the
                    // click.
                    final boolean isSubscribed = owner.newsletterSwitch.isChecked();
                    owner.updateCustomer(context, customerId, customerIdentifier, currentCustomer, isSubscribed);
                }
                break;
            }
        }
    }
}
