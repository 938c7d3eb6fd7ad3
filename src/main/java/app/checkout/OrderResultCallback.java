/*
 * Handles the response to creating a purchase order before checkout, for the cart screen in mode 0
 * or for a product screen in any other mode. Both modes run the same steps on their own fragment
 * type. They ignore cancelled calls and hide the loader. On success they record the order on the
 * host activity and start checkout; on failure they show a toast.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import m0.u_2;
import app.logging.ErrorLogger;
import app.model.checkout.PurchaseOrder;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import app.product.BaseProductFragment;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class OrderResultCallback implements ResultCallback {
    /**
     * The mode selects the fragment cast used in every callback, so a fragment of the wrong type
     * for its mode fails with ClassCastException.
     */
    public final int mode;
    public final u_2 fragment;
    public final Context context;
    /**
     * The amount and reference passed to startCheckout come from the caller, not from the
     * response.
     */
    public final double amount;
    public final String reference;

    public OrderResultCallback(u_2 baseFragment, Context context, double amount, String reference, int mode) {
        this.mode = mode;
        this.fragment = baseFragment;
        this.context = context;
        this.amount = amount;
        this.reference = reference;
    }

    @Override
    public final void onResult(ApiCall apiCall, ApiResponse result) {
        Context context = this.context;
        double d = this.amount;
        String str = this.reference;
        u_2 fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The order id and identifier are stored on the host activity before startCheckout
                // is called with the caller's amount, the reference and true.
                if (!apiCall.isCancelled()) {
                    OptionalModuleUtils.warmUpFirst();
                    ((CartFragment) fragment).hideCheckoutLoading();
                    // A successful status with null data is treated as failure and shows the
                    // parsed error messages joined by a comma and newline, or a fixed resource
                    // text.
                    if (!result.status.isSuccessful() || result.data == null) {
                        Toaster.make(context, TextUtils.join(",\n", ErrorParser.parse(result, ResourceStrings.getText(2131886233)).getErrorMessage())).show();
                    } else {
                        // The checkout page's result is the purchase order's payment status.
                        PurchaseOrder order = (PurchaseOrder) result.data;
                        ((MainActivity) ((CartFragment) fragment).mainActivityListener).setPurchaseOrder(order.getPurchaseOrderId(), order.getPurchaseOrderIdentifier());
                        ((MainActivity) ((CartFragment) fragment).mainActivityListener).startCheckout(d, str, true);
                    }
                }
                return;
            default:
                // This follows the same flow as mode 0, but the loader is hidden through
                // hideLoader and the host is reached through the fragment's callback field.
                if (!apiCall.isCancelled()) {
                    OptionalModuleUtils.warmUpFirst();
                    ((BaseProductFragment) fragment).hideLoader();
                    if (!result.status.isSuccessful() || result.data == null) {
                        Toaster.make(context, TextUtils.join(",\n", ErrorParser.parse(result, ResourceStrings.getText(2131886233)).getErrorMessage())).show();
                    } else {
                        // The checkout page's result is the purchase order's payment status.
                        PurchaseOrder order = (PurchaseOrder) result.data;
                        ((MainActivity) ((BaseProductFragment) fragment).callback).setPurchaseOrder(order.getPurchaseOrderId(), order.getPurchaseOrderIdentifier());
                        ((MainActivity) ((BaseProductFragment) fragment).callback).startCheckout(d, str, true);
                    }
                }
                return;
        }
    }

    @Override
    public final void onError(ApiCall apiCall, Throwable th) {
        Context context = this.context;
        u_2 fragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (!apiCall.isCancelled()) {
                    // On a thrown error the throwable is logged and a fixed error text is shown;
                    // unlike CheckoutOrderCallback, nothing navigates back.
                    ErrorLogger.log(th, th);
                    ((CartFragment) fragment).hideCheckoutLoading();
                    Toaster.make(context, ResourceStrings.getText(2131886233)).show();
                }
                return;
            default:
                if (!apiCall.isCancelled()) {
                    ErrorLogger.log(th, th);
                    ((BaseProductFragment) fragment).hideLoader();
                    Toaster.make(context, ResourceStrings.getText(2131886233)).show();
                }
                return;
        }
    }
}
