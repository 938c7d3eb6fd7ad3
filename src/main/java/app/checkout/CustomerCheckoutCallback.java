/*
 * Handles the reply to a customer-profile request made at checkout, and either starts checkout on
 * the host cart screen or opens a dialog asking for missing customer or address data. A usable
 * reply is checked in a fixed order. A phone-number gap comes first. Then, only if both default
 * addresses exist, a region gap in billing and then in delivery is checked. Without both defaults,
 * a confirm or options dialog is shown instead. Each dialog or error path hides the host's loading
 * indicator first, while the two checkout paths do not hide it here.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.customer.CustomerProfile;
import app.logging.ErrorLogger;

import java.util.ArrayList;

import Z6.Q_2;
import Z6.d_2;
import Z6.g_2;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class CustomerCheckoutCallback implements g_2 {
    public final CartFragment host;
    public final Context context;
    /**
     * Chooses checkoutShopify, which also receives the terms checkbox state, over checkoutLegacy
     * once every check passes.
     */
    public final boolean rememberAddress;

    public CustomerCheckoutCallback(CartFragment host, Context context, boolean rememberAddress) {
        this.host = host;
        this.context = context;
        this.rememberAddress = rememberAddress;
    }

    @Override
    public void g(d_2 call, Q_2 response) {

        // Both callbacks return at once when call.r() is true, touching neither the loading
        // indicator nor the UI.
        if (call.r()) {
            return;
        }

        OptionalModuleUtils.warmUpFirst();

        // Any other case, including a profile whose customer is null, falls through to the error
        // toast at the end.
        if (response.a.e() && response.b != null) {

            CustomerProfile customerProfile = (CustomerProfile) response.b;

            if (customerProfile.getCustomer() != null) {

                // Either lookup may yield null, and both field lists are still built from these
                // results before the null test below.
                CustomerProfile.CustomerAddress defaultBillingAddress = CheckoutUtils.findDefaultBillingAddress(customerProfile.getAddresses());
                CustomerProfile.CustomerAddress defaultDeliveryAddress = CheckoutUtils.findDefaultDeliveryAddress(customerProfile.getAddresses());

                ArrayList<StartupConfig.FormField> emptyCustomerFields = CheckoutUtils.getUnfilledRequiredFields(customerProfile.getCustomer(), StoreConfig.getRegisterFields(), StoreConfig.getRegisterBusinessFields());
                ArrayList<StartupConfig.FormField> emptyBillingAddressFields = CheckoutUtils.getMissingRequiredFields(defaultBillingAddress, StoreConfig.getAddressEditFields());
                ArrayList<StartupConfig.FormField> emptyDeliveryAddressFields = CheckoutUtils.getMissingRequiredFields(defaultDeliveryAddress, StoreConfig.getAddressEditFields());

                // Only the first unfilled field is inspected, so for [EMAIL, PHONENUMBER] this
                // check does not fire; customer gaps of other types never stop checkout in this
                // method.
                if (!emptyCustomerFields.isEmpty() && emptyCustomerFields.get(0).getFieldType() == StartupConfig.FormField.FieldType.PHONENUMBER) {

                    host.hideCheckoutLoading();

                    ((MainActivity) host.mainActivityListener).showWarningDialog(customerProfile);

                    return;
                }


                if (defaultBillingAddress != null && defaultDeliveryAddress != null) {

                    // Billing is checked before delivery, and each check looks only at the first
                    // missing field; the dialog gets whichever address failed.
                    if (!emptyBillingAddressFields.isEmpty() && emptyBillingAddressFields.get(0).getFieldType() == StartupConfig.FormField.FieldType.REGION) {

                        host.hideCheckoutLoading();

                        ((MainActivity) host.mainActivityListener).showOrderDialog(customerProfile.getCustomer(), defaultBillingAddress, customerProfile.getAddresses());

                        return;
                    }

                    if (!emptyDeliveryAddressFields.isEmpty() && emptyDeliveryAddressFields.get(0).getFieldType() == StartupConfig.FormField.FieldType.REGION) {

                        host.hideCheckoutLoading();

                        ((MainActivity) host.mainActivityListener).showOrderDialog(customerProfile.getCustomer(), defaultDeliveryAddress, customerProfile.getAddresses());

                        return;
                    }

                    if (rememberAddress) {

                        host.checkoutShopify(context, host.cartProducts, customerProfile.getAddresses(), host.acceptTermsCheckBox.isChecked());

                    } else {

                        host.checkoutLegacy(context, host.cartProducts, customerProfile.getAddresses());
                    }

                    // Returning here keeps the fallback toast below from appearing after checkout
                    // has started.
                    return;

                } else {

                    host.hideCheckoutLoading();

                    // Addresses exist but a default is missing, and the two flags mark which one;
                    // a billing default with no delivery default gives (false, true).
                    if (customerProfile.getAddresses() != null && !customerProfile.getAddresses().isEmpty()) {

                        ((MainActivity) host.mainActivityListener).showConfirmDialog(defaultBillingAddress == null, defaultDeliveryAddress == null);

                        return;

                    } else {

                        ((MainActivity) host.mainActivityListener).showOptionsDialog(customerProfile.getCustomer(), customerProfile.getAddresses(), NavigationAction.NONE);

                        return;
                    }
                }
            }
        }

        // Reached for unusable replies or a profile without a customer; the parsed messages are
        // joined with a comma and line break, so [a, b] shows as two lines.
        host.hideCheckoutLoading();

        // 2131886788 is the string resource used as fallback error text
        Toaster.make(context, TextUtils.join(",\n", ErrorParser.parse(response, ResourceStrings.getText(2131886788)).getErrorMessage())).show();
    }

    @Override
    public void p(d_2 call, Throwable t) {

        if (call.r()) {
            return;
        }

        // The throwable is logged before the indicator is hidden, and only the fallback text is
        // shown because no parsed server message exists on this path.
        ErrorLogger.log(t, t);

        host.hideCheckoutLoading();

        Toaster.make(context, ResourceStrings.getText(2131886788)).show();
    }

}
