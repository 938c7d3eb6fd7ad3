/*
 * Handles the cart-creation result on the thread of the fragment's handler. On success it reads
 * the cart's checkout id, checkout URL and total, builds a JSON purchase-order request with
 * customer, address, product and cart data, and enqueues it with OrderResultCallback. On failure,
 * or when the cart data is incomplete, it hides the loader and shows an order-failed toast.
 * ProductAddCallback creates and posts it, and the loader is hidden first, then shown again while
 * the order call runs.
 */
package app.product;

import android.content.Context;

import app.cart.CartFailure;
import app.cart.CartResult;
import app.cart.CartSuccess;
import app.cart.CartResponse;
import app.checkout.OrderResultCallback;
import app.codec.RequestBodyFactory;
import app.content.Toaster;
import app.content.UrlUtils;
import app.customer.CustomerProfile;
import http.JsonRequestBody;
import http.PatternHolder;
import app.checkout.JsonPayload;
import app.logging.ErrorLogger;
import media.MediaTypeUtil;
import app.network.api.ApiService2;
import app.response.BaseResponse;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutRunnable implements Runnable {
    public final BaseProductFragment fragment;
    public final CartResult result;
    public final ArrayList ids;
    public final long productId;
    public final int quantity;
    public final String variantId;
    public final Context context;

    public CheckoutRunnable(BaseProductFragment fragment, CartResult result, ArrayList ids, long productId, int quantity, String variantId, Context context) {
        this.fragment = fragment;
        this.result = result;
        this.ids = ids;
        this.productId = productId;
        this.quantity = quantity;
        this.variantId = variantId;
        this.context = context;
    }

    @Override
    public final void run() {
        String cartId;
        String checkoutUrl;
        double totalAmount;
        ArrayList ids = this.ids;

        long productId = this.productId;

        int quantity = this.quantity;
        String variantId = this.variantId;
        BaseProductFragment fragment = this.fragment;
        CartResult result = this.result;
        // Only CartSuccess and CartFailure are handled; any other CartResult does nothing and
        // leaves the loader as it was.
        boolean success = result instanceof CartSuccess;
        Context context = this.context;
        if (success) {
            // The success payload is read as a CartResponse through the data field of the wrapped
            // BaseResponse.
            CartResponse response = (CartResponse) ((BaseResponse) ((CartSuccess) result).response.data);
            if (response != null && response.getData() != null) {
                response.getData().getCart();
            }
            OptionalModuleUtils.warmUpFirst();
            fragment.hideLoader();
            // Every link from the response down to the summary amount must be present; any null
            // ends the flow with the order-failed toast, before the loader is shown again.
            if (response == null || response.getData() == null || response.getData().getCart() == null || response.getData().getCart().getCheckout() == null || response.getData().getCart().getTotals() == null || response.getData().getCart().getTotals().getSummary() == null || response.getData().getCart().getTotals().getSummary().getAmount() == null) {
                Toaster.make(context, ResourceStrings.getText(R.string.creating_order_failed)).show();
                return;
            }
            cartId = response.getData().getCart().getCheckout().id;
            // The checkout URL is read by key from the cart object and cast to String.
            checkoutUrl = (String) response.getData().getCart().get("checkoutUrl");
            // The parsed total goes both into the request and to OrderResultCallback.
            totalAmount = UrlUtils.parseAmount(response.getData().getCart().getTotals().getSummary().getAmount());
            fragment.showLoader();
            JSONObject requestData = new JSONObject();
            try {
                // Customer id, identifier and default address ids are sent only for a logged-in
                // user; guests send only product and cart data.
                if (PreferenceStore.isLoggedIn()) {
                    JSONObject customerObject = new JsonPayload();
                    customerObject.put("customerid", PreferenceStore.getCustomerId());
                    customerObject.put("customeridentifier", PreferenceStore.getCustomerIdentifier());
                    requestData.put("customer", customerObject);
                    CustomerProfile.CustomerAddress defaultBillingAddress = CheckoutUtils.findDefaultBillingAddress(ids);
                    CustomerProfile.CustomerAddress defaultDeliveryAddress = CheckoutUtils.findDefaultDeliveryAddress(ids);
                    Object obj = null;
                    // org.json removes a key whose value is put as null, so a missing default
                    // address leaves that key out of the request.
                    requestData.put("billingaddressid", defaultBillingAddress == null ? null : defaultBillingAddress.getId());
                    if (defaultDeliveryAddress != null) {
                        obj = defaultDeliveryAddress.getId();
                    }
                    requestData.put("deliveryaddressid", obj);
                }
                JSONArray productsArray = new JSONArray();
                JSONObject productObject = new JsonPayload();
                productObject.put("id", productId);
                productObject.put("numberofitems", quantity);
                // variantid is sent only when the variant id has non-blank text.
                if (variantId != null && !variantId.trim().isEmpty()) {
                    productObject.put("variantid", variantId);
                }
                productsArray.put(productObject);
                requestData.put("products", productsArray);
                // Cart id, checkout URL and total from the cart response are grouped under
                // shopifycart.
                JSONObject cartSheetObject = new JsonPayload();
                cartSheetObject.put("cartid", cartId);
                cartSheetObject.put("checkouturl", checkoutUrl);
                cartSheetObject.put("totalamount", totalAmount);
                requestData.put("shopifycart", cartSheetObject);
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }

            String requestJson = requestData.toString();
            Pattern mediaTypePattern = PatternHolder.PATTERN;
            // The body is sent as UTF-8 JSON. The call is kept in fragment.pendingCall, and its
            // result goes to OrderResultCallback with the total and checkout URL.
            JsonRequestBody requestBodyJson = RequestBodyFactory.create(requestJson, MediaTypeUtil.parse("application/json; charset=utf-8"));
            (fragment.pendingCall = ApiService2.create(0, false).createPurchaseOrder(requestBodyJson)).enqueue(new OrderResultCallback(fragment, context, totalAmount, checkoutUrl, 1));
        } else if (result instanceof CartFailure) {
            // Failure path: the error is recorded in Crashlytics, the loader is hidden, and the
            // same order-failed toast is shown as for incomplete cart data.
            Throwable error = ((CartFailure) result).error;
            error.getMessage();
            OptionalModuleUtils.warmUpThird();
            FirebaseCrashlytics.getInstance().recordException(error);
            fragment.hideLoader();
            Toaster.make(context, ResourceStrings.getText(R.string.creating_order_failed)).show();
        }
    }
}
