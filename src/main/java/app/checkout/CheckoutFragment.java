package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.logging.ErrorLogger;
import app.content.ColorUtils;
import app.content.DensityUtils;
import app.content.HtmlUtils;
import app.content.LevelIcons;
import app.content.PriceFormatter;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.content.UrlUtils;
import app.customer.CustomerProfile;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.listeners.ActionClickListener2;
import app.listeners.ClientInitializer;
import app.listeners.IndexedResult;
import app.model.checkout.PurchaseOrder;
import app.network.api.ApiService2;
import app.ui.click.CartListAdapter;
import app.ui.click.DeliveryMethodAdapter;
import app.ui.click.InputWatcher;
import app.ui.click.TaxAdapter;

import app.content.StorefrontClientFactory;
import app.content.CartCreateMutation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ProfileMode;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view and state field is public, which lets the listener and callback objects constructed
 * with this fragment reach them without accessors.
 */
public class CheckoutFragment extends m0.u_2 {
    public static final int STATE_IDLE = 0;
    public LinearLayout billingSection;
    public TextView billingTitle;
    public ImageButton billingEditButton;
    /**
     * Only V and d0 touch this value in this class, restoring and saving it with the instance
     * state.
     */
    public String paymentOrderId;
    public RelativeLayout billingCard;
    public TextView billingSameAsDeliveryText;
    public TextView billingAddressLabel;
    public TextView billingAddressText;
    public LinearLayout discountSection;
    /**
     * Created in W from the inflater's context and read there to load the cart items and the gift
     * items.
     */
    public ProductDatabaseHelper databaseHelper;
    public TextView discountLabel;
    public g.g_2 parentActivity;
    public EditText discountInput;
    /**
     * The same host object as parentActivity, cast to MainActivity in U and cleared in Z; W casts
     * it without a null check, so it must be set before W runs.
     */
    public MainActivity checkoutListener;
    public ImageView paymentIcon;
    /**
     * Latest createPurchaseOrder call from the non-Shopify branch of placeOrder; b0 cancels it.
     */
    public Z6.d_2 createOrderCall;
    public TextView applyDiscountButton;
    /**
     * Shared by submitOrder and updateOrder, so it holds whichever of the two started last, and
     * only that call is cancelled in b0.
     */
    public Z6.d_2 submitOrderCall;
    public M2.i discountProgress;
    /**
     * Latest updateDeliveryMethod call from updateOrderOptions.
     */
    public Z6.d_2 updateOptionsCall;
    public TextView orderSummaryLabel;
    public Z6.d_2 applyDiscountCall;
    public RecyclerView productList;
    public Z6.d_2 orderStatusCall;
    public CartListAdapter productAdapter;
    /**
     * Latest getPaymentStatus call started by checkPaymentStatus.
     */
    public Z6.d_2 paymentStatusCall;
    public LinearLayout deliverySection;
    /**
     * Latest getPaymentStatus call started by fetchPurchaseOrder; it is kept apart from
     * paymentStatusCall so both can be cancelled.
     */
    public Z6.d_2 fetchOrderCall;
    public TextView discountTitle;
    /**
     * Storefront request from the Shopify branch of placeOrder; b0 cancels it like the backend
     * calls.
     */
    public Z4.f_2 shopifyCheckoutCall;
    public EditText commentsInput;
    public TextView loyaltyHint;
    public TextView commentsLabel;
    public TextView customAmountTitle;
    public TextView loyaltyPointsValue;
    /**
     * updateOrderTotals writes the delivery cost, in the effective VAT mode, into this view.
     */
    public TextView subtotalValue;
    public TextView customAmountValue;
    public TextView discountAmountLabel;
    public TextView discountAmountValue;
    public LinearLayout taxSection;
    public TextView deliveryMethodsLabel;
    /**
     * Shows the subtotal excluding VAT; updateOrderTotals fills it only in layouts other than
     * ORDERPAGE_3 and ORDERPAGE_4.
     */
    public TextView subtotalAmountText;
    public RecyclerView taxList;
    /**
     * Created in W over its own list; updateOrderTotals clears and refills that list in place.
     */
    public TaxAdapter taxAdapter;
    public View taxDivider;
    /**
     * Looked up in the host's view hierarchy through E(), not in this fragment's root view, so
     * every snackbar here is attached outside the fragment layout.
     */
    public CoordinatorLayout snackbarHost;
    public TextView totalLabelText;
    public RelativeLayout rootLayout;
    public TextView taxNoteText;
    public ImageButton backButton;
    public TextView totalAmountValue;
    public TextView headerTitle;
    public TextView termsText;
    public TextView customerTitle;
    public Button placeOrderButton;
    public NestedScrollView contentScroll;
    public M2.i placeOrderProgress;
    public LinearLayout inAppPaymentSection;
    public LinearLayout noteSection;
    public TextView shippingTab;
    public TextView noteLabel;
    public TextView billingTab;
    public M2.i pageProgress;
    public TextView deliveryTab;
    /**
     * Latest connectivity snackbar; each offline branch replaces it, so b0 dismisses only the most
     * recent one.
     */
    public MessageBar pendingSnackbar;
    public LinearLayout paymentMethodSection;
    /**
     * Set by showStockErrors and dismissed in b0.
     */
    public MessageBar retrySnackbar;
    public TextView deliveryTitle;
    /**
     * Created in W on the main looper; b0 removes every pending callback and message on it.
     */
    public Handler mainHandler;
    public RecyclerView deliveryMethodList;
    public DeliveryMethodAdapter deliveryAdapter;
    /**
     * Raw list of CustomerProfile.CustomerAddress; CheckoutUtils picks the default billing and
     * delivery entries from it for display and for every order payload.
     */
    public ArrayList customerAddresses;
    public LinearLayout shippingSection;
    public TextView shippingTitle;
    public ImageButton shippingEditButton;
    public TextView customerInfoLabel;
    /**
     * Put back into the discount field by W when non-empty, and cleared in the new-order branch of
     * c0.
     */
    public String appliedDiscountCode;
    public TextView shippingMethodValue;
    /**
     * Put back into the comments field by W; the request builders read the field's current text,
     * not this value.
     */
    public String userComments;
    /**
     * Serialized with toJson for guest checkouts, so it must be non-null whenever the user is not
     * logged in and an order payload is built.
     */
    public CustomerProfile.CustomerDetails customerInfo = null;
    /**
     * Null until the arguments or saved state supply one or updateOrderTotals creates it;
     * submitOrder, updateOrder and the submitted branch of c0 dereference it without a check.
     */
    public PurchaseOrder purchaseOrderData = null;
    /**
     * After W this holds the database cart items followed by the gift items; payload builders skip
     * gift rows here and take gifts from giftCartProductsList instead.
     */
    public ArrayList shoppingCartProducts = new ArrayList<>();
    /**
     * Only the element at index 0 is ever sent, as the single gift of an order.
     */
    public ArrayList giftCartProductsList = new ArrayList<>();
    /**
     * When true, c0 refetches the payment status of purchaseOrderData instead of creating or
     * resending the order.
     */
    public boolean isOrderSubmitted = false;
    public long paymentLeavingTimeMs = 0L;
    /**
     * Chooses between the two place-order button labels in W and in hidePlaceOrderProgress.
     */
    public boolean isCashOnDeliverySelected = false;
    /**
     * Always true when built by newInstance and false when built by newShopifyInstance; it is
     * saved under the key isAddressWasModified.
     */
    public boolean isAddressModified = false;
    /**
     * Sent as the loyalty flag only when a new order is created; resent orders take the flag from
     * the loyalty of purchaseOrderData instead.
     */
    public boolean redeemLoyaltyPoints = false;
    /**
     * Selects the Storefront branch in placeOrder, keeps contentScroll hidden in W and
     * hidePageProgress, and stops c0 from resending an existing order.
     */
    public boolean useShopifyCheckout = false;

    /**
     * Packs the state for continuing checkout with an existing purchase order.
     * isAddressWasModified is always stored as true, while redeemLoyaltyPoints and
     * useShopifyExclusiveCheckout are left out, so V reads both as false. The keys must match the
     * ones V reads.
     */
    public static CheckoutFragment newInstance(CustomerProfile.CustomerDetails customerProfile, ArrayList<CustomerProfile.CustomerAddress> customerAddresses, PurchaseOrder updatedPurchaseOrder, String appliedDiscountCode, String commentText) {
        CheckoutFragment fragment = new CheckoutFragment();
        Bundle args = new Bundle();
        args.putParcelable("customerInfo", customerProfile);
        args.putParcelableArrayList("customerAddresses", customerAddresses);
        args.putParcelable("purchaseOrderData", updatedPurchaseOrder);
        args.putString("appliedDiscountCode", appliedDiscountCode);
        args.putString("userComments", commentText);
        args.putBoolean("isAddressWasModified", true);
        fragment.o0(args);
        return fragment;
    }

    /**
     * Leaves out purchaseOrderData, so V restores it as null and c0 then takes the new-order path,
     * which in this mode builds a Shopify cart; the absent isAddressWasModified key reads as
     * false.
     */
    public static CheckoutFragment newShopifyInstance(CustomerProfile.CustomerDetails customerProfile, ArrayList<CustomerProfile.CustomerAddress> customerAddresses, boolean shopifyCheckout) {
        CheckoutFragment fragment = new CheckoutFragment();
        Bundle args = new Bundle();
        args.putParcelable("customerInfo", customerProfile);
        args.putParcelableArrayList("customerAddresses", customerAddresses);
        args.putBoolean("useShopifyExclusiveCheckout", shopifyCheckout);
        fragment.o0(args);
        return fragment;
    }

    /**
     * Static counterpart of showDiscountProgress that works on a given fragment.
     */
    public static void hideDiscountProgress(CheckoutFragment fragment) {
        M2.i loadingView = fragment.discountProgress;
        // A null view (before W) or one already at 8, View.GONE, makes the call a no-op, so the
        // label and clickability are restored only once per shown state.
        if (loadingView != null && loadingView.getVisibility() != 8) {
            fragment.discountProgress.setVisibility(8);
            fragment.applyDiscountButton.setText(ResourceStrings.getText(2131886790));
            fragment.applyDiscountButton.setClickable(true);
        }
    }

    /**
     * Restores the place-order button after a request; the label follows isCashOnDeliverySelected,
     * the same choice W makes, so the text matches the current payment choice.
     */
    public static void hidePlaceOrderProgress(CheckoutFragment fragment) {
        M2.i loadingView = fragment.placeOrderProgress;
        // Same guard as in hideDiscountProgress: the call does nothing unless the progress view
        // exists and is not already GONE.
        if (loadingView != null && loadingView.getVisibility() != 8) {
            fragment.placeOrderProgress.setVisibility(8);
            fragment.placeOrderButton.setText(ResourceStrings.getText(fragment.isCashOnDeliverySelected ? 2131886196 : 2131886662));
            fragment.placeOrderButton.setClickable(true);
        }
    }

    /**
     * Shows each product error on its own line, or a generic text when the array is null, then a
     * snackbar whose action is a ContextActionClickListener built with the order id, identifier
     * and code 1. Example: errors {"A", "B"} give the toast text "A,\n" followed by "B".
     */
    public static void showStockErrors(CheckoutFragment fragment, Context context, String purchaseOrderId, String purchaseOrderIdentifier, String[] productErrors) {
        Toaster.make(context, productErrors == null ? ResourceStrings.getText(2131886291) : TextUtils.join(",\n", productErrors)).show();
        MessageBar d = SnackbarFactory.make(fragment.snackbarHost, ResourceStrings.getText(2131886744), -2);
        d.setAction(ResourceStrings.getText(2131886745), new ContextActionClickListener(fragment, context, purchaseOrderId, purchaseOrderIdentifier, 1));
        // Kept in retrySnackbar so b0 can dismiss it.
        fragment.retrySnackbar = d;
        d.show();
    }

    /**
     * Resends the whole current order to updatePurchaseOrder: order ids from purchaseOrderData,
     * customer and default addresses, non-gift cart lines, the first gift and the trimmed comment.
     * It hides the content behind pageProgress, and OrderCallback receives the delivery methods
     * and addresses captured before sending. purchaseOrderData must be non-null.
     */
    public final void submitOrder(Context context) {
        // Offline, nothing is sent and pageProgress is not shown; the snackbar action is a
        // CheckoutClickListener2 with code 1.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar d = SnackbarFactory.make(this.snackbarHost, ResourceStrings.getText(2131886742), -2);
            this.pendingSnackbar = d;
            d.setAction(ResourceStrings.getText(2131886745), new CheckoutClickListener2(this, context, 1));
            this.pendingSnackbar.show();
            return;
        }
        long purchaseOrderId = this.purchaseOrderData.getPurchaseOrderId();
        String purchaseOrderIdentifier = this.purchaseOrderData.getPurchaseOrderIdentifier();
        CustomerProfile.CustomerDetails customer = this.customerInfo;
        ArrayList customerAddresses = this.customerAddresses;
        // Captured before the request so the callback gets the delivery methods as they stood when
        // the order was sent.
        ArrayList<PurchaseOrder.DeliveryMethod> deliveryMethods = this.purchaseOrderData.getDeliveryMethods();
        String comments = this.commentsInput.getText().toString().trim();
        // Taken from the stored order's loyalty, not from redeemLoyaltyPoints; a null loyalty
        // counts as false.
        boolean redeemPoints = this.purchaseOrderData.getLoyalty() != null && this.purchaseOrderData.getLoyalty().isRedeemPoints();
        showPageProgress();
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("purchaseorderid", purchaseOrderId);
            requestObj.put("purchaseorderidentifier", purchaseOrderIdentifier);
            // Guests send the full customer and address objects; each address key is omitted when
            // the list has no default of that kind.
            if (!PreferenceStore.isLoggedIn()) {
                requestObj.put("customer", customer.toJson());
                CustomerProfile.CustomerAddress billingAddress = CheckoutUtils.findDefaultBillingAddress(customerAddresses);
                CustomerProfile.CustomerAddress deliveryAddress = CheckoutUtils.findDefaultDeliveryAddress(customerAddresses);
                if (billingAddress != null) {
                    requestObj.put("billingaddress", billingAddress.toJson());
                }
                if (deliveryAddress != null) {
                    requestObj.put("deliveryaddress", deliveryAddress.toJson());
                }
            } else {
                // Logged-in users send only stored ids. JSONObject.put with a null value removes
                // the key, so a missing default address leaves no billingaddressid or
                // deliveryaddressid in the payload at all.
                JSONObject JCustomer = new ResponseJson();
                JCustomer.put("customerid", PreferenceStore.getCustomerId());
                JCustomer.put("customeridentifier", PreferenceStore.getCustomerIdentifier());
                requestObj.put("customer", JCustomer);
                CustomerProfile.CustomerAddress billingAddress2 = CheckoutUtils.findDefaultBillingAddress(customerAddresses);
                CustomerProfile.CustomerAddress deliveryAddress2 = CheckoutUtils.findDefaultDeliveryAddress(customerAddresses);
                requestObj.put("billingaddressid", billingAddress2 == null ? null : billingAddress2.getId());
                requestObj.put("deliveryaddressid", deliveryAddress2 != null ? deliveryAddress2.getId() : null);
                // The loyalty object is sent only for logged-in users.
                JSONObject JLoyalty = new RequestJson();
                JLoyalty.put("redeempoints", redeemPoints);
                requestObj.put("loyalty", JLoyalty);
            }
            JSONArray JProductArray = new JSONArray();
            // Gift rows are skipped here because the gift travels separately below. Example: two
            // regular items plus one gift give a products array of two entries and one gift
            // object.
            for (CartItem cartItem : (ArrayList<CartItem>) this.shoppingCartProducts) {
                if (!cartItem.isGift()) {
                    JSONObject JProduct = new EmptyJsonObject2();
                    JProduct.put("id", cartItem.getId());
                    JProduct.put("numberofitems", cartItem.getQuantity());
                    // variantid is added only for a non-blank variant id; an id made of spaces
                    // counts as blank.
                    if (!cartItem.getSelectedVariantId().trim().isEmpty()) {
                        JProduct.put("variantid", cartItem.getSelectedVariantId());
                    }
                    JProductArray.put(JProduct);
                }
            }
            // Only the first gift is sent, as giftid plus its product id.
            if (!this.giftCartProductsList.isEmpty()) {
                JSONObject JGift = new JsonPayload2();
                JGift.put("giftid", ((CartItem) this.giftCartProductsList.get(0)).getGiftId());
                JGift.put("productid", ((CartItem) this.giftCartProductsList.get(0)).getId());
                requestObj.put("gift", JGift);
            }
            requestObj.put("products", JProductArray);
            requestObj.put("usercomments", comments);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        // The serialized JSON becomes the body, paired with the media type string for UTF-8 JSON.
        t6.C_2 body = e2.h.a(requestObj.toString(), d3.a_2.b("application/json; charset=utf-8"));
        Z6.d_2 b = ApiService2.create(0, false).updatePurchaseOrder(body);
        // Stored before q is called so b0 can cancel it while it is pending.
        this.submitOrderCall = b;
        b.q(new OrderCallback(this, context, deliveryMethods, customerAddresses));
    }

    /**
     * Hides pageProgress; in Shopify mode the content stays hidden afterward, matching W, which
     * hides contentScroll for that mode.
     */
    public final void hidePageProgress() {
        M2.i loadingView = this.pageProgress;
        // Does nothing when the view is missing or already GONE (8).
        if (loadingView != null && loadingView.getVisibility() != 8) {
            this.pageProgress.setVisibility(8);
            if (!this.useShopifyCheckout) {
                this.contentScroll.setVisibility(0);
            }
        }
    }

    /**
     * Sends the chosen delivery method and its option values to updateDeliveryMethod behind the
     * place-order progress view, and hands the response to PurchaseOrderCallback. A call with
     * isSelected false does nothing at all, online or offline.
     */
    public final void updateOrderOptions(Context context, long purchaseOrderId, String purchaseOrderIdentifier, String deliveryMethodId, boolean isSelected, HashMap<String, String> optionsMap) {
        if (isSelected) {
            if (!ApptonizeApplication.connectivity.isConnected()) {
                MessageBar d = SnackbarFactory.make(this.snackbarHost, ResourceStrings.getText(2131886742), -2);
                this.pendingSnackbar = d;
                // The snackbar action is a FilterClickListener4 built with every argument of this
                // call.
                d.setAction(ResourceStrings.getText(2131886745), new FilterClickListener4(this, context, purchaseOrderId, purchaseOrderIdentifier, deliveryMethodId, isSelected, optionsMap));
                this.pendingSnackbar.show();
                return;
            }
            showPlaceOrderProgress();
            JSONObject requestObj = new JSONObject();
            try {
                requestObj.put("purchaseorderid", purchaseOrderId);
                requestObj.put("purchaseorderidentifier", purchaseOrderIdentifier);
                requestObj.put("deliverymethodid", deliveryMethodId);
                // options is omitted when optionsMap is null; otherwise each map entry becomes a
                // string property of a nested object.
                if (optionsMap != null) {
                    requestObj.put("options", new JSONObject(optionsMap));
                }
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
            t6.C_2 body = e2.h.a(requestObj.toString(), d3.a_2.b("application/json; charset=utf-8"));
            Z6.d_2 b = ApiService2.create(0, false).updateDeliveryMethod(body);
            this.updateOptionsCall = b;
            b.q(new PurchaseOrderCallback(this, context));
        }
    }

    /**
     * Sends a discount code for the given order. A default delivery address is required first;
     * without one only a toast appears and nothing is sent. Offline, the snackbar has no action,
     * unlike most other offline paths here.
     */
    public final void applyDiscountCode(Context context, long purchaseOrderId, String purchaseOrderIdentifier, String discountCode) {
        CustomerProfile.CustomerAddress deliveryAddress = CheckoutUtils.findDefaultDeliveryAddress(this.customerAddresses);
        if (deliveryAddress == null) {
            Toaster.make(context, ResourceStrings.getText(2131886752)).show();
        } else if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar d = SnackbarFactory.make(this.snackbarHost, ResourceStrings.getText(2131886742), -1);
            this.pendingSnackbar = d;
            d.show();
        } else {
            // Only discountProgress is shown; the page content stays visible while the code is
            // checked.
            showDiscountProgress();
            JSONObject requestObj = new JSONObject();
            try {
                requestObj.put("purchaseorderid", purchaseOrderId);
                requestObj.put("purchaseorderidentifier", purchaseOrderIdentifier);
                requestObj.put("discountcode", discountCode);
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
            t6.C_2 body = e2.h.a(requestObj.toString(), d3.a_2.b("application/json; charset=utf-8"));
            Z6.d_2 b = ApiService2.create(0, false).applyDiscountCode(body);
            this.applyDiscountCall = b;
            // The response goes to DeliveryMethodCallback, which is built with this fragment and
            // the context.
            b.q(new DeliveryMethodCallback(this, context));
        }
    }

    /**
     * Clears the apply label and clickability while discountProgress shows; the guard on
     * visibility 0, View.VISIBLE, makes repeat calls no-ops, and only hideDiscountProgress puts
     * the label back.
     */
    public final void showDiscountProgress() {
        M2.i loadingView = this.discountProgress;
        if (loadingView != null && loadingView.getVisibility() != 0) {
            this.applyDiscountButton.setText("");
            this.applyDiscountButton.setClickable(false);
            this.discountProgress.setVisibility(0);
        }
    }

    /**
     * An empty, non-clickable button keeps a second tap from starting another request while
     * placeOrderProgress is visible.
     */
    public final void showPlaceOrderProgress() {
        M2.i loadingView = this.placeOrderProgress;
        if (loadingView != null && loadingView.getVisibility() != 0) {
            this.placeOrderButton.setText("");
            this.placeOrderButton.setClickable(false);
            this.placeOrderProgress.setVisibility(0);
        }
    }

    /**
     * Hides the whole scroll content behind pageProgress; this method, hidePageProgress and W's
     * Shopify branch are the only places that change contentScroll's visibility.
     */
    public final void showPageProgress() {
        M2.i loadingView = this.pageProgress;
        if (loadingView != null && loadingView.getVisibility() != 0) {
            this.contentScroll.setVisibility(8);
            this.pageProgress.setVisibility(0);
        }
    }

    /**
     * Fills the delivery and billing cards from the list's default addresses. A null or empty list
     * hides both address texts and the same-as-delivery text and shows the two placeholder labels.
     * Logged-in users get the ORDER format, guests GUEST_ORDER.
     */
    public final void updateAddresses(ArrayList<CustomerProfile.CustomerAddress> customerAddresses) {
        if (customerAddresses == null || customerAddresses.isEmpty()) {
            this.shippingMethodValue.setVisibility(8);
            this.billingAddressText.setVisibility(8);
            this.billingSameAsDeliveryText.setVisibility(8);
            this.customerInfoLabel.setVisibility(0);
            this.billingAddressLabel.setVisibility(0);
            return;
        }
        CustomerProfile.CustomerAddress billingAddress = CheckoutUtils.findDefaultBillingAddress(customerAddresses);
        CustomerProfile.CustomerAddress deliveryAddress = CheckoutUtils.findDefaultDeliveryAddress(customerAddresses);
        ProfileMode profileMode = ProfileMode.GUEST_ORDER;
        if (PreferenceStore.isLoggedIn()) {
            profileMode = ProfileMode.ORDER;
        }
        // Without a default delivery address the delivery card keeps whatever it showed before.
        if (deliveryAddress != null) {
            this.shippingMethodValue.setText(deliveryAddress.toFormattedString(profileMode));
            this.customerInfoLabel.setVisibility(8);
            this.shippingMethodValue.setVisibility(0);
        }
        // With the billing setting off both billing views are hidden. Otherwise equal default
        // addresses (by equals) show the same-as-delivery text, and a distinct billing address is
        // printed. With no default billing address no branch applies and the views keep their
        // earlier state.
        if (!AppCache.getStartupSettings().getGeneral().isShowBillingAddressOnOrderPage()) {
            this.billingSection.setVisibility(8);
            this.billingCard.setVisibility(8);
        } else if (deliveryAddress != null && billingAddress != null && deliveryAddress.equals(billingAddress)) {
            this.billingAddressText.setVisibility(8);
            this.billingAddressLabel.setVisibility(8);
            this.billingSameAsDeliveryText.setVisibility(0);
        } else if (billingAddress != null) {
            this.billingAddressText.setText(billingAddress.toFormattedString(profileMode));
            this.billingAddressLabel.setVisibility(8);
            this.billingSameAsDeliveryText.setVisibility(8);
            this.billingAddressText.setVisibility(0);
        }
    }

    /**
     * Merges server figures into purchaseOrderData, creating it when null, then redraws the totals
     * block. Rows that depend on VAT show the incl or excl figure according to
     * StoreConfig.getEffectiveVatType, while the grand total always shows the incl-VAT amount.
     * Since a PurchaseOrder is created when none exists, purchaseOrderData is non-null after any
     * call.
     */
    public final void updateOrderTotals(long purchaseOrderId, String purchaseOrderIdentifier, double deliveryCostsInclVat, double deliveryCostsExclVat, double discountAmountInclVat, double discountAmountExclVat, ArrayList<PurchaseOrder.CustomAmount> customAmounts, double subtotalAmountInclVat, double subtotalAmountExclVat, double totalAmountInclVat, double totalAmountExclVat, ArrayList<PurchaseOrder.TaxAmount> taxAmounts, ArrayList<PurchaseOrder.DeliveryMethod> deliveryMethods, PurchaseOrder.Loyalty loyalty) {
        PurchaseOrder purchaseOrder = this.purchaseOrderData;
        if (purchaseOrder == null) {
            this.purchaseOrderData = new PurchaseOrder(purchaseOrderId, purchaseOrderIdentifier, deliveryCostsInclVat, deliveryCostsExclVat, discountAmountInclVat, discountAmountExclVat, customAmounts, subtotalAmountInclVat, subtotalAmountExclVat, totalAmountInclVat, totalAmountExclVat, taxAmounts, deliveryMethods, loyalty);
        } else {
            // The existing object is updated field by field, so every holder of this same
            // reference sees the new values.
            purchaseOrder.setPurchaseOrderId(purchaseOrderId);
            this.purchaseOrderData.setPurchaseOrderIdentifier(purchaseOrderIdentifier);
            this.purchaseOrderData.setDeliveryCostsInclVat(deliveryCostsInclVat);
            this.purchaseOrderData.setDeliveryCostsExclVat(deliveryCostsExclVat);
            this.purchaseOrderData.setDiscountAmountInclVat(discountAmountInclVat);
            this.purchaseOrderData.setDiscountAmountExclVat(discountAmountExclVat);
            this.purchaseOrderData.setCustomAmounts(customAmounts);
            this.purchaseOrderData.setSubtotalAmountInclVat(subtotalAmountInclVat);
            this.purchaseOrderData.setSubtotalAmountExclVat(subtotalAmountExclVat);
            this.purchaseOrderData.setTotalAmountInclVat(totalAmountInclVat);
            this.purchaseOrderData.setTotalAmountExclVat(totalAmountExclVat);
            this.purchaseOrderData.setTaxAmounts(taxAmounts);
            this.purchaseOrderData.setDeliveryMethods(deliveryMethods);
            this.purchaseOrderData.setLoyalty(loyalty);
        }
        TextView textView = this.subtotalValue;
        StartupConfig.AppSettings.VatMode currentVatMode = StoreConfig.getEffectiveVatType();
        StartupConfig.AppSettings.VatMode vatMode = StartupConfig.AppSettings.VatMode.INCL_VAT;
        // Example: with INCL_VAT in effect and delivery costs of 5.95 incl and 4.92 excl, the view
        // shows 5.95 formatted; any other mode shows 4.92.
        double amountValue = currentVatMode == vatMode ? deliveryCostsInclVat : deliveryCostsExclVat;
        textView.setText(PriceFormatter.format(amountValue));
        // Only the first custom amount is shown; any further entries are not displayed.
        if (customAmounts == null || customAmounts.isEmpty()) {
            this.customAmountTitle.setVisibility(8);
            this.customAmountValue.setVisibility(8);
        } else {
            this.customAmountTitle.setVisibility(0);
            this.customAmountValue.setVisibility(0);
            this.customAmountTitle.setText(customAmounts.get(0).getTitle());
            this.customAmountValue.setText(PriceFormatter.format(customAmounts.get(0).getAmount()));
        }
        // Visibility depends on the incl-VAT discount alone: an incl figure of 0.0 hides the row
        // even when the excl figure is not zero.
        if (discountAmountInclVat != 0.0d) {
            TextView textView2 = this.discountAmountValue;
            double amountValue2 = StoreConfig.getEffectiveVatType() == vatMode ? discountAmountInclVat : discountAmountExclVat;
            textView2.setText(PriceFormatter.format(amountValue2));
            this.discountAmountLabel.setVisibility(0);
            this.discountAmountValue.setVisibility(0);
        } else {
            this.discountAmountLabel.setVisibility(8);
            this.discountAmountValue.setVisibility(8);
        }
        // Layouts ORDERPAGE_3 and ORDERPAGE_4 drop the tax section and list and use a different
        // total label, with at most one tax note below the total.
        if (StoreConfig.getOrderPageLayout() == StartupConfig.OrderPageSettings.OrderPageLayout.ORDERPAGE_3 || StoreConfig.getOrderPageLayout() == StartupConfig.OrderPageSettings.OrderPageLayout.ORDERPAGE_4) {
            this.taxSection.setVisibility(8);
            this.taxList.setVisibility(8);
            this.taxDivider.setVisibility(8);
            this.totalLabelText.setText(ResourceStrings.getText(2131886777));
            // 4 is View.INVISIBLE, which keeps the note's space in the layout; the note appears
            // only when the first tax amount is above zero.
            if (taxAmounts == null || taxAmounts.isEmpty() || !(taxAmounts.get(0).getTaxAmount() > 0.0d)) {
                this.taxNoteText.setVisibility(4);
            } else {
                this.taxNoteText.setText(ResourceStrings.getText(2131886367) + " " + PriceFormatter.format(taxAmounts.get(0).getTaxAmount()) + " " + ResourceStrings.getText(2131886795));
                this.taxNoteText.setVisibility(0);
            }
        } else {
            this.taxSection.setVisibility(0);
            this.taxDivider.setVisibility(0);
            this.taxNoteText.setVisibility(4);
            // These layouts show the subtotal excluding VAT next to the itemized tax list.
            this.subtotalAmountText.setText(PriceFormatter.format(subtotalAmountExclVat));
            this.totalLabelText.setText(ResourceStrings.getText(2131886780));
            if (taxAmounts == null || taxAmounts.isEmpty()) {
                this.taxList.setVisibility(8);
            } else {
                this.taxList.setVisibility(0);
                TaxAdapter taxAdapter = this.taxAdapter;
                // The adapter's own list is cleared and refilled in place instead of being
                // replaced, so the adapter keeps rendering the list it was built with.
                ArrayList taxLines = taxAdapter.taxLines;
                taxLines.clear();
                taxLines.addAll(taxAmounts);
                taxAdapter.d();
            }
        }
        this.totalAmountValue.setText(PriceFormatter.format(totalAmountInclVat));
    }

    // Keeps the host activity, which must implement CheckoutHost.
    @Override
    public final void U(Context context) {
        super.U(context);
        this.parentActivity = E();
        // parentActivity and checkoutListener both come from E(); a host that is not a
        // MainActivity is recorded to Crashlytics and rethrown with the host's description in the
        // message.
        try {
            this.checkoutListener = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    // Restores the checkout state from the saved bundle, or else from the arguments.
    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        // Saved state wins over the arguments, and each bundle is read by the same key strings
        // that d0 and the factory methods write.
        if (savedInstanceState != null) {
            this.customerInfo = (CustomerProfile.CustomerDetails) savedInstanceState.getParcelable("customerInfo");
            this.customerAddresses = savedInstanceState.getParcelableArrayList("customerAddresses");
            this.purchaseOrderData = (PurchaseOrder) savedInstanceState.getParcelable("purchaseOrderData");
            // W replaces both cart lists from the database, so these restored values last only
            // until the view is built.
            this.shoppingCartProducts = savedInstanceState.getParcelableArrayList("shoppingCartProducts");
            this.giftCartProductsList = savedInstanceState.getParcelableArrayList("giftShoppingCartProducts");
            this.appliedDiscountCode = savedInstanceState.getString("appliedDiscountCode");
            this.userComments = savedInstanceState.getString("userComments");
            this.isOrderSubmitted = savedInstanceState.getBoolean("isOrderSubmitted");
            this.paymentLeavingTimeMs = savedInstanceState.getLong("paymentLeavingTimeMs");
            this.paymentOrderId = savedInstanceState.getString("paymentOrderId");
            this.isCashOnDeliverySelected = savedInstanceState.getBoolean("isCashOnDeliverySelected");
            this.isAddressModified = savedInstanceState.getBoolean("isAddressWasModified");
            this.redeemLoyaltyPoints = savedInstanceState.getBoolean("redeemLoyaltyPoints");
            this.useShopifyCheckout = savedInstanceState.getBoolean("useShopifyExclusiveCheckout");
            return;
        }
        // The arguments hold fewer keys, so the cart lists, submission flag, payment time and
        // cash-on-delivery choice keep their field defaults. Without either bundle the fragment
        // cannot start and throws.
        Bundle bundle = this.q;
        if (bundle != null) {
            this.customerInfo = (CustomerProfile.CustomerDetails) bundle.getParcelable("customerInfo");
            this.customerAddresses = this.q.getParcelableArrayList("customerAddresses");
            this.purchaseOrderData = (PurchaseOrder) this.q.getParcelable("purchaseOrderData");
            this.appliedDiscountCode = this.q.getString("appliedDiscountCode");
            this.userComments = this.q.getString("userComments");
            this.isAddressModified = this.q.getBoolean("isAddressWasModified");
            this.redeemLoyaltyPoints = this.q.getBoolean("redeemLoyaltyPoints");
            this.useShopifyCheckout = this.q.getBoolean("useShopifyExclusiveCheckout");
            return;
        }
        throw new IllegalArgumentException("getArguments() == null");
    }

    // Inflates and sets up the checkout page.
    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        // The host cast has no null check. The host is told to hide its navigation and toolbar,
        // enter checkout step 1, and drop any earlier purchase order (-1, null) and payment
        // result, and it receives the current customer and address list.
        MainActivity activity = (MainActivity) this.checkoutListener;
        activity.setNavigationBarVisible(false);
        activity.setToolbarVisible(false);
        activity.checkoutCustomerInfo = this.customerInfo;
        activity.checkoutCustomerAddresses = this.customerAddresses;
        activity.setCheckoutStep(1);
        activity.setPurchaseOrder(-1L, null);
        activity.setPaymentResult(null);
        View rootView = inflater.inflate(2131558474, container, false);
        Context context = inflater.getContext();
        this.databaseHelper = new ProductDatabaseHelper(context);
        // The snackbar host is found through E(), outside rootView, so snackbars are attached to a
        // view the fragment does not inflate.
        this.snackbarHost = (CoordinatorLayout) E().findViewById(2131362234);
        this.rootLayout = (RelativeLayout) rootView.findViewById(2131362583);
        this.backButton = (ImageButton) rootView.findViewById(2131362301);
        this.headerTitle = (TextView) rootView.findViewById(2131362924);
        this.customerTitle = (TextView) rootView.findViewById(2131361863);
        this.contentScroll = (NestedScrollView) rootView.findViewById(2131362564);
        this.inAppPaymentSection = (LinearLayout) rootView.findViewById(2131362499);
        this.shippingTab = (TextView) rootView.findViewById(2131362560);
        this.billingTab = (TextView) rootView.findViewById(2131362598);
        this.deliveryTab = (TextView) rootView.findViewById(2131362011);
        this.paymentMethodSection = (LinearLayout) rootView.findViewById(2131362066);
        this.deliveryTitle = (TextView) rootView.findViewById(2131362068);
        this.deliveryMethodList = (RecyclerView) rootView.findViewById(2131362067);
        this.shippingSection = (LinearLayout) rootView.findViewById(2131362065);
        this.shippingTitle = (TextView) rootView.findViewById(2131362064);
        this.shippingEditButton = (ImageButton) rootView.findViewById(2131362062);
        RelativeLayout shippingCard = (RelativeLayout) rootView.findViewById(2131362061);
        this.customerInfoLabel = (TextView) rootView.findViewById(2131362754);
        this.shippingMethodValue = (TextView) rootView.findViewById(2131362063);
        this.billingSection = (LinearLayout) rootView.findViewById(2131361934);
        this.billingTitle = (TextView) rootView.findViewById(2131361933);
        this.billingEditButton = (ImageButton) rootView.findViewById(2131361930);
        this.billingCard = (RelativeLayout) rootView.findViewById(2131361929);
        this.billingSameAsDeliveryText = (TextView) rootView.findViewById(2131361932);
        this.billingAddressLabel = (TextView) rootView.findViewById(2131362753);
        this.billingAddressText = (TextView) rootView.findViewById(2131361931);
        this.discountSection = (LinearLayout) rootView.findViewById(2131362099);
        this.discountLabel = (TextView) rootView.findViewById(2131362097);
        this.discountInput = (EditText) rootView.findViewById(2131362095);
        this.paymentIcon = (ImageView) rootView.findViewById(2131362096);
        this.applyDiscountButton = (TextView) rootView.findViewById(2131362098);
        this.discountProgress = (M2.i) rootView.findViewById(2131362102);
        this.orderSummaryLabel = (TextView) rootView.findViewById(2131362572);
        this.productList = (RecyclerView) rootView.findViewById(2131362563);
        this.deliverySection = (LinearLayout) rootView.findViewById(2131361998);
        this.discountTitle = (TextView) rootView.findViewById(2131362001);
        this.commentsInput = (EditText) rootView.findViewById(2131361999);
        this.loyaltyHint = (TextView) rootView.findViewById(2131361887);
        this.commentsLabel = (TextView) rootView.findViewById(2131362069);
        this.customAmountTitle = (TextView) rootView.findViewById(2131362293);
        this.loyaltyPointsValue = (TextView) rootView.findViewById(2131361888);
        this.subtotalValue = (TextView) rootView.findViewById(2131362070);
        this.customAmountValue = (TextView) rootView.findViewById(2131362294);
        this.discountAmountLabel = (TextView) rootView.findViewById(2131362103);
        this.discountAmountValue = (TextView) rootView.findViewById(2131362104);
        this.taxSection = (LinearLayout) rootView.findViewById(2131362863);
        this.deliveryMethodsLabel = (TextView) rootView.findViewById(2131362864);
        this.subtotalAmountText = (TextView) rootView.findViewById(2131362865);
        this.taxList = (RecyclerView) rootView.findViewById(2131362957);
        this.taxDivider = rootView.findViewById(2131362107);
        this.totalLabelText = (TextView) rootView.findViewById(2131362932);
        this.taxNoteText = (TextView) rootView.findViewById(2131362929);
        this.totalAmountValue = (TextView) rootView.findViewById(2131362933);
        this.termsText = (TextView) rootView.findViewById(2131362892);
        this.placeOrderButton = (Button) rootView.findViewById(2131362621);
        this.placeOrderProgress = (M2.i) rootView.findViewById(2131362623);
        this.noteSection = (LinearLayout) rootView.findViewById(2131362575);
        this.noteLabel = (TextView) rootView.findViewById(2131362559);
        this.pageProgress = (M2.i) rootView.findViewById(2131362642);
        Context context2 = inflater.getContext();
        this.rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context2));
        this.backButton.setImageResource(LevelIcons.getLevelFrame());
        // Icon drawable for the configured icon set.
        int paymentResourceID;
        // Icon sets 2 to 41 each map to their own drawable; any other value, including 1 and
        // anything out of that range, falls back to the default drawable.
        switch (StoreConfig.getIconSet2()) {
            case 2:
                paymentResourceID = 2131231208;
                break;
            case 3:
                paymentResourceID = 2131231219;
                break;
            case 4:
                paymentResourceID = 2131231230;
                break;
            case 5:
                paymentResourceID = 2131231233;
                break;
            case 6:
                paymentResourceID = 2131231234;
                break;
            case 7:
                paymentResourceID = 2131231235;
                break;
            case 8:
                paymentResourceID = 2131231236;
                break;
            case 9:
                paymentResourceID = 2131231237;
                break;
            case 10:
                paymentResourceID = 2131231198;
                break;
            case 11:
                paymentResourceID = 2131231199;
                break;
            case 12:
                paymentResourceID = 2131231200;
                break;
            case 13:
                paymentResourceID = 2131231201;
                break;
            case 14:
                paymentResourceID = 2131231202;
                break;
            case 15:
                paymentResourceID = 2131231203;
                break;
            case 16:
                paymentResourceID = 2131231204;
                break;
            case 17:
                paymentResourceID = 2131231205;
                break;
            case 18:
                paymentResourceID = 2131231206;
                break;
            case 19:
                paymentResourceID = 2131231207;
                break;
            case 20:
                paymentResourceID = 2131231209;
                break;
            case 21:
                paymentResourceID = 2131231210;
                break;
            case 22:
                paymentResourceID = 2131231211;
                break;
            case 23:
                paymentResourceID = 2131231212;
                break;
            case 24:
                paymentResourceID = 2131231213;
                break;
            case 25:
                paymentResourceID = 2131231214;
                break;
            case 26:
                paymentResourceID = 2131231215;
                break;
            case 27:
                paymentResourceID = 2131231216;
                break;
            case 28:
                paymentResourceID = 2131231217;
                break;
            case 29:
                paymentResourceID = 2131231218;
                break;
            case 30:
                paymentResourceID = 2131231220;
                break;
            case 31:
                paymentResourceID = 2131231221;
                break;
            case 32:
                paymentResourceID = 2131231222;
                break;
            case 33:
                paymentResourceID = 2131231223;
                break;
            case 34:
                paymentResourceID = 2131231224;
                break;
            case 35:
                paymentResourceID = 2131231225;
                break;
            case 36:
                paymentResourceID = 2131231226;
                break;
            case 37:
                paymentResourceID = 2131231227;
                break;
            case 38:
                paymentResourceID = 2131231228;
                break;
            case 39:
                paymentResourceID = 2131231229;
                break;
            case 40:
                paymentResourceID = 2131231231;
                break;
            case 41:
                paymentResourceID = 2131231232;
                break;
            default:
                paymentResourceID = 2131231197;
                break;
        }
        this.paymentIcon.setImageResource(paymentResourceID);
        this.shippingEditButton.setImageResource(LevelIcons.getLevelRibbon());
        this.billingEditButton.setImageResource(LevelIcons.getLevelRibbon());
        // ORDERPAGE_1 and ORDERPAGE_3 hide deliverySection; every other layout shows it.
        if (StoreConfig.getOrderPageLayout() == StartupConfig.OrderPageSettings.OrderPageLayout.ORDERPAGE_1 || StoreConfig.getOrderPageLayout() == StartupConfig.OrderPageSettings.OrderPageLayout.ORDERPAGE_3) {
            this.deliverySection.setVisibility(8);
        } else {
            this.deliverySection.setVisibility(0);
        }
        // Rules are swapped, not just added, because RelativeLayout keeps earlier rules. With the
        // in-app section shown, the payment block sits below it (rule 3, BELOW) with a top margin
        // from a dimension resource; otherwise it aligns to the parent top (rule 10,
        // ALIGN_PARENT_TOP) with no top margin.
        if (StoreConfig.getPaymentFlow2() != StartupConfig.AppSettings.PaymentFlow.WEBVIEW && AppCache.getStartupSettings().getGeneral().isShowInAppPaymentPage()) {
            this.inAppPaymentSection.setVisibility(0);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) this.paymentMethodSection.getLayoutParams();
            params2.setMargins(params2.leftMargin, (int) K().getDimension(2131165266), params2.rightMargin, params2.bottomMargin);
            params2.removeRule(10);
            params2.addRule(3, 2131362499);
            this.paymentMethodSection.setLayoutParams(params2);
        } else {
            this.inAppPaymentSection.setVisibility(8);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.paymentMethodSection.getLayoutParams();
            params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
            params.removeRule(3);
            params.addRule(10);
            this.paymentMethodSection.setLayoutParams(params);
        }
        // Each optional block is hidden when its setting is off or its text resource is empty; the
        // note section also counts whitespace-only text as empty.
        this.discountSection.setVisibility(AppCache.getStartupSettings().getGeneral().isDiscountCodeEnabled() ? 0 : 8);
        this.noteSection.setVisibility(ResourceStrings.getText(2131886632).trim().isEmpty() ? 8 : 0);
        this.loyaltyHint.setVisibility(ResourceStrings.getText(2131886123).isEmpty() ? 8 : 0);
        this.loyaltyPointsValue.setVisibility(ResourceStrings.getText(2131886123).isEmpty() ? 8 : 0);
        // Mutating first gives this button its own drawable state so recoloring does not reach
        // other views sharing the resource. The code expects at least three GradientDrawable
        // children: the first two get a 1.5 dp stroke in the main color passed through
        // ColorUtils.withAlpha with 0.7, the third the plain main color, all with 4 dp corners.
        Drawable[] btnBg = ((DrawableContainer.DrawableContainerState) ((StateListDrawable) this.applyDiscountButton.getBackground().mutate()).getConstantState()).getChildren();
        GradientDrawable btnState1 = (GradientDrawable) btnBg[0];
        btnState1.setStroke((int) DensityUtils.dpToPx(1.5f), ColorUtils.withAlpha(0.7f, StoreConfig.getMainColor(context2)));
        btnState1.setCornerRadius(DensityUtils.dpToPx(4.0f));
        GradientDrawable btnState2 = (GradientDrawable) btnBg[1];
        btnState2.setStroke((int) DensityUtils.dpToPx(1.5f), ColorUtils.withAlpha(0.7f, StoreConfig.getMainColor(context2)));
        btnState2.setCornerRadius(DensityUtils.dpToPx(4.0f));
        GradientDrawable btnState3 = (GradientDrawable) btnBg[2];
        btnState3.setStroke((int) DensityUtils.dpToPx(1.5f), StoreConfig.getMainColor(context2));
        btnState3.setCornerRadius(DensityUtils.dpToPx(4.0f));
        Context toggleContext = inflater.getContext();
        this.headerTitle.setText(ResourceStrings.getText(2131886631));
        this.customerTitle.setText(ResourceStrings.getText(2131886772));
        this.deliveryTab.setText(ResourceStrings.getText(2131886220));
        this.billingTab.setText(ResourceStrings.getText(2131886649));
        this.shippingTab.setText(ResourceStrings.getText(2131886631));
        this.deliveryMethodsLabel.setText(ResourceStrings.getText(2131886763));
        this.totalLabelText.setText(ResourceStrings.getText(2131886780));
        this.shippingTitle.setText(ResourceStrings.getText(2131886255));
        this.billingTitle.setText(ResourceStrings.getText(2131886148));
        this.customerInfoLabel.setText(ResourceStrings.getText(2131886713));
        this.billingAddressLabel.setText(ResourceStrings.getText(2131886711));
        this.deliveryTitle.setText(ResourceStrings.getText(2131886259));
        this.discountLabel.setText(ResourceStrings.getText(2131886262));
        this.applyDiscountButton.setText(ResourceStrings.getText(2131886790));
        this.orderSummaryLabel.setText(ResourceStrings.getText(2131886635));
        this.discountTitle.setText(ResourceStrings.getText(2131886621));
        this.commentsInput.setHint(ResourceStrings.getText(2131886622));
        // Fills the <name>, <price>, <currency> and <tax> placeholders with fixed text, taking
        // only the currency from StoreConfig; the points view also gets fixed text.
        String loyaltyHintText = ResourceStrings.getText(2131886123).replace("<name>", "TEXT1").replace("<price>", "100").replace("<currency>", StoreConfig.getCurrencyValue()).replace("<tax>", "10");
        this.loyaltyHint.setText(loyaltyHintText);
        this.loyaltyPointsValue.setText("9999");
        this.commentsLabel.setText(ResourceStrings.getText(2131886258));
        this.discountAmountLabel.setText(ResourceStrings.getText(2131886261));
        this.placeOrderButton.setText(ResourceStrings.getText(this.isCashOnDeliverySelected ? 2131886196 : 2131886662));
        this.noteLabel.setText(ResourceStrings.getText(2131886632));
        this.billingSameAsDeliveryText.setText(ResourceStrings.getText(2131886770));
        // Every occurrence of the link text inside the label is wrapped by HtmlUtils.coloredText,
        // and the result is parsed as HTML. termsLink and termsLinkText come from one resource, so
        // the searched text and the wrapped text are the same words.
        String termsLabel = ResourceStrings.getText(2131886768);
        String termsLink = ResourceStrings.getText(2131886767);
        String termsLinkText = ResourceStrings.getText(2131886767);
        String termsHtml = termsLabel.replace(termsLink, HtmlUtils.coloredText(toggleContext.getColor(2131100805), termsLinkText));
        this.termsText.setText(Html.fromHtml(termsHtml.trim(), 0));
        this.headerTitle.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.customerTitle.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.shippingTab.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.billingTab.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.deliveryTab.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.deliveryTitle.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.shippingTitle.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.customerInfoLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.shippingMethodValue.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.billingTitle.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.billingSameAsDeliveryText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.billingAddressLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.billingAddressText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.discountLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.discountInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.applyDiscountButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.orderSummaryLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.discountTitle.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.commentsInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.loyaltyHint.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.commentsLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.customAmountTitle.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.loyaltyPointsValue.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.subtotalValue.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.customAmountValue.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.discountAmountLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.discountAmountValue.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.deliveryMethodsLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.subtotalAmountText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.totalLabelText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.taxNoteText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.totalAmountValue.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.termsText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.placeOrderButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.noteLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Each tab background is mutated before tinting so the tint stays on that view; the first
        // tab gets the main color and the other two a fixed color resource.
        this.shippingTab.setBackground(toggleContext.getDrawable(2131232076).mutate());
        this.billingTab.setBackground(toggleContext.getDrawable(2131232075).mutate());
        this.deliveryTab.setBackground(toggleContext.getDrawable(2131232074).mutate());
        this.shippingTab.getBackground().mutate().setTint(StoreConfig.getMainColor(toggleContext));
        this.billingTab.getBackground().mutate().setTint(toggleContext.getColor(2131100762));
        this.deliveryTab.getBackground().mutate().setTint(toggleContext.getColor(2131100762));
        this.shippingTab.setTextColor(toggleContext.getColor(2131100765));
        this.billingTab.setTextColor(toggleContext.getColor(2131100764));
        this.deliveryTab.setTextColor(toggleContext.getColor(2131100764));
        // The cart is read from the database every time the view is built, replacing any list
        // restored in V. Gifts are kept in their own list and also appended to the cart list, so
        // the product list shows gifts last and the adapter shares the same list object.
        this.shoppingCartProducts = this.databaseHelper.getShoppingCartItems();
        ArrayList giftProducts = this.giftCartProductsList = this.databaseHelper.getGifts();
        this.shoppingCartProducts.addAll(giftProducts);
        CartListAdapter productAdapter = new CartListAdapter(0);
        productAdapter.items = this.shoppingCartProducts;
        this.productAdapter = productAdapter;
        productAdapter.r(true);
        this.productList.setAdapter(this.productAdapter);
        this.productList.setItemAnimator(null);
        ErrorLogger.setupList(1, this.productList);
        RecyclerView recyclerView = this.productList;
        DividerStyle dividerStyle = DividerStyle.DEFAULT;
        int dividerColor = dividerStyle.color;
        float f = dividerStyle.size;
        recyclerView.addItemDecoration(new DividerDecoration(toggleContext, dividerColor, f, f));
        // A fresh copy, so the adapter's list is not the list object held by purchaseOrderData.
        ArrayList<PurchaseOrder.DeliveryMethod> deliveryMethodList = new ArrayList<>();
        PurchaseOrder purchaseOrder = this.purchaseOrderData;
        if (purchaseOrder != null && purchaseOrder.getDeliveryMethods() != null) {
            deliveryMethodList.addAll(this.purchaseOrderData.getDeliveryMethods());
        }
        m0.M_2 fragmentManager = this.parentActivity.i();
        DeliveryMethodAdapter deliveryMethodAdapter = new DeliveryMethodAdapter();
        deliveryMethodAdapter.fragmentManager = fragmentManager;
        deliveryMethodAdapter.items = deliveryMethodList;
        deliveryMethodAdapter.presenter = this;
        // -1 stands for no selection when no method is marked selected. Example: with A, B and C
        // where B and C are both selected, the loop stops at index 1.
        deliveryMethodAdapter.selectedPosition = -1;
        // Preselects the first delivery method marked as selected.
        for (int i = 0; i < deliveryMethodList.size(); i++) {
            if (deliveryMethodList.get(i).isSelected()) {
                deliveryMethodAdapter.selectedPosition = i;
                break;
            }
        }
        this.deliveryAdapter = deliveryMethodAdapter;
        deliveryMethodAdapter.r(true);
        this.deliveryMethodList.setAdapter(this.deliveryAdapter);
        this.deliveryMethodList.setItemAnimator(null);
        ErrorLogger.setupList(1, this.deliveryMethodList);
        RecyclerView recyclerView2 = this.deliveryMethodList;
        recyclerView2.addItemDecoration(new DividerDecoration(toggleContext, 0, DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(4.0f)));
        // A copy of the order's tax amounts; updateOrderTotals later clears and refills this
        // adapter's list.
        ArrayList<PurchaseOrder.TaxAmount> taxLines = new ArrayList<>();
        PurchaseOrder purchaseOrder2 = this.purchaseOrderData;
        if (purchaseOrder2 != null && purchaseOrder2.getTaxAmounts() != null) {
            taxLines.addAll(this.purchaseOrderData.getTaxAmounts());
        }
        TaxAdapter taxAdapter = new TaxAdapter(taxLines);
        this.taxAdapter = taxAdapter;
        taxAdapter.r(true);
        this.taxList.setAdapter(this.taxAdapter);
        this.taxList.setItemAnimator(null);
        ErrorLogger.setupList(1, this.taxList);
        // Each listener gets this fragment and a code: ConditionsClickListener with 1 on back, 2
        // on the customer title and 0 on the terms text; CheckoutClickListener2 with 3 and 4 on
        // the address sections, 5 on the payment icon, 6 on apply and 0 on place order.
        this.backButton.setOnClickListener(new ConditionsClickListener(this, 1));
        this.customerTitle.setOnClickListener(new ConditionsClickListener(this, 2));
        this.shippingSection.setOnClickListener(new CheckoutClickListener2(this, toggleContext, 3));
        this.billingSection.setOnClickListener(new CheckoutClickListener2(this, toggleContext, 4));
        this.discountInput.addTextChangedListener(new InputWatcher(2, this));
        this.discountInput.setOnEditorActionListener(new EditorActionListener(this, toggleContext, 1));
        this.paymentIcon.setOnClickListener(new CheckoutClickListener2(this, toggleContext, 5));
        this.applyDiscountButton.setOnClickListener(new CheckoutClickListener2(this, toggleContext, 6));
        this.termsText.setOnClickListener(new ConditionsClickListener(this, 0));
        this.placeOrderButton.setOnClickListener(new CheckoutClickListener2(this, toggleContext, 0));
        // Addresses and totals are drawn only after the adapters exist, since updateOrderTotals
        // writes into taxAdapter's list.
        updateAddresses(this.customerAddresses);
        PurchaseOrder purchaseOrder3 = this.purchaseOrderData;
        if (purchaseOrder3 != null) {
            updateOrderTotals(purchaseOrder3.getPurchaseOrderId(), this.purchaseOrderData.getPurchaseOrderIdentifier(), this.purchaseOrderData.getDeliveryCostsInclVat(), this.purchaseOrderData.getDeliveryCostsExclVat(), this.purchaseOrderData.getDiscountAmountInclVat(), this.purchaseOrderData.getDiscountAmountExclVat(), this.purchaseOrderData.getCustomAmounts(), this.purchaseOrderData.getSubtotalAmountInclVat(), this.purchaseOrderData.getSubtotalAmountExclVat(), this.purchaseOrderData.getTotalAmountInclVat(), this.purchaseOrderData.getTotalAmountExclVat(), this.purchaseOrderData.getTaxAmounts(), this.purchaseOrderData.getDeliveryMethods(), this.purchaseOrderData.getLoyalty());
        }
        // Restores the discount and comment texts carried in from the arguments or saved state.
        if (this.appliedDiscountCode != null && !this.appliedDiscountCode.isEmpty()) {
            this.discountInput.setText(this.appliedDiscountCode);
        }
        if (this.userComments != null && !this.userComments.isEmpty()) {
            this.commentsInput.setText(this.userComments);
        }
        // In Shopify mode the form stays hidden; hidePageProgress also leaves it hidden afterward.
        if (this.useShopifyCheckout) {
            this.contentScroll.setVisibility(8);
        }
        return rootView;
    }

    @Override
    public final void Y() {
        this.N = true;
    }

    @Override
    public final void Z() {
        // Clears the host reference that U sets.
        this.N = true;
        this.checkoutListener = null;
    }

    // Cancels pending requests, dismisses the snackbars and clears the handler.
    @Override
    public final void b0() {
        this.N = true;
        Z6.d_2 apiCall = this.createOrderCall;
        if (apiCall != null) {
            apiCall.cancel();
        }
        Z6.d_2 apiCall2 = this.submitOrderCall;
        if (apiCall2 != null) {
            apiCall2.cancel();
        }
        Z6.d_2 apiCall3 = this.updateOptionsCall;
        if (apiCall3 != null) {
            apiCall3.cancel();
        }
        Z6.d_2 apiCall4 = this.applyDiscountCall;
        if (apiCall4 != null) {
            apiCall4.cancel();
        }
        Z6.d_2 apiCall5 = this.orderStatusCall;
        if (apiCall5 != null) {
            apiCall5.cancel();
        }
        Z6.d_2 apiCall6 = this.paymentStatusCall;
        if (apiCall6 != null) {
            apiCall6.cancel();
        }
        Z6.d_2 apiCall7 = this.fetchOrderCall;
        if (apiCall7 != null) {
            apiCall7.cancel();
        }
        Z4.f_2 storefrontCall = this.shopifyCheckoutCall;
        if (storefrontCall != null) {
            storefrontCall.cancel();
        }
        MessageBar dialogHandle = this.pendingSnackbar;
        if (dialogHandle != null) {
            dialogHandle.dismiss();
        }
        MessageBar dialogHandle2 = this.retrySnackbar;
        if (dialogHandle2 != null) {
            dialogHandle2.dismiss();
        }
        // Passing null to removeCallbacksAndMessages removes every pending post and message on
        // this handler.
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void c0() {
        // Starts one request each time it runs: submitted orders get their payment status
        // refetched, a missing order gets a fresh start and is created, and an existing order is
        // resent outside Shopify mode. In Shopify mode with an existing order nothing is sent.
        this.N = true;
        Context context = G();
        if (this.isOrderSubmitted) {
            // purchaseOrderData must be non-null whenever isOrderSubmitted is true.
            fetchPurchaseOrder(context, String.valueOf(this.purchaseOrderData.getPurchaseOrderId()), this.purchaseOrderData.getPurchaseOrderIdentifier());
        } else if (this.purchaseOrderData == null) {
            // The reset clears the discount and comment and draws zero totals. updateOrderTotals
            // creates a PurchaseOrder with id 0 and a null identifier here, so purchaseOrderData
            // is no longer null the next time this method runs.
            this.discountInput.getText().clear();
            this.paymentIcon.setVisibility(8);
            this.appliedDiscountCode = null;
            this.commentsInput.getText().clear();
            this.userComments = null;
            updateOrderTotals(0L, null, 0.0d, 0.0d, 0.0d, 0.0d, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null);
            placeOrder(context);
        } else if (!this.useShopifyCheckout) {
            submitOrder(context);
        }
    }

    // Saves the checkout state.
    @Override
    public final void d0(Bundle outState) {
        // The keys mirror those read in V; renaming one side without the other loses that value
        // when the fragment is recreated.
        outState.putParcelable("customerInfo", this.customerInfo);
        outState.putParcelableArrayList("customerAddresses", this.customerAddresses);
        outState.putParcelable("purchaseOrderData", this.purchaseOrderData);
        outState.putParcelableArrayList("shoppingCartProducts", this.shoppingCartProducts);
        outState.putParcelableArrayList("giftShoppingCartProducts", this.giftCartProductsList);
        outState.putString("appliedDiscountCode", this.appliedDiscountCode);
        outState.putString("userComments", this.userComments);
        outState.putBoolean("isOrderSubmitted", this.isOrderSubmitted);
        outState.putLong("paymentLeavingTimeMs", this.paymentLeavingTimeMs);
        outState.putString("paymentOrderId", this.paymentOrderId);
        outState.putBoolean("isCashOnDeliverySelected", this.isCashOnDeliverySelected);
        outState.putBoolean("isAddressWasModified", this.isAddressModified);
        outState.putBoolean("redeemLoyaltyPoints", this.redeemLoyaltyPoints);
        outState.putBoolean("useShopifyExclusiveCheckout", this.useShopifyCheckout);
    }

    /**
     * Creates the order: in Shopify mode as the mutation from CartCreateMutation.buildCartCreate,
     * otherwise as a createPurchaseOrder request with the same customer, address, product and gift
     * payload submitOrder sends, minus the order ids. Offline, a snackbar whose action is a
     * CheckoutClickListener2 with code 2 replaces the request.
     */
    public final void placeOrder(Context context) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar d = SnackbarFactory.make(this.snackbarHost, ResourceStrings.getText(2131886742), -2);
            this.pendingSnackbar = d;
            d.setAction(ResourceStrings.getText(2131886745), new CheckoutClickListener2(this, context, 2));
            this.pendingSnackbar.show();
        } else if (this.useShopifyCheckout) {
            // Creates a Shopify cart through the Storefront API.
            ArrayList customerAddresses = this.customerAddresses;
            // No order exists yet, so the loyalty flag comes from redeemLoyaltyPoints; it is
            // captured with the addresses and passed to the callback.
            boolean redeemPoints = this.redeemLoyaltyPoints;
            showPageProgress();
            app.cart.PriceBreakdown cartInput = new app.cart.PriceBreakdown();
            // Logged-in users get the customer identifier stored in a PriceSet attached to the
            // cart input; guests send no such value.
            if (PreferenceStore.isLoggedIn()) {
                app.cart.PriceSet buyerIdentity = new app.cart.PriceSet();
                buyerIdentity.subtotal = a5.c_2.a(PreferenceStore.getCustomerIdentifier());
                cartInput.cartGiftCard = a5.c_2.a(buyerIdentity);
            }
            ArrayList<app.cart.ValueHolder> cartLines = new ArrayList<>();
            for (CartItem cartProduct : (ArrayList<CartItem>) this.shoppingCartProducts) {
                if (!cartProduct.isGift()) {
                    app.cart.ValueHolder cartLine = new app.cart.ValueHolder(new a5.b_2("gid://shopify/ProductVariant/" + cartProduct.getSelectedVariantId()));
                    cartLine.secondary = a5.c_2.a(cartProduct.getQuantity());
                    cartLines.add(cartLine);
                }
            }
            // Only the first gift is added, as a line of quantity 1 carrying a list of one
            // CustomAttribute.
            if (!this.giftCartProductsList.isEmpty()) {
                app.cart.ValueHolder giftLine = new app.cart.ValueHolder(new a5.b_2("gid://shopify/ProductVariant/" + ((CartItem) this.giftCartProductsList.get(0)).getSelectedVariantId()));
                giftLine.secondary = a5.c_2.a(1);
                ArrayList<app.cart.CustomAttribute> customAttributes = new ArrayList<>(1);
                app.cart.CustomAttribute attribute = new app.cart.CustomAttribute();
                customAttributes.add(attribute);
                giftLine.primary = a5.c_2.a(Collections.unmodifiableList(customAttributes));
                cartLines.add(giftLine);
            }
            cartInput.cartTotal = a5.c_2.a(cartLines);
            app.cart.StringBuilderSink mutation = CartCreateMutation.buildCartCreate(new IndexedResult(cartInput, 1));
            // The client is built from the normalized shop domain and the Storefront access token
            // held in the startup data source.
            Z4.f_2 graphCall = StorefrontClientFactory.create(context, UrlUtils.normalizeDomain(AppCache.getStartupDataSource().getShopifyShopDomain()), AppCache.getStartupDataSource().getShopifyStoreFrontAccessToken(), new ClientInitializer(1)).queryGraph(mutation);
            this.shopifyCheckoutCall = graphCall;
            // The call is stored before a is called, so b0 can cancel it while it is pending.
            graphCall.a(new CheckoutResultCallback(this, customerAddresses, redeemPoints, context));
        } else {
            CustomerProfile.CustomerDetails customer = this.customerInfo;
            ArrayList customerAddresses2 = this.customerAddresses;
            String comments = this.commentsInput.getText().toString().trim();
            boolean redeemPoints2 = this.redeemLoyaltyPoints;
            showPageProgress();
            JSONObject requestObj = new JSONObject();
            try {
                // Same customer and address rules as submitOrder: full objects for guests, only
                // ids and the loyalty flag for logged-in users, with null ids dropped from the
                // payload.
                if (!PreferenceStore.isLoggedIn()) {
                    requestObj.put("customer", customer.toJson());
                    CustomerProfile.CustomerAddress billingAddress = CheckoutUtils.findDefaultBillingAddress(customerAddresses2);
                    CustomerProfile.CustomerAddress deliveryAddress = CheckoutUtils.findDefaultDeliveryAddress(customerAddresses2);
                    if (billingAddress != null) {
                        requestObj.put("billingaddress", billingAddress.toJson());
                    }
                    if (deliveryAddress != null) {
                        requestObj.put("deliveryaddress", deliveryAddress.toJson());
                    }
                } else {
                    JSONObject JCustomer = new ResponseJson();
                    JCustomer.put("customerid", PreferenceStore.getCustomerId());
                    JCustomer.put("customeridentifier", PreferenceStore.getCustomerIdentifier());
                    requestObj.put("customer", JCustomer);
                    CustomerProfile.CustomerAddress billingAddress2 = CheckoutUtils.findDefaultBillingAddress(customerAddresses2);
                    CustomerProfile.CustomerAddress deliveryAddress2 = CheckoutUtils.findDefaultDeliveryAddress(customerAddresses2);
                    requestObj.put("billingaddressid", billingAddress2 == null ? null : billingAddress2.getId());
                    requestObj.put("deliveryaddressid", deliveryAddress2 != null ? deliveryAddress2.getId() : null);
                    JSONObject JLoyalty = new RequestJson();
                    JLoyalty.put("redeempoints", redeemPoints2);
                    requestObj.put("loyalty", JLoyalty);
                }
                // Same product and gift rules as submitOrder: gift rows are skipped, variantid
                // only when non-blank, and only the first gift is sent.
                JSONArray JProductArray = new JSONArray();
                for (CartItem cartItem3 : (ArrayList<CartItem>) this.shoppingCartProducts) {
                    if (!cartItem3.isGift()) {
                        JSONObject JProduct = new EmptyJsonObject2();
                        JProduct.put("id", cartItem3.getId());
                        JProduct.put("numberofitems", cartItem3.getQuantity());
                        if (!cartItem3.getSelectedVariantId().trim().isEmpty()) {
                            JProduct.put("variantid", cartItem3.getSelectedVariantId());
                        }
                        JProductArray.put(JProduct);
                    }
                }
                if (!this.giftCartProductsList.isEmpty()) {
                    JSONObject JGift = new JsonPayload2();
                    JGift.put("giftid", ((CartItem) this.giftCartProductsList.get(0)).getGiftId());
                    JGift.put("productid", ((CartItem) this.giftCartProductsList.get(0)).getId());
                    requestObj.put("gift", JGift);
                }
                requestObj.put("products", JProductArray);
                requestObj.put("usercomments", comments);
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
            t6.C_2 body = e2.h.a(requestObj.toString(), d3.a_2.b("application/json; charset=utf-8"));
            Z6.d_2 b = ApiService2.create(0, false).createPurchaseOrder(body);
            this.createOrderCall = b;
            // Stored in createOrderCall so b0 can cancel it; CheckoutOrderCallback receives the
            // response.
            b.q(new CheckoutOrderCallback(this, context));
        }
    }

    /**
     * Calls getPaymentStatus for the order behind pageProgress and hands the result to
     * PaymentStatusCallback with both ids. Offline, the snackbar action is a
     * ContextActionClickListener carrying the ids with code 0.
     */
    public final void fetchPurchaseOrder(Context context, String purchaseOrderId, String purchaseOrderIdentifier) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar d = SnackbarFactory.make(this.snackbarHost, ResourceStrings.getText(2131886742), -2);
            this.pendingSnackbar = d;
            d.setAction(ResourceStrings.getText(2131886745), new ContextActionClickListener(this, context, purchaseOrderId, purchaseOrderIdentifier, 0));
            this.pendingSnackbar.show();
            return;
        }
        showPageProgress();
        Z6.d_2 b = ApiService2.create(0, false).getPaymentStatus(purchaseOrderId, purchaseOrderIdentifier);
        this.fetchOrderCall = b;
        b.q(new PaymentStatusCallback(this, context, purchaseOrderId, purchaseOrderIdentifier));
    }

    /**
     * Sends the same getPaymentStatus call with the same callback as fetchPurchaseOrder, but shows
     * placeOrderProgress, keeps the call in paymentStatusCall, and offline shows a snackbar with
     * no action.
     */
    public final void checkPaymentStatus(Context context, String purchaseOrderId, String purchaseOrderIdentifier) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar d = SnackbarFactory.make(this.snackbarHost, ResourceStrings.getText(2131886742), -1);
            this.pendingSnackbar = d;
            d.show();
            return;
        }
        showPlaceOrderProgress();
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("purchaseorderid", purchaseOrderId);
            requestObj.put("purchaseorderidentifier", purchaseOrderIdentifier);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        t6.C_2 body = e2.h.a(requestObj.toString(), d3.a_2.b("application/json; charset=utf-8"));
        Z6.d_2 b = ApiService2.create(0, false).getPaymentStatus(purchaseOrderId, purchaseOrderIdentifier);
        this.paymentStatusCall = b;
        b.q(new PaymentStatusCallback(this, context, purchaseOrderId, purchaseOrderIdentifier));
    }

    /**
     * Sends the same updatePurchaseOrder payload as submitOrder, but shows placeOrderProgress
     * instead of hiding the page and hands the caller's ResultHandler to CheckoutCallback. It
     * shares submitOrderCall with submitOrder, and purchaseOrderData must be non-null.
     */
    public final void updateOrder(Context context, ResultHandler handler) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar d = SnackbarFactory.make(this.snackbarHost, ResourceStrings.getText(2131886742), -2);
            this.pendingSnackbar = d;
            // The offline action is an ActionClickListener2 built with the same context and
            // handler.
            d.setAction(ResourceStrings.getText(2131886745), new ActionClickListener2(this, context, handler, 1));
            this.pendingSnackbar.show();
            return;
        }
        long purchaseOrderId = this.purchaseOrderData.getPurchaseOrderId();
        String purchaseOrderIdentifier = this.purchaseOrderData.getPurchaseOrderIdentifier();
        CustomerProfile.CustomerDetails customer = this.customerInfo;
        ArrayList customerAddresses = this.customerAddresses;
        String comments = this.commentsInput.getText().toString().trim();
        // As in submitOrder, the loyalty flag comes from the stored order, and a null loyalty
        // counts as false.
        boolean redeemPoints = this.purchaseOrderData.getLoyalty() != null && this.purchaseOrderData.getLoyalty().isRedeemPoints();
        showPlaceOrderProgress();
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("purchaseorderid", purchaseOrderId);
            requestObj.put("purchaseorderidentifier", purchaseOrderIdentifier);
            // Guests send full customer and address objects, logged-in users only ids and the
            // loyalty flag; put with a null id removes that key.
            if (!PreferenceStore.isLoggedIn()) {
                requestObj.put("customer", customer.toJson());
                CustomerProfile.CustomerAddress billingAddress = CheckoutUtils.findDefaultBillingAddress(customerAddresses);
                CustomerProfile.CustomerAddress deliveryAddress = CheckoutUtils.findDefaultDeliveryAddress(customerAddresses);
                if (billingAddress != null) {
                    requestObj.put("billingaddress", billingAddress.toJson());
                }
                if (deliveryAddress != null) {
                    requestObj.put("deliveryaddress", deliveryAddress.toJson());
                }
            } else {
                JSONObject JCustomer = new ResponseJson();
                JCustomer.put("customerid", PreferenceStore.getCustomerId());
                JCustomer.put("customeridentifier", PreferenceStore.getCustomerIdentifier());
                requestObj.put("customer", JCustomer);
                CustomerProfile.CustomerAddress billingAddress2 = CheckoutUtils.findDefaultBillingAddress(customerAddresses);
                CustomerProfile.CustomerAddress deliveryAddress2 = CheckoutUtils.findDefaultDeliveryAddress(customerAddresses);
                requestObj.put("billingaddressid", billingAddress2 == null ? null : billingAddress2.getId());
                requestObj.put("deliveryaddressid", deliveryAddress2 != null ? deliveryAddress2.getId() : null);
                JSONObject JLoyalty = new RequestJson();
                JLoyalty.put("redeempoints", redeemPoints);
                requestObj.put("loyalty", JLoyalty);
            }
            // Gift rows are skipped, variantid is added only when non-blank, and only the first
            // gift is sent.
            JSONArray JProductArray = new JSONArray();
            for (CartItem cartItem : (ArrayList<CartItem>) this.shoppingCartProducts) {
                if (!cartItem.isGift()) {
                    JSONObject JProduct = new EmptyJsonObject2();
                    JProduct.put("id", cartItem.getId());
                    JProduct.put("numberofitems", cartItem.getQuantity());
                    if (!cartItem.getSelectedVariantId().trim().isEmpty()) {
                        JProduct.put("variantid", cartItem.getSelectedVariantId());
                    }
                    JProductArray.put(JProduct);
                }
            }
            if (!this.giftCartProductsList.isEmpty()) {
                JSONObject JGift = new JsonPayload2();
                JGift.put("giftid", ((CartItem) this.giftCartProductsList.get(0)).getGiftId());
                JGift.put("productid", ((CartItem) this.giftCartProductsList.get(0)).getId());
                requestObj.put("gift", JGift);
            }
            requestObj.put("products", JProductArray);
            requestObj.put("usercomments", comments);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        t6.C_2 body = e2.h.a(requestObj.toString(), d3.a_2.b("application/json; charset=utf-8"));
        Z6.d_2 b = ApiService2.create(0, false).updatePurchaseOrder(body);
        // Replaces whatever submitOrder stored in the shared field, so b0 cancels only this call
        // if both ran.
        this.submitOrderCall = b;
        b.q(new CheckoutCallback(this, context, handler));
    }
}
