/*
 * Callback of the order request behind a browser checkout. Both paths ignore a cancelled call and
 * otherwise hide the activity's progress first. A successful reply with data stores the order's id
 * and identifier on the activity, then starts checkout with the order's total and URL. Any other
 * reply, or a thrown error, ends in a toast.
 */
package app.listeners;

import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.logging.ErrorLogger;
import app.model.checkout.PurchaseOrder;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Handles the guest order posted for a checkout in the browser: the order's checkout page is
 * opened with its total, or the errors are shown. A cancelled call is ignored.
 */
public final class BrowserOrderHandler implements ResultCallback {
    public final MainActivity activity;
    public final int kind;

    public BrowserOrderHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(ApiCall call, ApiResponse response) {
        // A cancelled call returns before hideProgress, so the progress indicator is left as it
        // is.
        if (call.isCancelled()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        activity.hideProgress();
        // A successful status that carries no data falls through to the error toast, just like a
        // failed status.
        if (response.status.isSuccessful() && response.data != null) {
            PurchaseOrder order = (PurchaseOrder) response.data;
            activity.setPurchaseOrder(order.getPurchaseOrderId(), order.getPurchaseOrderIdentifier());
            activity.startCheckout(order.getTotalAmountInclVat(), order.getCheckoutUrl(), false);
            return;
        }
        // The parsed messages are joined with a comma and a line break, so two messages A and B
        // show as "A," followed by "B" on the next line.
        Toaster.make(activity, TextUtils.join(",\n", ErrorParser.parse(response, ResourceStrings.getText(2131886233)).getErrorMessage())).show();
    }

    @Override
    public void onError(ApiCall call, Throwable t) {
        if (call.isCancelled()) {
            return;
        }
        // The throwable is passed as both the source and the error, as the one-argument form of
        // the logger does.
        ErrorLogger.log(t, t);
        activity.hideProgress();
        Toaster.make(activity, ResourceStrings.getText(2131886233)).show();
    }
}
