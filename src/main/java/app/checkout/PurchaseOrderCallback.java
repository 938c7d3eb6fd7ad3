/*
 * Applies the reply to a CheckoutFragment request whose result is a PurchaseOrder2, and rolls the
 * fragment back when that request fails. Both g and p stop when call.r() is true. Otherwise each
 * calls CheckoutFragment.hidePlaceOrderProgress first. On a usable reply, g sets the
 * cash-on-delivery flag and the place-order button text from the reply, then updates totals from
 * the reply while keeping the adapter's current delivery methods. On an error reply, and in p, the
 * adapter selection is cleared. The totals are then re-applied from owner.purchaseOrderData with
 * both delivery cost values set to 0.0.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.model.checkout.PurchaseOrder;
import app.model.checkout.PurchaseOrder2;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

public final class PurchaseOrderCallback implements Z6.g_2 {
    public final CheckoutFragment owner;
    public final Context context;

    public PurchaseOrderCallback(CheckoutFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void g(Z6.d_2 call, Z6.Q_2 response) {
        // When call.r() is true neither progress, button text, selection nor totals change.
        if (call.r()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        CheckoutFragment owner = this.owner;
        CheckoutFragment.hidePlaceOrderProgress(owner);
        PurchaseOrder2 purchaseOrder;
        // response.b is used only when response.a.e() is true and it is non-null; any other reply
        // takes the rollback path below.
        if (response.a.e() && (purchaseOrder = (PurchaseOrder2) response.b) != null) {
            // isSkipPaymentPage from the reply sets the flag, and the flag then picks which of two
            // resource texts the place-order button shows.
            owner.isCashOnDeliverySelected = purchaseOrder.isSkipPaymentPage();
            owner.placeOrderButton.setText(ResourceStrings.getText(owner.isCashOnDeliverySelected ? 2131886196 : 2131886662));
            long purchaseOrderId = purchaseOrder.getPurchaseOrderId();
            String purchaseOrderIdentifier = purchaseOrder.getPurchaseOrderIdentifier();
            double deliveryCostsInclVat = purchaseOrder.getDeliveryCostsInclVat();
            double deliveryCostsExclVat = purchaseOrder.getDeliveryCostsExclVat();
            double discountAmountInclVat = purchaseOrder.getDiscountAmountInclVat();
            double discountAmountExclVat = purchaseOrder.getDiscountAmountExclVat();
            ArrayList<PurchaseOrder.CustomAmount> customAmounts = purchaseOrder.getCustomAmounts();
            double subtotalAmountInclVat = purchaseOrder.getSubtotalAmountInclVat();
            double subtotalAmountExclVat = purchaseOrder.getSubtotalAmountExclVat();
            ArrayList<PurchaseOrder.TaxAmount> taxAmounts = purchaseOrder.getTaxAmounts();
            double totalAmountInclVat = purchaseOrder.getTotalAmountInclVat();
            double totalAmountExclVat = purchaseOrder.getTotalAmountExclVat();
            // Delivery methods come from the adapter's current items, not the reply, so the list
            // on screen is passed to updateOrderTotals unchanged.
            ArrayList<PurchaseOrder.DeliveryMethod> deliveryMethods = owner.deliveryAdapter.items;
            // All amounts, including delivery costs, come from the reply; the final argument is
            // always null.
            this.owner.updateOrderTotals(purchaseOrderId, purchaseOrderIdentifier, deliveryCostsInclVat, deliveryCostsExclVat, discountAmountInclVat, discountAmountExclVat, customAmounts, subtotalAmountInclVat, subtotalAmountExclVat, totalAmountInclVat, totalAmountExclVat, taxAmounts, deliveryMethods, null);
            return;
        }
        // The parsed error messages are joined with a comma and a line break and toasted; the same
        // resource text is the fallback here and the toast in p.
        String[] errorString = ErrorParser.parse(response, ResourceStrings.getText(2131886718)).getErrorMessage();
        String message = TextUtils.join(",\n", errorString);
        Toaster.make(this.context, message).show();
        // Clearing the selection before re-applying the totals leaves no delivery method chosen.
        owner.deliveryAdapter.clearSelection();
        // The rollback reads every value from owner.purchaseOrderData, the fragment's stored
        // order, instead of from the failed reply.
        long purchaseOrderId = owner.purchaseOrderData.getPurchaseOrderId();
        String purchaseOrderIdentifier = owner.purchaseOrderData.getPurchaseOrderIdentifier();
        double discountAmountInclVat = owner.purchaseOrderData.getDiscountAmountInclVat();
        double discountAmountExclVat = owner.purchaseOrderData.getDiscountAmountExclVat();
        ArrayList<PurchaseOrder.CustomAmount> customAmounts = owner.purchaseOrderData.getCustomAmounts();
        double subtotalAmountInclVat = owner.purchaseOrderData.getSubtotalAmountInclVat();
        double subtotalAmountExclVat = owner.purchaseOrderData.getSubtotalAmountExclVat();
        ArrayList<PurchaseOrder.TaxAmount> taxAmounts = owner.purchaseOrderData.getTaxAmounts();
        double totalAmountInclVat = owner.purchaseOrderData.getTotalAmountInclVat();
        double totalAmountExclVat = owner.purchaseOrderData.getTotalAmountExclVat();
        ArrayList<PurchaseOrder.DeliveryMethod> deliveryMethods = owner.purchaseOrderData.getDeliveryMethods();
        // Both delivery cost values are forced to 0.0, while subtotal, total, discount, tax and
        // custom amounts keep their stored values without being recomputed.
        owner.updateOrderTotals(purchaseOrderId, purchaseOrderIdentifier, 0.0, 0.0, discountAmountInclVat, discountAmountExclVat, customAmounts, subtotalAmountInclVat, subtotalAmountExclVat, totalAmountInclVat, totalAmountExclVat, taxAmounts, deliveryMethods, null);
    }

    @Override
    public void p(Z6.d_2 call, Throwable throwable) {
        if (call.r()) {
            return;
        }
        // Transport failures take the same rollback as an error reply: log, hide the place-order
        // progress, toast, clear the selection and re-apply the stored totals.
        app.logging.ErrorLogger.log(throwable, throwable);
        CheckoutFragment owner = this.owner;
        CheckoutFragment.hidePlaceOrderProgress(owner);
        String message = ResourceStrings.getText(2131886718);
        Toaster.make(this.context, message).show();
        owner.deliveryAdapter.clearSelection();
        long purchaseOrderId = owner.purchaseOrderData.getPurchaseOrderId();
        String purchaseOrderIdentifier = owner.purchaseOrderData.getPurchaseOrderIdentifier();
        double discountAmountInclVat = owner.purchaseOrderData.getDiscountAmountInclVat();
        double discountAmountExclVat = owner.purchaseOrderData.getDiscountAmountExclVat();
        ArrayList<PurchaseOrder.CustomAmount> customAmounts = owner.purchaseOrderData.getCustomAmounts();
        double subtotalAmountInclVat = owner.purchaseOrderData.getSubtotalAmountInclVat();
        double subtotalAmountExclVat = owner.purchaseOrderData.getSubtotalAmountExclVat();
        ArrayList<PurchaseOrder.TaxAmount> taxAmounts = owner.purchaseOrderData.getTaxAmounts();
        double totalAmountInclVat = owner.purchaseOrderData.getTotalAmountInclVat();
        double totalAmountExclVat = owner.purchaseOrderData.getTotalAmountExclVat();
        ArrayList<PurchaseOrder.DeliveryMethod> deliveryMethods = owner.purchaseOrderData.getDeliveryMethods();
        // Matches the rollback in g: stored totals with delivery costs at 0.0 and the stored
        // delivery-method list.
        owner.updateOrderTotals(purchaseOrderId, purchaseOrderIdentifier, 0.0, 0.0, discountAmountInclVat, discountAmountExclVat, customAmounts, subtotalAmountInclVat, subtotalAmountExclVat, totalAmountInclVat, totalAmountExclVat, taxAmounts, deliveryMethods, null);
    }
}
