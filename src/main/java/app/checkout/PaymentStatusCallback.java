/*
 * Handles the payment-status reply for an order in CheckoutFragment, and carries the order id and
 * identifier to pass on. Both g and p return at once when call.r() is true; otherwise they first
 * hide the page and place-order progress. A status value goes to handlePurchaseOrderStatus along
 * with the leaving time and payment order id that PurchaseCallback stored on the fragment. Error
 * paths end in showStockErrors.
 */
package app.checkout;

import android.content.Context;

import app.content.ErrorParser;
import app.logging.ErrorLogger;
import app.model.checkout.PaymentStatusResponse;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class PaymentStatusCallback implements Z6.g_2 
{
    public final CheckoutFragment presenter;
    public final Context context;
    public final String orderId;
    public final String orderIdentifier;

    public PaymentStatusCallback(CheckoutFragment fragment, Context ctx, 
                                  String orderId, String orderIdentifier) 
    {
        this.presenter = fragment;
        this.context = ctx;
        this.orderId = orderId;
        this.orderIdentifier = orderIdentifier;
    }

    @Override
    public void g(Z6.d_2 call, Z6.Q_2 resp) 
    {
        if (call.r()) return;

        OptionalModuleUtils.warmUpFirst();
        CheckoutFragment f = this.presenter;
        f.hidePageProgress();
        CheckoutFragment.hidePlaceOrderProgress(f);

        t6.F_2 success = resp.a;
        if (success.e()) {
            PaymentStatusResponse body = (PaymentStatusResponse) resp.b;
            // A null body or a null payment status falls through without any visible feedback; a
            // status without a value shows its error message.
            if (body != null && body.getPaymentStatus() != null) {
                if (body.getPaymentStatus().getPaymentStatus() != null) {
                    f.checkoutListener.handlePurchaseOrderStatus(body.getPaymentStatus().getPaymentStatus(), f.paymentLeavingTimeMs, f.paymentOrderId, this.orderId, this.orderIdentifier, false);
                } else if (f.useShopifyCheckout) {
                    f.checkoutListener.onBackPressed();
                } else {
                    String err = body.getPaymentStatus().getErrorMessage();
                    // A blank message such as "  " trims to empty and is passed as null, the same
                    // as a missing one.
                    CheckoutFragment.showStockErrors(f, this.context, this.orderId, this.orderIdentifier,
                            err != null && !err.trim().isEmpty() ? new String[]{err} : null);
                }
            }
        } else {
            // When resp.a.e() is false, ErrorParser extracts the messages, with the payment-status
            // string as the fallback.
            String[] errors = ErrorParser.parse(resp, ResourceStrings.getText(R.string.error_loading_payment_status)).getErrorMessage();
            CheckoutFragment.showStockErrors(f, this.context, this.orderId, this.orderIdentifier, errors);
        }
    }

    @Override
    public void p(Z6.d_2 call, Throwable throwable) 
    {
        if (call.r()) return;
        ErrorLogger.log(throwable, throwable);
        CheckoutFragment f = this.presenter;
        f.hidePageProgress();
        CheckoutFragment.hidePlaceOrderProgress(f);
        // Passes null as the messages, as is done for a missing error message.
        CheckoutFragment.showStockErrors(f, this.context, this.orderId, this.orderIdentifier, null);
    }
}
