/*
 * Handles taps on two buttons of the login screen, with the branch chosen by the mode given at
 * construction. Mode 0 starts checkout for the current cart along one of three paths picked from
 * startup settings. The first builds an in-app storefront cart through a GraphQL cart-create
 * mutation. The second posts a purchase order as JSON for the browser web checkout. The third
 * opens the in-app guest details form. Both network paths check connectivity, show progress, read
 * the cart and gifts from the activity's database helper, and hand the enqueued call's result to a
 * handler. Any other mode switches the account tabs to the second page.
 */
package app.checkout;

import android.view.View;

import app.content.SnackbarFactory;
import app.content.StorefrontClientFactory;
import app.content.CartCreateMutation;
import app.content.UrlUtils;
import app.cart.PriceBreakdown;
import app.cart.ValueHolder;
import app.cart.StringBuilderSink;
import app.cart.CustomAttribute;
import app.filtercache.AppCache;
import app.network.api.ApiService2;
import app.codec.RequestBodyFactory;
import app.listeners.IndexedResult;
import app.listeners.ClientInitializer;
import app.listeners.CartResultHandler;
import app.listeners.BrowserOrderHandler;
import app.logging.ErrorLogger;

import app.graphql.ObjectId;
import app.graphql.Input;

import media.MediaTypeUtil;

import http.PatternHolder;

import java.util.ArrayList;
import java.util.Collections;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutButtonListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 runs checkout, and any other value switches the account
     * tabs.
     */
    public final int mode;
    public final LoginFragment fragment;

    public CheckoutButtonListener(LoginFragment pFragment, int mode) {
        this.mode = mode;
        fragment = pFragment;
    }

    @Override
    public final void onClick(View view) {
        int b = this.mode;
        LoginFragment loginFragment = this.fragment;
        switch (b) {
            case 0:
                AccountTabsFragment accountFragment = loginFragment.listener;
                // With no listener attached, the tap is ignored on both branches.
                if (accountFragment != null) {
                    MainActivity mainActivity = ((MainActivity) accountFragment.listener);
                    if (StoreConfig.getPaymentFlow2() == StartupConfig.AppSettings.PaymentFlow.SHOPIFY_CHECKOUT_SHEET_KIT) {   // attempt shopify checkout via app
                        // Without a connection only a snackbar is shown, and the method returns
                        // before progress is shown or the cart is read.
                        if (!ApptonizeApplication.connectivity.isConnected()) {
                            SnackbarFactory.make(mainActivity.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1).show();
                            return;
                        }
                        mainActivity.showProgress();
                        PriceBreakdown priceBreakdown = new PriceBreakdown();
                        ArrayList<CartItem> cartItems = mainActivity.dbHelper.getShoppingCartItems();
                        // Gifts are read separately from regular items. The loop below skips gift
                        // entries in the cart list, and the first entry from getGifts is added as
                        // its own line.
                        ArrayList<CartItem> giftItems = mainActivity.dbHelper.getGifts();
                        ArrayList<ValueHolder> cartAddLines = new ArrayList<>();
                        for (CartItem cartItem : cartItems) {
                            if (!cartItem.isGift()) {
                                // Each non-gift item becomes one line keyed by a global variant id
                                // built from its selected variant id, with its quantity as the
                                // second value; e.g. variant 42 with quantity 3 gives an id ending
                                // in /ProductVariant/42 and quantity 3.
                                ValueHolder cartAddLine = new ValueHolder(new ObjectId("gid://shopify/ProductVariant/" + cartItem.getSelectedVariantId()));
                                cartAddLine.secondary = Input.value(cartItem.getQuantity());
                                cartAddLines.add(cartAddLine);
                            }
                        }
                        // Only the first gift is sent, always with quantity 1 and a single custom
                        // attribute; with no gifts no extra line is added.
                        if (!giftItems.isEmpty()) {
                            ValueHolder giftAddLine = new ValueHolder(new ObjectId("gid://shopify/ProductVariant/" + giftItems.get(0).getSelectedVariantId()));
                            giftAddLine.secondary = Input.value(1);
                            ArrayList<CustomAttribute> attributes = new ArrayList<>(1);
                            attributes.add(new CustomAttribute());
                            giftAddLine.primary = Input.value(Collections.unmodifiableList(attributes));
                            cartAddLines.add(giftAddLine);
                        }
                        // The cart lines are passed through the cartTotal field of the breakdown.
                        priceBreakdown.cartTotal = Input.value(cartAddLines);

                        // The mutation is built from the breakdown wrapped at index 0, then sent
                        // through a client made for the normalized shop domain and access token
                        // from the startup data; the call is kept on the activity as fetchTask.
                        StringBuilderSink query = CartCreateMutation.buildCartCreate(new IndexedResult(priceBreakdown, 0));
                        mainActivity.fetchTask = StorefrontClientFactory.create(mainActivity, UrlUtils.normalizeDomain(AppCache.getStartupDataSource().getShopifyShopDomain()), AppCache.getStartupDataSource().getShopifyStoreFrontAccessToken(), new ClientInitializer(0)).queryGraph(query);
                        // The reply goes to CartResultHandler together with the same cart and gift
                        // lists read above.
                        mainActivity.fetchTask.enqueue(new CartResultHandler(mainActivity, cartItems, giftItems));

                    } else if (AppCache.getStartupSettings().getGeneral().isGuestOrderViaBrowser()) { // use web checkout via browser
                        if (!ApptonizeApplication.connectivity.isConnected()) {
                            SnackbarFactory.make(mainActivity.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1).show();
                            return;
                        }
                        mainActivity.showProgress();
                        ArrayList<CartItem> cartItems = mainActivity.dbHelper.getShoppingCartItems();
                        ArrayList<CartItem> giftItems = mainActivity.dbHelper.getGifts();
                        // Builds {"products":[...],"gift":{...}}. Each product carries id and
                        // numberofitems, plus variantid only when the selected variant id is not
                        // blank after trimming.
                        JSONObject payloadBody = new JSONObject();

                        try {
                            JSONArray products = new JSONArray();
                            for (CartItem cartItem : cartItems) {
                                JSONObject product = new JSONObject();
                                product.put("id", cartItem.getId());
                                product.put("numberofitems", cartItem.getQuantity());
                                if (!cartItem.getSelectedVariantId().trim().isEmpty()) {
                                    product.put("variantid", cartItem.getSelectedVariantId());
                                }
                                products.put(product);
                            }
                            // Only the first gift is described, by its gift id and product id;
                            // with no gifts the gift key is left out.
                            if (!giftItems.isEmpty()) {
                                JSONObject gift = new JSONObject();
                                gift.put("giftid", giftItems.get(0).getGiftId());
                                gift.put("productid", giftItems.get(0).getId());
                                payloadBody.put("gift", gift);
                            }
                            payloadBody.put("products", products);
                        } catch (JSONException e) {
                            ErrorLogger.log(e);
                        }

                        String payload = payloadBody.toString();
                        // The payload is sent as a JSON body with UTF-8 charset; the call is kept
                        // on the activity as guestOrderCall and its reply goes to
                        // BrowserOrderHandler.
                        t6.C_2 body = RequestBodyFactory.create(payload, MediaTypeUtil.parse("application/json; charset=utf-8"));
                        mainActivity.guestOrderCall = ApiService2.create(0,false).createPurchaseOrder(body);
                        mainActivity.guestOrderCall.enqueue(new BrowserOrderHandler(mainActivity, 1));
                    } else { // use internal guest checkout
                        // With neither setting on, the guest details form is opened and no network
                        // call is made here.
                        mainActivity.navigateTo(new GuestDetailsFragment(), null);
                    }
                }
                return;
            default:
                AccountTabsFragment orderTabsFragment = loginFragment.listener;
                if (orderTabsFragment != null) {
                    // Moves the pager to page 1 with smooth scrolling; with no listener the tap
                    // falls out of the switch and does nothing.
                    orderTabsFragment.viewPager.setCurrentItem(1, true);
                    return;
                }
        }
    }
}
