/*
 * Handles the reply to placing a purchase order from CheckoutFragment. Both g and p return at once
 * when call.r() is true, and they hide only the page progress. When resp.a.e() is true and the
 * PurchaseOrder body is non-null, g logs the order as two analytics events. It then reduces the
 * order to its id and identifier on the fragment and hands it to MainActivity.handlePaymentResult.
 * Every other outcome toasts an error and goes back one screen.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.content.AnalyticsLogger;
import app.content.ErrorParser;
import app.content.Toaster;
import app.logging.ErrorLogger;
import app.model.checkout.PurchaseOrder;
import app.state.AppState;

import java.util.concurrent.atomic.AtomicReference;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class PurchaseCallback implements Z6.g_2 
{
    public final CheckoutFragment presenter;
    public final Context context;
    public final double value;
    public final String orderIdentifier;

    public PurchaseCallback(CheckoutFragment fragment, Context ctx, 
                             double value, String orderIdentifier) 
    {
        this.presenter = fragment;
        this.context = ctx;
        this.value = value;
        this.orderIdentifier = orderIdentifier;
    }

    @Override
    public void g(Z6.d_2 call, Z6.Q_2 resp) 
    {
        if (call.r()) return;

        OptionalModuleUtils.warmUpFirst();
        CheckoutFragment f = this.presenter;

        f.hidePageProgress();

        t6.F_2 success = resp.a;
        if (success.e()) {
            PurchaseOrder body = (PurchaseOrder) resp.b;
            if (body != null) {
                Context ctx = this.context;

                // log begin_checkout
                Bundle params = new Bundle();
                // Both events carry the same value and currency, each in its own Bundle.
                params.putDouble("value", this.value);
                params.putString("currency", StoreConfig.getCurrencyCode());
                AnalyticsLogger.logEvent(ctx, "begin_checkout", params);

                // log purchase
                Bundle params2 = new Bundle();
                params2.putDouble("value", this.value);
                params2.putString("currency", StoreConfig.getCurrencyCode());
                AnalyticsLogger.logEvent(ctx, "purchase", params2);

                // build result order
                PurchaseOrder result = new PurchaseOrder(
                        body.getPurchaseOrderId(),
                        body.getPurchaseOrderIdentifier(),
                        0.0, 0.0, 0.0, 0.0,
                        null,
                        0.0, 0.0, 0.0, 0.0,
                        null, null, null
                );
                f.purchaseOrderData = result;

                AtomicReference ref = AppState.current;
                // One timestamp is both stored as paymentLeavingTimeMs and passed to
                // handlePaymentResult, so the two agree. PaymentStatusCallback later passes the
                // stored value on, together with paymentOrderId, which is cleared here.
                long now = System.currentTimeMillis();
                f.paymentLeavingTimeMs = now;
                f.paymentOrderId = null;
                f.isOrderSubmitted = true;

                MainActivity listener = f.checkoutListener;
                String idStr = String.valueOf(f.purchaseOrderData.getPurchaseOrderId());
                String idf = body.getPurchaseOrderIdentifier();
                ((MainActivity) listener).handlePaymentResult(
                        this.orderIdentifier, null, idStr, idf, now);
                return;
            }
        }

        // Reached when resp.a.e() is false or the body is null. After the toast the screen goes
        // back one step, as it does in p.
        String[] errors = ErrorParser.parse(resp, ResourceStrings.getText(2131886233)).getErrorMessage();
        Toaster.make(this.context, TextUtils.join(",\n", errors)).show();
        ((MainActivity) f.checkoutListener).onBackPressed();
    }

    @Override
    public void p(Z6.d_2 call, Throwable throwable) 
    {
        if (call.r()) return;

        ErrorLogger.log(throwable, throwable);
        CheckoutFragment f = this.presenter;
        f.hidePageProgress();

        String msg = ResourceStrings.getText(2131886233);
        Toaster.make(this.context, msg).show();
        ((MainActivity) f.checkoutListener).onBackPressed();
    }
}
