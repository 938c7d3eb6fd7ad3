/*
 * Follows the same steps as DeliveryCostCallback, but casts response.b to PurchaseOrderShipping
 * and uses its own resource text for errors. On a usable reply, g refills the owner's delivery
 * adapter and passes every amount, including the reply's delivery costs, to updateOrderTotals. g's
 * error branch and p only toast. Both g and p return early when call.r() is true, and both call
 * CheckoutFragment.hideDiscountProgress before changing anything else.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.model.checkout.PurchaseOrder;
import app.model.checkout.PurchaseOrderShipping;
import app.ui.click.DeliveryMethodAdapter;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

public final class DeliveryMethodCallback implements Z6.g_2 {
    public final CheckoutFragment owner;
    public final Context context;

    public DeliveryMethodCallback(CheckoutFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void g(Z6.d_2 call, Z6.Q_2 response) {
        // When call.r() is true the callback leaves the progress and the adapter untouched.
        if (call.r()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        CheckoutFragment.hideDiscountProgress(this.owner);
        PurchaseOrderShipping body;
        // Totals and the adapter are changed only when response.a.e() is true and response.b is
        // non-null; otherwise the parsed error is toasted and the fragment keeps its previous
        // totals.
        if (response.a.e() && (body = (PurchaseOrderShipping) response.b) != null) {
            DeliveryMethodAdapter adapter = this.owner.deliveryAdapter;
            // The same delivery-method list is read again below and handed to updateOrderTotals,
            // so the adapter and the totals see one reply.
            adapter.setItems(body.getDeliveryMethods());
            long purchaseOrderId = body.getPurchaseOrderId();
            String purchaseOrderIdentifier = body.getPurchaseOrderIdentifier();
            double deliveryCostsInclVat = body.getDeliveryCostsInclVat();
            double deliveryCostsExclVat = body.getDeliveryCostsExclVat();
            double discountAmountInclVat = body.getDiscountAmountInclVat();
            double discountAmountExclVat = body.getDiscountAmountExclVat();
            ArrayList<PurchaseOrder.CustomAmount> customAmounts = body.getCustomAmounts();
            double subtotalAmountInclVat = body.getSubtotalAmountInclVat();
            double subtotalAmountExclVat = body.getSubtotalAmountExclVat();
            ArrayList<PurchaseOrder.TaxAmount> taxAmounts = body.getTaxAmounts();
            double totalAmountInclVat = body.getTotalAmountInclVat();
            double totalAmountExclVat = body.getTotalAmountExclVat();
            ArrayList<PurchaseOrder.DeliveryMethod> deliveryMethods = body.getDeliveryMethods();
            this.owner.updateOrderTotals(purchaseOrderId, purchaseOrderIdentifier, deliveryCostsInclVat, deliveryCostsExclVat, discountAmountInclVat, discountAmountExclVat, customAmounts, subtotalAmountInclVat, subtotalAmountExclVat, totalAmountInclVat, totalAmountExclVat, taxAmounts, deliveryMethods, null);
            return;
        }
        // Each message from ErrorParser is separated by a comma and a line break; the resource
        // text doubles as the fallback and as p's toast.
        String[] errorString = ErrorParser.parse(response, ResourceStrings.getText(2131886791)).getErrorMessage();
        String message = TextUtils.join(",\n", errorString);
        Toaster.make(this.context, message).show();
    }

    @Override
    public void p(Z6.d_2 call, Throwable throwable) {
        if (call.r()) {
            return;
        }
        // Only transport-level failures reach here; the error is logged, then the progress is
        // hidden and the fixed text toasted, with totals left as they were.
        app.logging.ErrorLogger.log(throwable, throwable);
        CheckoutFragment.hideDiscountProgress(this.owner);
        String message = ResourceStrings.getText(2131886791);
        Toaster.make(this.context, message).show();
    }
}
