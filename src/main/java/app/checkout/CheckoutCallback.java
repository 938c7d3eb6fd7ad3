/*
 * Handles the result of the place-order request. A successful response with a body refreshes the
 * checkout fragment's delivery list and totals from the returned PurchaseOrderWithLoyalty. The
 * callback then either opens the in-app payment page or checks payment status. An unsuccessful
 * response, an empty body or a thrown error shows a toast and triggers back navigation on the host
 * MainActivity. Both callbacks return at once when call.r() is true, and otherwise hide the
 * place-order progress before doing anything else visible.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.filtercache.AppCache;
import app.logging.ErrorLogger;
import app.model.checkout.PurchaseOrder;
import app.model.checkout.PurchaseOrderWithLoyalty;
import app.ui.click.DeliveryMethodAdapter;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Reaches the checkout fragment two ways: directly through checkoutFragment, and through
 * fragmentHolder.target cast to CheckoutFragment. Totals are written through the first, while
 * payment routing and back navigation read the second.
 */
public final class CheckoutCallback implements Z6.g_2 {
    public final Context context;
    public final CheckoutFragment checkoutFragment;
    /**
     * Supplies target, which is cast to CheckoutFragment, and context, which is cast to Context
     * for checkPaymentStatus.
     */
    public final ResultHandler fragmentHolder;
    public CheckoutCallback(CheckoutFragment checkoutFragment, Context context, ResultHandler fragmentHolder) {
        this.checkoutFragment = checkoutFragment;
        this.context = context;
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void g(Z6.d_2 call, Z6.Q_2 response) {
        // When call.r() is true, nothing happens: no progress hiding, no toast and no navigation.
        if (call.r()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        CheckoutFragment checkoutFragment = this.checkoutFragment;
        // Hidden before branching, so the progress is cleared on the success path and on the error
        // fall-through alike.
        CheckoutFragment.hidePlaceOrderProgress(checkoutFragment);
        boolean success = response.a.e();
        CheckoutFragment checkout = (CheckoutFragment) fragmentHolder.target;
        // Success needs response.a.e() to be true and a non-null body. Every other case drops out
        // of both ifs to the error toast at the end.
        if (success) {
            Object body = response.b;
            if (body != null) {
                DeliveryMethodAdapter adapter = checkoutFragment.deliveryAdapter;
                PurchaseOrderWithLoyalty order = (PurchaseOrderWithLoyalty) body;
                // getDeliveryMethods(false) is called again below for updateOrderTotals, so the
                // adapter and the totals each get their own call's result.
                adapter.setItems(order.getDeliveryMethods(false));
                long purchaseOrderId = order.getPurchaseOrderId();
                String purchaseOrderIdentifier = order.getPurchaseOrderIdentifier();
                double deliveryCostsInclVat = order.getDeliveryCostsInclVat();
                double deliveryCostsExclVat = order.getDeliveryCostsExclVat();
                double discountAmountInclVat = order.getDiscountAmountInclVat();
                double discountAmountExclVat = order.getDiscountAmountExclVat();
                ArrayList<PurchaseOrder.CustomAmount> customAmounts = order.getCustomAmounts();
                double subtotalAmountInclVat = order.getSubtotalAmountInclVat();
                double subtotalAmountExclVat = order.getSubtotalAmountExclVat();
                ArrayList<PurchaseOrder.TaxAmount> taxAmounts = order.getTaxAmounts();
                double totalAmountInclVat = order.getTotalAmountInclVat();
                double totalAmountExclVat = order.getTotalAmountExclVat();
                ArrayList<PurchaseOrder.DeliveryMethod> deliveryMethods = order.getDeliveryMethods(false);
                PurchaseOrder.Loyalty loyalty = order.getLoyalty();
                // Argument order differs from the read order above: taxAmounts comes after the two
                // total amounts. Same-typed double arguments that get swapped would still compile.
                this.checkoutFragment.updateOrderTotals(purchaseOrderId, purchaseOrderIdentifier, deliveryCostsInclVat, deliveryCostsExclVat, discountAmountInclVat, discountAmountExclVat, customAmounts, subtotalAmountInclVat, subtotalAmountExclVat, totalAmountInclVat, totalAmountExclVat, taxAmounts, deliveryMethods, loyalty);
                // The in-app payment page opens only when startup settings enable it and cash on
                // delivery is not selected. Otherwise the payment status is checked directly.
                if (AppCache.getStartupSettings().getGeneral().isShowInAppPaymentPage() && !checkout.isCashOnDeliverySelected) {
                    MainActivity host = checkout.checkoutListener;
                    // Amount and ids are read from checkout.purchaseOrderData as it stands after
                    // updateOrderTotals, not from the response body.
                    double paymentTotal = checkout.purchaseOrderData.getTotalAmountInclVat();
                    String orderId = String.valueOf(checkout.purchaseOrderData.getPurchaseOrderId());
                    String orderIdentifier = checkout.purchaseOrderData.getPurchaseOrderIdentifier();
                    MainActivity activity = (MainActivity) host;
                    activity.popBackStack(1);
                    // The two branches differ only in newInstance's first argument: true for the
                    // WEBVIEW payment flow, false for any other flow.
                    if (StoreConfig.getPaymentFlow2() == StartupConfig.AppSettings.PaymentFlow.WEBVIEW) {
                        activity.navigateTo(PaymentFragment.newInstance(true, null, paymentTotal, 0L, null, orderId, orderIdentifier), null);
                        return;
                    } else {
                        activity.navigateTo(PaymentFragment.newInstance(false, null, paymentTotal, 0L, null, orderId, orderIdentifier), null);
                        return;
                    }
                } else {
                    String orderId = String.valueOf(checkout.purchaseOrderData.getPurchaseOrderId());
                    String orderIdentifier = checkout.purchaseOrderData.getPurchaseOrderIdentifier();
                    checkout.checkPaymentStatus((Context) fragmentHolder.context, orderId, orderIdentifier);
                    return;
                }
            }
        }
        // The error text comes from ErrorParser, with creating_order_failed as the fallback.
        // Several messages are joined with ",\n", so ["A","B"] becomes "A,\nB".
        String message = TextUtils.join(",\n", ErrorParser.parse(response, ResourceStrings.getText(R.string.creating_order_failed)).getErrorMessage());
        Toaster.make(context, message).show();
        ((MainActivity) checkout.checkoutListener).onBackPressed();
    }

    @Override
    public final void p(Z6.d_2 call, Throwable e) {
        if (call.r()) {
            return;
        }
        // The throwable is passed as both arguments.
        ErrorLogger.log(e, e);
        CheckoutFragment.hidePlaceOrderProgress(this.checkoutFragment);
        // Thrown errors always show the generic creating_order_failed text; no response parsing is
        // possible here.
        String message = ResourceStrings.getText(R.string.creating_order_failed);
        Toaster.make(context, message).show();
        ((MainActivity) ((CheckoutFragment) fragmentHolder.target).checkoutListener).onBackPressed();
    }
}
