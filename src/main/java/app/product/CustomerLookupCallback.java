/*
 * Handles the answer to a customer-profile request made before the fragment's product is added to
 * the cart. g checks the response, then either opens one of several MainActivity dialogs or adds
 * the product through one of two fragment methods picked by useAltFlow. The dialog depends on
 * which default billing or delivery address, or which required field, is missing. p handles a
 * failed request by logging it, hiding the loader and showing a toast. Both methods return at once
 * when call.r() is true.
 */
package app.product;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.customer.CustomerProfile;
import app.logging.ErrorLogger;
import app.model.catalog.Product2;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class CustomerLookupCallback implements Z6.g_2 {

    /**
     * The branches use this fragment's loader, product, quantity and callback; the callback is
     * cast to MainActivity for every dialog.
     */
    public final BaseProductFragment fragment;
    public final Context context;
    public final ArrayList items;
    /**
     * When true, the add path calls the alternative add-to-cart method instead of addToCart;
     * nothing else reads it.
     */
    public final boolean useAltFlow;

    public CustomerLookupCallback(BaseProductFragment fragment, Context context, ArrayList items, boolean useAltFlow) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        this.useAltFlow = useAltFlow;
    }

    @Override
    public final void g(Z6.d_2 call, Z6.Q_2 response) {
        // Returns before any UI work, so in this case the loader is not hidden by this callback.
        if(call.r()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();

        BaseProductFragment fragment = this.fragment;
        Context context = this.context;
        ArrayList items = this.items;

        boolean useAltFlow = this.useAltFlow;

        // Counts as a failure when response.a.e() is false, the body is null or the profile has no
        // customer. The toast joins every parsed error message with a comma and a line break.
        if (!response.a.e() || response.b == null || ((CustomerProfile) response.b).getCustomer() == null) {
            fragment.hideLoader();
            Toaster.make(context, TextUtils.join(",\n", ErrorParser.parse(response, ResourceStrings.getText(2131886788)).getErrorMessage())).show();

        } else {
            CustomerProfile profile = (CustomerProfile) response.b;
            // billingMissing starts true and shippingMissing starts false; only the confirm-dialog
            // branch below changes or reads them.
            boolean billingMissing = true;
            boolean shippingMissing = false;
            // All lookups run before the branching, so the field lists are built even on paths
            // that never read them.
            CustomerProfile.CustomerAddress billingAddress = CheckoutUtils.findDefaultBillingAddress(((CustomerProfile) response.b).getAddresses());
            CustomerProfile.CustomerAddress shippingAddress = CheckoutUtils.findDefaultDeliveryAddress(((CustomerProfile) response.b).getAddresses());
            ArrayList customerFields = CheckoutUtils.getUnfilledRequiredFields(((CustomerProfile) response.b).getCustomer(), StoreConfig.getRegisterFields(), StoreConfig.getRegisterBusinessFields());
            ArrayList billingFields = CheckoutUtils.getMissingRequiredFields(billingAddress, StoreConfig.getAddressEditFields());
            ArrayList shippingFields = CheckoutUtils.getMissingRequiredFields(shippingAddress, StoreConfig.getAddressEditFields());

            // Only the first unfilled customer field is checked. If it is a phone number, the
            // warning dialog wins over every address check.
            if (!customerFields.isEmpty() && ((StartupConfig.FormField) customerFields.get(0)).getFieldType() == StartupConfig.FormField.FieldType.PHONENUMBER) {
                fragment.hideLoader();
                ((MainActivity) fragment.callback).showWarningDialog((CustomerProfile) response.b);

            } else if (billingAddress == null || shippingAddress == null) {
                fragment.hideLoader();
                // With no saved addresses at all the options dialog opens. Otherwise the confirm
                // dialog is told which default is absent: a billing address found with no delivery
                // address gives (false, true).
                if (profile.getAddresses() == null || profile.getAddresses().isEmpty()) {
                    ((MainActivity) fragment.callback).showOptionsDialog(profile.getCustomer(), profile.getAddresses(), NavigationAction.NONE);
                } else {
                    if (billingAddress != null) {
                        billingMissing = false;
                    }
                    if (shippingAddress == null) {
                        shippingMissing = true;
                    }
                    ((MainActivity) fragment.callback).showConfirmDialog(billingMissing, shippingMissing);
                }
            } else if (billingFields.isEmpty() || ((StartupConfig.FormField) billingFields.get(0)).getFieldType() != StartupConfig.FormField.FieldType.REGION) {
                // Reached when the default billing address has no missing field, or its first
                // missing field is not REGION. If the delivery address's first missing field is
                // REGION, the order dialog opens for that address.
                if(!shippingFields.isEmpty() && ((StartupConfig.FormField) shippingFields.get(0)).getFieldType() == StartupConfig.FormField.FieldType.REGION) {
                    fragment.hideLoader();
                    ((MainActivity) fragment.callback).showOrderDialog(profile.getCustomer(), shippingAddress, profile.getAddresses());

                } else {
                    // This is the only path that leaves the loader showing. With no selected
                    // variant, an empty id is sent.
                    Product2.ProductVariant selectedVariant = fragment.getSelectedVariant(items);
                    String variantId = selectedVariant == null ? "" : selectedVariant.getId();

                    if (useAltFlow) {
                        fragment.addToCartShopify(context, fragment.product.getId(), fragment.getQuantity(), variantId, profile.getAddresses());
                    } else {
                        fragment.addToCart(context, fragment.product.getId(), fragment.getQuantity(), variantId, profile.getAddresses());
                    }
                }
            } else {
                // The billing address's first missing field is REGION; billing is checked before
                // delivery, so it wins when both qualify.
                fragment.hideLoader();
                ((MainActivity) fragment.callback).showOrderDialog(profile.getCustomer(), billingAddress, profile.getAddresses());
            }
        }
    }

    @Override
    public final void p(Z6.d_2 call, Throwable e) {
        if(call.r()) {
            return;
        }

        // The same throwable is passed as both arguments.
        ErrorLogger.log(e, e);
        this.fragment.hideLoader();

        // Failures show fixed resource text, unlike the response path, which parses the error
        // messages.
        String message = ResourceStrings.getText(2131886788);
        Context context = this.context;
        Toaster.make(context, message).show();
    }
}
