/*
 * Turns the outcome of a cart request into a purchase-order request, or into an error toast and a
 * back step. On success with a complete cart, it builds a JSON body from the customer, default
 * addresses, loyalty choice, cart lines, gift and cart totals. It posts this body through
 * ApiService2, stores the call on the fragment and passes the amount and checkout URL to
 * PurchaseCallback. The fragment's cart lists are read when run executes.
 */
package app.checkout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.codec.RequestBodyFactory;
import app.content.Toaster;
import app.content.UrlUtils;
import app.logging.ErrorLogger;
import media.MediaTypeUtil;
import network.ApiCall;
import app.network.api.ApiService2;
import http.JsonRequestBody;
import http.PatternHolder;

import java.util.regex.Pattern;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class CheckoutResultRunnable implements Runnable {
    public final app.checkout.CheckoutFragment fragment;
    public final app.cart.CartResult result;
    public final java.util.ArrayList addresses;
    public final boolean redeemPoints;
    public final android.content.Context context;

    public CheckoutResultRunnable(app.checkout.CheckoutFragment fragment, app.cart.CartResult result, java.util.ArrayList addresses, boolean redeemPoints, android.content.Context context) {
        this.fragment = fragment;
        this.result = result;
        this.addresses = addresses;
        this.redeemPoints = redeemPoints;
        this.context = context;
    }

    @Override
    public final void run() {
            {
                java.util.ArrayList addresses = this.addresses;
                boolean redeemptValue = this.redeemPoints;
                app.checkout.CheckoutFragment fragment = this.fragment;
                app.cart.CartResult result = this.result;
                boolean isSuccess = result instanceof app.cart.CartSuccess;
                android.content.Context context = this.context;

                // A result that is neither a success nor a failure matches neither branch, and
                // nothing happens.
                if (isSuccess) {
                    // Assumes that a success always carries a CartResponse; any other type
                    // fails the cast.
                    app.cart.CartResponse response = (app.cart.CartResponse) ((app.cart.CartSuccess) result).response.data;

                    if (response != null && response.getData() != null) {
                        response.getData().getCart();
                    }

                    OptionalModuleUtils.warmUpFirst();
                    // The cart progress is hidden here and shown again just below, but only when
                    // the order request is actually sent.
                    fragment.hidePageProgress();

                    // Every link from the response down to the summary amount must be present. If
                    // any link is missing, no order is created and the user is sent back with a
                    // toast.
                    if (response != null && response.getData() != null && response.getData().getCart() != null && response.getData().getCart().getCheckout() != null && response.getData().getCart().getTotals() != null && response.getData().getCart().getTotals().getSummary() != null && response.getData().getCart().getTotals().getSummary().getAmount() != null) {
                        String cartId = response.getData().getCart().getCheckout().id;
                        String checkoutUrl = (String) response.getData().getCart().get("checkoutUrl");
                        double amount1 = UrlUtils.parseAmount(response.getData().getCart().getTotals().getSummary().getAmount());
                        fragment.showPageProgress();
                        org.json.JSONObject jSONObject = new org.json.JSONObject();

                        try {
                            // Guests send no customer, address or loyalty block.
                            if (PreferenceStore.isLoggedIn()) {
                                org.json.JSONObject jSONObject1 = new EmptyJsonObject();
                                jSONObject1.put("customerid", PreferenceStore.getCustomerId());
                                jSONObject1.put("customeridentifier", PreferenceStore.getCustomerIdentifier());
                                jSONObject.put("customer", jSONObject1);
                                app.customer.CustomerProfile.CustomerAddress customerAddress = CheckoutUtils.findDefaultBillingAddress(addresses);
                                app.customer.CustomerProfile.CustomerAddress customerAddress1 = CheckoutUtils.findDefaultDeliveryAddress(addresses);
                                // JSONObject.put with a null value removes the key, so when there
                                // is no default address the id is left out of the body instead of
                                // being sent as null.
                                jSONObject.put("billingaddressid", customerAddress == null ? null : customerAddress.getId());
                                jSONObject.put("deliveryaddressid", customerAddress1 != null ? customerAddress1.getId() : null);
                                org.json.JSONObject jSONObject2 = new EmptyJsonObject();
                                jSONObject2.put("redeempoints", redeemptValue);
                                jSONObject.put("loyalty", jSONObject2);
                            }

                            org.json.JSONArray jSONArray = new org.json.JSONArray();
                            java.util.Iterator iterator = fragment.shoppingCartProducts.iterator();

                            while (iterator.hasNext()) {
                                CartItem cartItem = (CartItem) iterator.next();

                                // Gift lines are skipped here because the gift is sent separately
                                // below.
                                if (!cartItem.isGift()) {
                                    org.json.JSONObject jSONObject3 = new EmptyJsonObject();
                                    jSONObject3.put("id", cartItem.getId());
                                    jSONObject3.put("numberofitems", cartItem.getQuantity());
                                    // A blank variant id is left out; for example, "  " trims to
                                    // empty.
                                    if (!cartItem.getSelectedVariantId().trim().isEmpty()) {
                                        jSONObject3.put("variantid", cartItem.getSelectedVariantId());
                                    }

                                    jSONArray.put(jSONObject3);
                                }
                            }

                            // Only the first entry of giftCartProductsList is sent; any further
                            // entries are ignored.
                            if (!fragment.giftCartProductsList.isEmpty()) {
                                org.json.JSONObject jSONObject4 = new EmptyJsonObject();
                                jSONObject4.put("giftid", ((CartItem) fragment.giftCartProductsList.get(0)).getGiftId());
                                jSONObject4.put("productid", ((CartItem) fragment.giftCartProductsList.get(0)).getId());
                                jSONObject.put("gift", jSONObject4);
                            }

                            jSONObject.put("products", jSONArray);
                            org.json.JSONObject jSONObject5 = new EmptyJsonObject();
                            jSONObject5.put("cartid", cartId);
                            jSONObject5.put("checkouturl", checkoutUrl);
                            jSONObject5.put("totalamount", amount1);
                            jSONObject.put("shopifycart", jSONObject5);
                        } catch (org.json.JSONException e) {
                            ErrorLogger.log(e);
                        }

                        String jsonString = jSONObject.toString();
                        Pattern pattern = PatternHolder.PATTERN;
                        JsonRequestBody requestBody = RequestBodyFactory.create(jsonString, MediaTypeUtil.parse("application/json; charset=utf-8"));
                        Z6.d_2 createOrderCall = ApiService2.create(0, false).createPurchaseOrder(requestBody);
                        // The call is kept on the fragment so code there can reach the running
                        // request.
                        fragment.createOrderCall = createOrderCall;
                        // The callback receives the parsed total and the checkout URL read above.
                        createOrderCall.enqueue(new PurchaseCallback(fragment, context, amount1, checkoutUrl));
                    } else {
                        Toaster.make(context, ResourceStrings.getText(R.string.creating_order_failed)).show();
                        ((MainActivity) fragment.checkoutListener).onBackPressed();
                    }
                } else if (result instanceof app.cart.CartFailure) {
                    // The failure is recorded to Crashlytics, and the user gets the same toast and
                    // back step as for an incomplete success.
                    Throwable throwable = ((app.cart.CartFailure) result).error;
                    throwable.getMessage();
                    OptionalModuleUtils.warmUpThird();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    fragment.hidePageProgress();
                    Toaster.make(context, ResourceStrings.getText(R.string.creating_order_failed)).show();
                    ((MainActivity) fragment.checkoutListener).onBackPressed();
                }
            }
    }
}
