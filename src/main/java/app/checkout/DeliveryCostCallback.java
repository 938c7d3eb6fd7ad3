/*
 * Applies a PurchaseOrder3 reply to the owning CheckoutFragment. g refills the fragment's delivery
 * adapter and forwards every amount in the reply to updateOrderTotals, or toasts an error message.
 * p logs the Throwable it gets and toasts a fixed resource text. Both methods stop at once when
 * call.r() is true; otherwise each calls CheckoutFragment.hideDiscountProgress before any other UI
 * work.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.model.checkout.PurchaseOrder;
import app.model.checkout.PurchaseOrder3;
import app.ui.click.DeliveryMethodAdapter;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

public final class DeliveryCostCallback implements Z6.g_2 {
    public final CheckoutFragment owner;
    public final Context context;

    public DeliveryCostCallback(CheckoutFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void g(Z6.d_2 call, Z6.Q_2 response) {
        // When call.r() is true nothing below runs, so the progress is not hidden and no toast is
        // shown.
        if (call.r()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        CheckoutFragment.hideDiscountProgress(this.owner);
        PurchaseOrder3 body;
        // The assignment inside the test keeps response.b, cast to PurchaseOrder3, only when
        // response.a.e() is true. A false test or a null response.b falls through to the error
        // toast.
        if (response.a.e() && (body = (PurchaseOrder3) response.b) != null) {
            DeliveryMethodAdapter adapter = this.owner.deliveryAdapter;
            // The adapter is refilled before the totals are applied. updateOrderTotals gets the
            // list from a second getDeliveryMethods() call as its thirteenth argument.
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
            // Delivery costs come straight from the reply here, unlike PurchaseOrderCallback's
            // failure path, which passes 0.0 for both; the last argument is always null.
            this.owner.updateOrderTotals(purchaseOrderId, purchaseOrderIdentifier, deliveryCostsInclVat, deliveryCostsExclVat, discountAmountInclVat, discountAmountExclVat, customAmounts, subtotalAmountInclVat, subtotalAmountExclVat, totalAmountInclVat, totalAmountExclVat, taxAmounts, deliveryMethods, null);
            return;
        }
        // The same resource text is the fallback argument to ErrorParser.parse here and the whole
        // toast in p. The parsed messages are joined with a comma and a line break, so messages A
        // and B show as "A," with B on the next line.
        String[] errorString = ErrorParser.parse(response, ResourceStrings.getText(2131886694)).getErrorMessage();
        String message = TextUtils.join(",\n", errorString);
        Toaster.make(this.context, message).show();
    }

    @Override
    public void p(Z6.d_2 call, Throwable throwable) {
        if (call.r()) {
            return;
        }
        // The Throwable is passed as both arguments to ErrorLogger.log before the progress is
        // hidden and the fixed text is toasted.
        app.logging.ErrorLogger.log(throwable, throwable);
        CheckoutFragment.hideDiscountProgress(this.owner);
        String message = ResourceStrings.getText(2131886694);
        Toaster.make(this.context, message).show();
    }
}
