package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.logging.ErrorLogger;
import app.model.checkout.PurchaseOrder;
import app.product.BaseProductFragment;

import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Result of the product page's buy-now order: the purchase order made from one product opens
 * the payment page for that order; an error is shown as a toast. The kind is 15, the product
 * page's.
 */
public final class ProductAddCallbackRequest implements ResultCallback {
    public final BaseProductFragment fragment;
    public final Context context;
    public final int kind;

    public ProductAddCallbackRequest(BaseProductFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onResult(ApiCall call, ApiResponse response) {
        if (call.isCancelled()) {
            return;
        }
        // The loader hides first, on success and failure alike.
        fragment.hideLoader();
        if (response.status.isSuccessful() && response.data != null) {
            // Both calls below cast fragment.callback to MainActivity, so the page must be hosted
            // there.
            PurchaseOrder order = (PurchaseOrder) response.data;
            // The payment page reads the order's methods by its id and identifier.
            ((MainActivity) fragment.callback).setPurchaseOrder(order.getPurchaseOrderId(), order.getPurchaseOrderIdentifier());
            ((MainActivity) fragment.callback).startCheckout(order.getTotalAmountInclVat(), order.getCheckoutUrl(), false);
            return;
        }
        // Server messages, or the generic text when none can be parsed, are joined one per line.
        String[] errors = ErrorParser.parse(response, ResourceStrings.getText(2131886233)).getErrorMessage();
        Toaster.make(context, TextUtils.join(",\n", errors)).show();
    }

    @Override
    public final void onError(ApiCall call, Throwable t) {
        if (call.isCancelled()) {
            return;
        }
        ErrorLogger.log(t, t);
        fragment.hideLoader();
        // A failed request only shows the generic text and is not sent again.
        Toaster.make(context, ResourceStrings.getText(2131886233)).show();
    }
}
