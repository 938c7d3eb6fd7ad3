/*
 * Applies the server's purchase-order reply to CheckoutFragment. On success it refreshes the
 * delivery-method list and clears the address-modified flag. It then passes the totals, taxes and
 * custom amounts to updateOrderTotals and calls updateAddresses with the payment methods given at
 * construction. A failed reply or a thrown error shows a toast and leaves checkout through the
 * host's onBackPressed. Each path returns silently when apiCall.r() is true and otherwise hides
 * the page progress first.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import app.model.checkout.PurchaseOrder;
import app.model.checkout.PurchaseOrderWithLoyalty;
import app.logging.ErrorLogger;

import java.util.ArrayList;

public final class OrderCallback implements Z6.g_2 {

    public final CheckoutFragment orderFragment;
    public final Context context;
    /**
     * The delivery methods on screen when the request was made. They are compared against the
     * server's list and reused when equal.
     */
    public final ArrayList deliveryMethods;
    public final ArrayList paymentMethods;

    public OrderCallback(CheckoutFragment orderFragment, Context context, ArrayList deliveryMethods, ArrayList paymentMethods) {
        this.orderFragment = orderFragment;
        this.context = context;
        this.deliveryMethods = deliveryMethods;
        this.paymentMethods = paymentMethods;
    }

    @Override
    public final void g(Z6.d_2 apiCall, Z6.Q_2 response) {
        if (apiCall.r())
            return;

        nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils.warmUpFirst();
        CheckoutFragment orderFragment = this.orderFragment;
        // Hidden before branching, so the progress is gone on both the success and the error
        // branch.
        orderFragment.hidePageProgress();

        if (response.a.e() && response.b != null) {
            PurchaseOrderWithLoyalty purchaseOrder = (PurchaseOrderWithLoyalty) response.b;
            // The current list is kept (as a copy) only if the server's methods match and the
            // address is unchanged; otherwise the server list replaces it, with the method the
            // server holds selected.
            orderFragment.deliveryAdapter.setItems(
                    purchaseOrder.isDeliveryMethodsEquals(deliveryMethods) && !orderFragment.isAddressModified ?
                            (ArrayList) deliveryMethods.clone() :
                            purchaseOrder.getDeliveryMethods(false));
            // Cleared only after the adapter choice above has read it. The next reply therefore
            // keeps the current list only if the address has not changed again.
            orderFragment.isAddressModified = false;

            // update totals for every element in the view
            long purchaseOrderId = purchaseOrder.getPurchaseOrderId();
            String purchaseOrderIdentifier = purchaseOrder.getPurchaseOrderIdentifier();
            double deliveryCostsInclVat = purchaseOrder.getDeliveryCostsInclVat();
            double deliveryCostsExclVat = purchaseOrder.getDeliveryCostsExclVat();
            double discountAmountInclVat = purchaseOrder.getDiscountAmountInclVat();
            double discountAmountExclVat = purchaseOrder.getDiscountAmountExclVat();
            ArrayList<PurchaseOrder.CustomAmount> customAmounts = purchaseOrder.getCustomAmounts();
            double subtotalAmountInclVat = purchaseOrder.getSubtotalAmountInclVat();
            double subtotalAmountExclVat = purchaseOrder.getSubtotalAmountExclVat();
            double totalAmountInclVat = purchaseOrder.getTotalAmountInclVat();
            double totalAmountExclVat = purchaseOrder.getTotalAmountExclVat();
            ArrayList<PurchaseOrder.TaxAmount> taxAmounts = purchaseOrder.getTaxAmounts();
            // Chosen by method equality alone. When the lists are equal, the held list itself goes
            // to the totals, while the adapter above received a clone.
            ArrayList currentDeliveryMethods = !purchaseOrder.isDeliveryMethodsEquals(deliveryMethods) ? purchaseOrder.getDeliveryMethods(false) : deliveryMethods;

            // Fourteen values from the reply are passed in this fixed order. The VAT-inclusive and
            // VAT-exclusive figures come in pairs, so swapped arguments would still compile but
            // would misplace the amounts.
            orderFragment.updateOrderTotals(purchaseOrderId, purchaseOrderIdentifier, deliveryCostsInclVat, deliveryCostsExclVat, discountAmountInclVat, discountAmountExclVat, customAmounts, subtotalAmountInclVat, subtotalAmountExclVat, totalAmountInclVat, totalAmountExclVat, taxAmounts, currentDeliveryMethods, purchaseOrder.getLoyalty());
            // Runs after the totals update, with the payment methods captured at construction.
            orderFragment.updateAddresses(paymentMethods);
        } else {
            // Unsuccessful or empty replies show the parsed messages joined one per line, or the
            // fallback text, and then leave checkout.
            String message = TextUtils.join(",\n", ErrorParser.parse(response, nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886785)).getErrorMessage());
            Toaster.make(context, message).show();

            ((MainActivity) orderFragment.checkoutListener).onBackPressed();
        }
    }

    @Override
    public final void p(Z6.d_2 apiCall, Throwable t) {
        if (apiCall.r())
            return;

        // A transport failure is logged and shows only the fallback text before leaving checkout.
        ErrorLogger.log(t, t);

        CheckoutFragment orderFragment = this.orderFragment;
        orderFragment.hidePageProgress();

        String message = nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886785);
        Toaster.make(context, message).show();

        ((MainActivity) orderFragment.checkoutListener).onBackPressed();
    }

}
