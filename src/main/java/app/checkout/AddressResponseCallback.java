/*
 * Handles the result of an address request sent from CheckoutAddressFragment. Both methods do
 * nothing when apiCall.r() is true. Otherwise they first restore the save text and the submit
 * button. Method p logs the Throwable and shows a fixed error toast. Method g checks the response:
 * when a.e() holds and the body is non-null, it refreshes the form, unchecks both address
 * checkboxes and routes through the host MainActivity by the fragment's nextStep; in any other
 * case it toasts the parsed error messages.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.customer.CustomerResult;
import app.content.ErrorParser;
import app.content.Toaster;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import app.logging.ErrorLogger;

public final class AddressResponseCallback implements Z6.g_2 {

    public final CheckoutAddressFragment fragment;

    public final Context context;

    public AddressResponseCallback(CheckoutAddressFragment checkoutAddressFragment, Context context) {
        this.fragment = checkoutAddressFragment;
        this.context = context;
    }

    @Override
    public final void p(Z6.d_2 apiCall, Throwable th) {
        if (apiCall.r()) {
            return;
        }
        ErrorLogger.log(th, th);
        CheckoutAddressFragment checkoutAddressFragment = this.fragment;
        // The save text and the button are restored before the toast, in the same order as in g.
        CheckoutAddressFragment.showSaveText(checkoutAddressFragment);
        CheckoutAddressFragment.resetSubmitButton(checkoutAddressFragment);
        Toaster.make(this.context, ResourceStrings.getText(2131886699)).show();
    }

    @Override
    public final void g(Z6.d_2 apiCall, Z6.Q_2 apiResponse) {
        if (!apiCall.r()) {
            OptionalModuleUtils.warmUpFirst();
            CheckoutAddressFragment checkoutAddressFragment = this.fragment;
            CheckoutAddressFragment.showSaveText(checkoutAddressFragment);
            CheckoutAddressFragment.resetSubmitButton(checkoutAddressFragment);
            // Both conditions must hold. A null body falls through to the error toast even when
            // a.e() is true.
            if (apiResponse.a.e() && apiResponse.b != null) {
                checkoutAddressFragment.form.updateViews();
                checkoutAddressFragment.billingCheckBox.setChecked(false);
                checkoutAddressFragment.deliveryCheckBox.setChecked(false);
                MainActivity addressCallback = checkoutAddressFragment.callback;
                NavigationAction navigationAction = checkoutAddressFragment.nextStep;
                CustomerResult customerResult = (CustomerResult) apiResponse.b;
                MainActivity mainActivity = (MainActivity) addressCallback;
                // Only two ordinals act. 0 goes back one screen. 2 pops one entry and then opens
                // checkout with the returned addresses. Any other ordinal returns after the form
                // reset and does not navigate.
                int ordinal = navigationAction.ordinal();
                if (ordinal == 0) {
                    mainActivity.onBackPressed();
                    return;
                } else {
                    if (ordinal != 2) {
                        return;
                    }
                    // popBackStack(1) runs before navigateTo, so the CheckoutFragment built from
                    // customerResult's addresses is added after the pop.
                    mainActivity.popBackStack(1);
                    mainActivity.navigateTo(CheckoutFragment.newShopifyInstance(mainActivity.orderCustomerInfo, customerResult.getAddresses(), false), null);
                    return;
                }
            }
            // Messages are joined with a comma and a newline, so messages [A, B] show as "A," with
            // "B" on the next line of one toast.
            Toaster.make(this.context, TextUtils.join(",\n", ErrorParser.parse(apiResponse, ResourceStrings.getText(2131886699)).getErrorMessage())).show();
        }
    }
}
