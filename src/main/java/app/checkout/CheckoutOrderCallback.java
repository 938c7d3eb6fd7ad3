/*
 * Handles the response to loading a purchase order for the checkout page, and ignores cancelled
 * calls. Otherwise it hides the page progress first. A failure then shows the parsed errors and
 * backs out of the page. A success logs an analytics event, fills the delivery list and totals on
 * the fragment, and selects the delivery method automatically when there is exactly one and it has
 * no options.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.click.DeliveryMethodAdapter;
import app.content.AnalyticsLogger;
import app.content.ErrorParser;
import app.content.Toaster;
import app.logging.ErrorLogger;
import app.model.checkout.PurchaseOrder;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class CheckoutOrderCallback implements ResultCallback {
    public final CheckoutFragment fragment;
    public final Context context;

    public CheckoutOrderCallback(CheckoutFragment checkoutFragment, Context context) {
        this.fragment = checkoutFragment;
        this.context = context;
    }

    @Override
    public final void onResult(ApiCall apiCall, ApiResponse result) {
        if (!apiCall.isCancelled()) {
            OptionalModuleUtils.warmUpFirst();
            CheckoutFragment checkoutFragment = this.fragment;
            checkoutFragment.hidePageProgress();
            // A successful status with null data also counts as failure; the error messages are
            // joined with a comma and newline, fall back to a fixed resource text, and the host
            // activity's back press then leaves the page.
            if (!result.status.isSuccessful() || result.data == null) {
                Toaster.make(this.context, TextUtils.join(",\n", ErrorParser.parse(result, ResourceStrings.getText(2131886233)).getErrorMessage())).show();
                ((MainActivity) checkoutFragment.checkoutListener).onBackPressed();
                return;
            }
            PurchaseOrder purchaseOrderData = (PurchaseOrder) result.data;
            Bundle bundle = new Bundle();
            // The event value is the order total including VAT, paired with the store's configured
            // currency code.
            bundle.putDouble("value", purchaseOrderData.getTotalAmountInclVat());
            bundle.putString("currency", StoreConfig.getCurrencyCode());
            AnalyticsLogger.logEvent(this.context, "begin_checkout", bundle);
            // Delivery items are set on the adapter before the totals update, so the search below
            // runs over the list just loaded.
            checkoutFragment.deliveryAdapter.setItems(purchaseOrderData.getDeliveryMethods());
            checkoutFragment.updateOrderTotals(purchaseOrderData.getPurchaseOrderId(), purchaseOrderData.getPurchaseOrderIdentifier(), purchaseOrderData.getDeliveryCostsInclVat(), purchaseOrderData.getDeliveryCostsExclVat(), purchaseOrderData.getDiscountAmountInclVat(), purchaseOrderData.getDiscountAmountExclVat(), purchaseOrderData.getCustomAmounts(), purchaseOrderData.getSubtotalAmountInclVat(), purchaseOrderData.getSubtotalAmountExclVat(), purchaseOrderData.getTotalAmountInclVat(), purchaseOrderData.getTotalAmountExclVat(), purchaseOrderData.getTaxAmounts(), purchaseOrderData.getDeliveryMethods(), purchaseOrderData.getLoyalty());
            // Auto-selection applies only when there is exactly one delivery method and its
            // options list is null or empty.
            if (purchaseOrderData.getDeliveryMethods() != null && purchaseOrderData.getDeliveryMethods().size() == 1) {
                if (((PurchaseOrder.DeliveryMethod) purchaseOrderData.getDeliveryMethods().get(0)).getOptions() == null || ((PurchaseOrder.DeliveryMethod) purchaseOrderData.getDeliveryMethods().get(0)).getOptions().isEmpty()) {
                    DeliveryMethodAdapter deliveryMethodAdapter = checkoutFragment.deliveryAdapter;
                    String deliveryMethodId = ((PurchaseOrder.DeliveryMethod) purchaseOrderData.getDeliveryMethods().get(0)).getDeliveryMethodId();
                    // If no adapter item matches the id case-insensitively, selected stays 0 and
                    // the first item is chosen.
                    int selected = 0;
                    int i = 0;
                    while (i < deliveryMethodAdapter.items.size()) {
                        if (((PurchaseOrder.DeliveryMethod) deliveryMethodAdapter.items.get(i)).getDeliveryMethodId().equalsIgnoreCase(deliveryMethodId)) {
                            selected = i;
                            break;
                        }
                        i++;
                    }
                    // The adapter's current selection is passed as the old position and the found
                    // index as the new one.
                    deliveryMethodAdapter.setSelectedPosition(deliveryMethodAdapter.selectedPosition, selected);
                    CheckoutFragment checkoutFragment2 = deliveryMethodAdapter.presenter;
                    // Order options are then requested for the chosen method, with the order id
                    // and identifier read from the presenter's purchaseOrderData rather than from
                    // this response.
                    checkoutFragment2.updateOrderOptions(checkoutFragment2.requireContext(), checkoutFragment2.purchaseOrderData.getPurchaseOrderId(), checkoutFragment2.purchaseOrderData.getPurchaseOrderIdentifier(), deliveryMethodId, true, null);
                }
            }
        }
    }

    @Override
    public final void onError(ApiCall apiCall, Throwable th) {
        if (!apiCall.isCancelled()) {
            // On a thrown error the throwable is logged, the progress is hidden and a fixed error
            // text is shown, and the page is left by back press, as with a failed response.
            ErrorLogger.log(th, th);
            CheckoutFragment checkoutFragment = this.fragment;
            checkoutFragment.hidePageProgress();
            Toaster.make(this.context, ResourceStrings.getText(2131886233)).show();
            ((MainActivity) checkoutFragment.checkoutListener).onBackPressed();
        }
    }
}
