/*
 * Turns the result of a cart checkout call into a purchase-order request. On success it checks the
 * payload, takes the cart id, checkout URL and total amount, and builds a JSON body. When the user
 * is logged in, the body holds customer ids, default address ids and the loyalty flag, and it
 * always holds products, any gift and the cart details. It then enqueues createPurchaseOrder with
 * an OrderResultCallback. On failure it records the error, hides loading and shows a toast, and a
 * result of any other type does nothing.
 */
package app.checkout;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.cart.CartFailure;
import app.cart.CartResult;
import app.cart.CartSuccess;
import app.cart.CartResponse;
import app.codec.RequestBodyFactory;
import app.content.Toaster;
import app.content.UrlUtils;
import app.customer.CustomerProfile;
import http.JsonRequestBody;
import http.PatternHolder;
import app.logging.ErrorLogger;
import media.MediaTypeUtil;
import app.network.api.ApiService2;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutSubmitTask implements Runnable {
    public final CartFragment fragment;
    public final Context context;
    public final CartResult result;
    /**
     * Used as the customer address list: the default billing and delivery addresses are looked up
     * in it.
     */
    public final ArrayList items;
    public final boolean redeemPoints;
    /**
     * The cart lines sent as products and gift in the request body.
     */
    public final ArrayList cartItems;

    public CheckoutSubmitTask(CartFragment fragment, CartResult result, ArrayList items, boolean redeemPoints, ArrayList cartItems, Context context) {
        this.fragment = fragment;
        this.result = result;
        this.items = items;
        this.redeemPoints = redeemPoints;
        this.cartItems = cartItems;
        this.context = context;
    }

    @Override
    public final void run() {
        ArrayList addresses = this.items;
        boolean redeem = this.redeemPoints;
        ArrayList cartItemList = this.cartItems;
        CartFragment cartFragment = this.fragment;
        CartResult cartResult = this.result;
        if (cartResult instanceof CartSuccess) {
            CartResponse checkoutPayload = (CartResponse) ((CartSuccess) cartResult).response.data;
            if (checkoutPayload != null && checkoutPayload.getData() != null) {
                checkoutPayload.getData().getCart();
            }
            OptionalModuleUtils.warmUpFirst();
            // Loading is hidden before validation, so a failed check does not leave the indicator
            // showing. It is shown again below for the second request.
            cartFragment.hideCheckoutLoading();
            // A null anywhere along the chain down to the summary amount stops here with a toast,
            // and no order request is sent.
            if (checkoutPayload == null || checkoutPayload.getData() == null || checkoutPayload.getData().getCart() == null
                    || checkoutPayload.getData().getCart().getCheckout() == null
                    || checkoutPayload.getData().getCart().getTotals() == null
                    || checkoutPayload.getData().getCart().getTotals().getSummary() == null
                    || checkoutPayload.getData().getCart().getTotals().getSummary().getAmount() == null) {
                Toaster.make(this.context, ResourceStrings.getText(R.string.creating_order_failed)).show();
                return;
            }
            String cartId = checkoutPayload.getData().getCart().getCheckout().id;
            String checkoutUrl = (String) checkoutPayload.getData().getCart().get("checkoutUrl");
            // The summary amount is parsed to a double. This value goes both into the body and to
            // the callback.
            double totalAmount = UrlUtils.parseAmount(checkoutPayload.getData().getCart().getTotals().getSummary().getAmount());
            cartFragment.showCheckoutLoading();
            JSONObject jsonBody = new JSONObject();
            try {
                // Guest orders leave out the customer, address and loyalty sections entirely.
                if (PreferenceStore.isLoggedIn()) {
                    JSONObject jsonBody2 = new JSONObject();
                    jsonBody2.put("customerid", PreferenceStore.getCustomerId());
                    jsonBody2.put("customeridentifier", PreferenceStore.getCustomerIdentifier());
                    jsonBody.put("customer", jsonBody2);
                    CustomerProfile.CustomerAddress billingAddress = CheckoutUtils.findDefaultBillingAddress(addresses);
                    CustomerProfile.CustomerAddress deliveryAddress = CheckoutUtils.findDefaultDeliveryAddress(addresses);
                    String billingAddressId;
                    if (billingAddress == null) {
                        billingAddressId = null;
                    } else {
                        billingAddressId = billingAddress.getId();
                    }
                    // In org.json, putting a null value removes the key, so a missing default
                    // address leaves its key out of the body.
                    jsonBody.put("billingaddressid", billingAddressId);
                    String deliveryAddressId = null;
                    if (deliveryAddress != null) {
                        deliveryAddressId = deliveryAddress.getId();
                    }
                    jsonBody.put("deliveryaddressid", deliveryAddressId);
                    JSONObject jsonBody3 = new JSONObject();
                    jsonBody3.put("redeempoints", redeem);
                    jsonBody.put("loyalty", jsonBody3);
                }
                JSONArray products = new JSONArray();
                Iterator iterator = cartItemList.iterator();
                while (iterator.hasNext()) {
                    CartItem cartItem = (CartItem) iterator.next();
                    // Each non-gift line becomes a product entry. Each gift line overwrites the
                    // single "gift" object, so with two gifts only the last one is sent.
                    if (!cartItem.isGift()) {
                        JSONObject jsonBody4 = new JSONObject();
                        jsonBody4.put("id", cartItem.getId());
                        jsonBody4.put("numberofitems", cartItem.getQuantity());
                        // The variant id is sent only when it is non-blank after trimming.
                        if (!cartItem.getSelectedVariantId().trim().isEmpty()) {
                            jsonBody4.put("variantid", cartItem.getSelectedVariantId());
                        }
                        products.put(jsonBody4);
                    } else {
                        JSONObject jsonBody5 = new JSONObject();
                        jsonBody5.put("giftid", cartItem.getGiftId());
                        jsonBody5.put("productid", cartItem.getId());
                        jsonBody.put("gift", jsonBody5);
                    }
                }
                jsonBody.put("products", products);
                JSONObject jsonBody6 = new JSONObject();
                jsonBody6.put("cartid", cartId);
                jsonBody6.put("checkouturl", checkoutUrl);
                jsonBody6.put("totalamount", totalAmount);
                jsonBody.put("shopifycart", jsonBody6);
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
            String jsonObject = jsonBody.toString();
            Pattern pattern = PatternHolder.typePattern;
            // The call is kept in submitRequest. The callback gets the parsed total and the
            // checkout URL.
            JsonRequestBody requestBody = RequestBodyFactory.create(jsonObject, MediaTypeUtil.parse("application/json; charset=utf-8"));
            (cartFragment.submitRequest = ApiService2.create(0, false).createPurchaseOrder(requestBody)).enqueue(new OrderResultCallback(cartFragment, this.context, totalAmount, checkoutUrl, 0));
        } else if (cartResult instanceof CartFailure) {
            // The failure's error is recorded with Crashlytics before loading is hidden and the
            // user is told the order failed.
            Throwable error = ((CartFailure) cartResult).error;
            error.getMessage();
            OptionalModuleUtils.warmUpThird();
            FirebaseCrashlytics.getInstance().recordException(error);
            cartFragment.hideCheckoutLoading();
            Toaster.make(this.context, ResourceStrings.getText(R.string.creating_order_failed)).show();
        }
    }
}
