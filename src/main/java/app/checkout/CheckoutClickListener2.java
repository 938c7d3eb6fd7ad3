/*
 * Handles the click of several checkout-screen buttons with one listener class, where the int
 * action given at construction picks the branch that onClick runs. Every branch reads or changes
 * state held by the CheckoutFragment: the delivery adapter, the customer addresses, the purchase
 * order, and the discount and comment inputs. Action 0 checks the delivery method, its options and
 * the default addresses. It then either saves comments through updateOrder first, checks payment
 * status, or opens the payment screen. Actions 3 and 4 open address editing and first store the
 * order, discount code and comments on MainActivity. Action 5 removes a discount on the server,
 * and any unlisted value applies the typed code.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ui.click.DeliveryMethodAdapter;
import app.codec.RequestBodyFactory;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.customer.CustomerProfile;
import app.filtercache.AppCache;
import http.JsonRequestBody;
import http.PatternHolder;
import app.logging.ErrorLogger;
import media.MediaTypeUtil;
import app.network.api.ApiService2;
import app.model.checkout.PurchaseOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutClickListener2 implements View.OnClickListener {
    /**
     * Picks the onClick branch. Values 0 to 5 have their own case, and any other value falls to
     * the default case, which applies the discount code.
     */
    public final int action;
    public final CheckoutFragment fragment;
    public final Context context;

    public CheckoutClickListener2(CheckoutFragment fragment, Context context, int action) {
        this.action = action;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final CheckoutFragment checkoutFragment = this.fragment;
                Context context = this.context;
                // With no delivery method selected, the click only shows a toast. Nothing is
                // validated or sent.
                if (checkoutFragment.deliveryAdapter.getSelectedItem() == null) {
                    Toaster.make(context, ResourceStrings.getText(R.string.error_delivery_method_not_selected)).show();
                    return;
                }
                DeliveryMethodAdapter deliveryMethodAdapter = checkoutFragment.deliveryAdapter;
                // Only methods whose row has view type 0 have their options checked. Rows of any
                // other view type go straight to the address check.
                if (deliveryMethodAdapter.getItemViewType(deliveryMethodAdapter.selectedPosition) == 0) {
                    PurchaseOrder.DeliveryMethod selectedItem = checkoutFragment.deliveryAdapter.getSelectedItem();
                    // A null selection counts as incomplete, so the toast below is shown. Its list
                    // stays empty because the loop is skipped.
                    if (selectedItem != null ? !selectedItem.isAllOptionsSelected() : true) {
                        String text = ResourceStrings.getText(R.string.please_select);
                        DeliveryMethodAdapter deliveryMethodAdapter2 = checkoutFragment.deliveryAdapter;
                        // Collects the display name of each option whose key is missing from the
                        // selected-options map. For example, with options keyed A and B and only A
                        // chosen, the toast reads the please-select text, then ": ", then B's
                        // name.
                        ArrayList missingOptions = new ArrayList();
                        PurchaseOrder.DeliveryMethod selectedItem2 = deliveryMethodAdapter2.getSelectedItem();
                        if (selectedItem2 != null) {
                            for (PurchaseOrder.DeliveryMethod.DeliveryOption deliveryOption : selectedItem2.getOptions()) {
                                if (!selectedItem2.getSelectedOptions().containsKey(deliveryOption.getKey())) {
                                    missingOptions.add(deliveryOption.getName());
                                }
                            }
                        }
                        Toaster.make(context, text + ": " + TextUtils.join(", ", (String[]) missingOptions.toArray(new String[0]))).show();
                        return;
                    }
                }
                // Both a default delivery address and a default billing address are required. If
                // either is missing, control reaches the toast at the end of this case.
                if (CheckoutUtils.findDefaultDeliveryAddress(checkoutFragment.customerAddresses) != null && CheckoutUtils.findDefaultBillingAddress(checkoutFragment.customerAddresses) != null) {
                    // Because && binds tighter than ||, this goes on directly unless the layout is
                    // ORDERPAGE_2 or ORDERPAGE_4 and the comments box holds non-blank text. In
                    // that case the order is updated first, below.
                    if (StoreConfig.getOrderPageLayout() != StartupConfig.OrderPageSettings.OrderPageLayout.ORDERPAGE_2 && StoreConfig.getOrderPageLayout() != StartupConfig.OrderPageSettings.OrderPageLayout.ORDERPAGE_4 || checkoutFragment.commentsInput.getText().toString().trim().isEmpty()) {
                        // The payment screen is skipped when the startup settings turn off the
                        // in-app payment page or cash on delivery is chosen. Only the payment
                        // status is checked, using the order id as a string and its identifier.
                        if (!AppCache.getStartupSettings().getGeneral().isShowInAppPaymentPage() || checkoutFragment.isCashOnDeliverySelected) {
                            checkoutFragment.checkPaymentStatus(context, String.valueOf(checkoutFragment.purchaseOrderData.getPurchaseOrderId()), checkoutFragment.purchaseOrderData.getPurchaseOrderIdentifier());
                            return;
                        }
                        MainActivity checkoutHost = checkoutFragment.checkoutListener;
                        double totalAmountInclVat = checkoutFragment.purchaseOrderData.getTotalAmountInclVat();
                        String purchaseOrderId = String.valueOf(checkoutFragment.purchaseOrderData.getPurchaseOrderId());
                        String purchaseOrderIdentifier = checkoutFragment.purchaseOrderData.getPurchaseOrderIdentifier();
                        MainActivity mainActivity = (MainActivity) checkoutHost;
                        // One back-stack pop happens before the payment fragment is pushed.
                        mainActivity.popBackStack(1);
                        // The two calls differ only in the first argument, which is true for the
                        // WEBVIEW payment flow and false otherwise. Both pass the total including
                        // VAT, the order id and the identifier.
                        if (StoreConfig.getPaymentFlow2() == StartupConfig.AppSettings.PaymentFlow.WEBVIEW) {
                            mainActivity.navigateTo(PaymentFragment.newInstance(true, null, totalAmountInclVat, 0L, null, purchaseOrderId, purchaseOrderIdentifier), null);
                            return;
                        } else {
                            mainActivity.navigateTo(PaymentFragment.newInstance(false, null, totalAmountInclVat, 0L, null, purchaseOrderId, purchaseOrderIdentifier), null);
                            return;
                        }
                    }
                    // Comments typed on these layouts are sent with updateOrder before checkout
                    // goes on. The follow-up work is handed to a ResultHandler built with this
                    // fragment, the context and 6.
                    checkoutFragment.updateOrder(context, new ResultHandler(checkoutFragment, context, 6));
                    return;
                }
                // Reached only when a default delivery or billing address is missing.
                Toaster.make(context, ResourceStrings.getText(R.string.error_delivery_address_not_selected)).show();
                return;
            case 1:
                this.fragment.submitOrder(this.context);
                return;
            case 2:
                this.fragment.placeOrder(this.context);
                return;
            case 3: {
                CheckoutFragment checkoutFragment2 = this.fragment;
                Context context2 = this.context;
                // Guests have no saved addresses, so they go to the order-details flow for
                // DELIVERY. They pass the order, the trimmed discount code and the untrimmed
                // comments.
                if (!PreferenceStore.isLoggedIn()) {
                    ((MainActivity) checkoutFragment2.checkoutListener).openOrderDetails(AddressType.DELIVERY, checkoutFragment2.purchaseOrderData, checkoutFragment2.discountInput.getText().toString().trim(), checkoutFragment2.commentsInput.getText().toString());
                    return;
                }
                // A logged-in customer needs a default delivery address. Without one, a toast is
                // shown and no screen opens.
                CustomerProfile.CustomerAddress deliveryAddress = CheckoutUtils.findDefaultDeliveryAddress(checkoutFragment2.customerAddresses);
                ArrayList otherAddresses = new ArrayList();
                if (deliveryAddress == null) {
                    Toaster.make(context2, ResourceStrings.getText(R.string.default_delivery_address_missing)).show();
                    return;
                }
                // Gathers every address except the default delivery one, matching ids without
                // regard to case. An address with a null id is kept, because
                // equalsIgnoreCase(null) returns false.
                Iterator iterator = checkoutFragment2.customerAddresses.iterator();
                while (iterator.hasNext()) {
                    CustomerProfile.CustomerAddress customerAddress = (CustomerProfile.CustomerAddress) iterator.next();
                    if (!deliveryAddress.getId().equalsIgnoreCase(customerAddress.getId())) {
                        otherAddresses.add(customerAddress);
                    }
                }
                // When support addresses are enabled, the address picker opens with both default
                // ids. The billing id is null if there is no default billing address.
                if (StoreConfig.hasSupportAddress()) {
                    CustomerProfile.CustomerAddress billingAddress = CheckoutUtils.findDefaultBillingAddress(checkoutFragment2.customerAddresses);
                    MainActivity checkoutHost2 = checkoutFragment2.checkoutListener;
                    String billingAddressId = billingAddress == null ? null : billingAddress.getId();
                    String deliveryAddressId = deliveryAddress.getId();
                    PurchaseOrder purchaseOrder = checkoutFragment2.purchaseOrderData;
                    String discountCode = checkoutFragment2.discountInput.getText().toString().trim();
                    String comments = checkoutFragment2.commentsInput.getText().toString();
                    OrderDestination orderDestination = OrderDestination.ORDER_PAGE;
                    MainActivity mainActivity2 = (MainActivity) checkoutHost2;
                    // The order, code and comments are stored on the activity before navigating,
                    // so the checkout state lives past this fragment.
                    mainActivity2.purchaseOrderData = purchaseOrder;
                    mainActivity2.appliedDiscountCode = discountCode;
                    mainActivity2.userComments = comments;
                    mainActivity2.navigateTo(AddressPickerFragment.newInstance(AddressType.DELIVERY, orderDestination, billingAddressId, deliveryAddressId, false), null);
                    return;
                }
                MainActivity checkoutHost3 = checkoutFragment2.checkoutListener;
                CustomerProfile.CustomerDetails customerDetails = checkoutFragment2.customerInfo;
                PurchaseOrder purchaseOrder = checkoutFragment2.purchaseOrderData;
                String discountCode = checkoutFragment2.discountInput.getText().toString().trim();
                String comments = checkoutFragment2.commentsInput.getText().toString();
                boolean noOtherAddresses = otherAddresses.isEmpty();
                NavigationAction navigationAction = NavigationAction.OPEN_ORDER_DETAILS;
                MainActivity mainActivity3 = (MainActivity) checkoutHost3;
                mainActivity3.purchaseOrderData = purchaseOrder;
                mainActivity3.appliedDiscountCode = discountCode;
                mainActivity3.userComments = comments;
                // An empty list of other addresses is passed as null rather than as an empty list.
                mainActivity3.navigateTo(AddressEditFragment.newInstance(customerDetails, deliveryAddress, noOtherAddresses ? null : otherAddresses, navigationAction, false), null);
                return;
            }
            case 4: {
                CheckoutFragment checkoutFragment3 = this.fragment;
                Context context3 = this.context;
                if (!PreferenceStore.isLoggedIn()) {
                    ((MainActivity) checkoutFragment3.checkoutListener).openOrderDetails(AddressType.BILLING, checkoutFragment3.purchaseOrderData, checkoutFragment3.discountInput.getText().toString().trim(), checkoutFragment3.commentsInput.getText().toString());
                    return;
                }
                // Mirrors the delivery case for billing: a logged-in customer must have a default
                // billing address.
                CustomerProfile.CustomerAddress billingAddress = CheckoutUtils.findDefaultBillingAddress(checkoutFragment3.customerAddresses);
                ArrayList otherAddresses = new ArrayList();
                if (billingAddress == null) {
                    Toaster.make(context3, ResourceStrings.getText(R.string.default_billing_address_missing)).show();
                    return;
                }
                Iterator iterator = checkoutFragment3.customerAddresses.iterator();
                while (iterator.hasNext()) {
                    CustomerProfile.CustomerAddress customerAddress = (CustomerProfile.CustomerAddress) iterator.next();
                    // Leaves out the default billing address itself, matching ids without regard
                    // to case.
                    if (!billingAddress.getId().equalsIgnoreCase(customerAddress.getId())) {
                        otherAddresses.add(customerAddress);
                    }
                }
                // Stays null when there is no default delivery address, and the picker then gets
                // null for it.
                String deliveryAddressId = null;
                if (StoreConfig.hasSupportAddress()) {
                    CustomerProfile.CustomerAddress deliveryAddress = CheckoutUtils.findDefaultDeliveryAddress(checkoutFragment3.customerAddresses);
                    MainActivity checkoutHost4 = checkoutFragment3.checkoutListener;
                    String billingAddressId = billingAddress.getId();
                    if (deliveryAddress != null) {
                        deliveryAddressId = deliveryAddress.getId();
                    }
                    PurchaseOrder purchaseOrder = checkoutFragment3.purchaseOrderData;
                    String discountCode = checkoutFragment3.discountInput.getText().toString().trim();
                    String comments = checkoutFragment3.commentsInput.getText().toString();
                    OrderDestination orderDestination = OrderDestination.ORDER_PAGE;
                    MainActivity mainActivity4 = (MainActivity) checkoutHost4;
                    mainActivity4.purchaseOrderData = purchaseOrder;
                    mainActivity4.appliedDiscountCode = discountCode;
                    mainActivity4.userComments = comments;
                    mainActivity4.navigateTo(AddressPickerFragment.newInstance(AddressType.BILLING, orderDestination, billingAddressId, deliveryAddressId, false), null);
                    return;
                }
                MainActivity checkoutHost5 = checkoutFragment3.checkoutListener;
                CustomerProfile.CustomerDetails customerDetails = checkoutFragment3.customerInfo;
                PurchaseOrder purchaseOrder = checkoutFragment3.purchaseOrderData;
                String discountCode = checkoutFragment3.discountInput.getText().toString().trim();
                String comments = checkoutFragment3.commentsInput.getText().toString();
                boolean noOtherAddresses = otherAddresses.isEmpty();
                NavigationAction navigationAction = NavigationAction.OPEN_ORDER_DETAILS;
                MainActivity mainActivity5 = (MainActivity) checkoutHost5;
                mainActivity5.purchaseOrderData = purchaseOrder;
                mainActivity5.appliedDiscountCode = discountCode;
                mainActivity5.userComments = comments;
                // As in the delivery case, no other addresses means null is passed instead of a
                // list.
                mainActivity5.navigateTo(AddressEditFragment.newInstance(customerDetails, billingAddress, noOtherAddresses ? null : otherAddresses, navigationAction, false), null);
                return;
            }
            case 5:
                // The input is cleared on every click, even when no discount was applied and
                // nothing is sent.
                this.fragment.discountInput.getText().clear();
                // A request is sent only when the order carries a discount. An amount of exactly
                // 0.0 skips the network call.
                if (this.fragment.purchaseOrderData.getDiscountAmountRespectVat() != 0.0d) {
                    CheckoutFragment checkoutFragment4 = this.fragment;
                    long purchaseOrderId = checkoutFragment4.purchaseOrderData.getPurchaseOrderId();
                    String purchaseOrderIdentifier = checkoutFragment4.purchaseOrderData.getPurchaseOrderIdentifier();
                    // When offline, a snackbar is kept in pendingSnackbar and shown, and no
                    // request is made.
                    if (!ApptonizeApplication.connectivity.isConnected()) {
                        (checkoutFragment4.pendingSnackbar = SnackbarFactory.make(checkoutFragment4.snackbarHost, ResourceStrings.getText(2131886742), -1)).show();
                        return;
                    }
                    // Progress is shown before the request, and the result goes to
                    // DeliveryCostCallback.
                    checkoutFragment4.showDiscountProgress();
                    JSONObject jsonObject = new JSONObject();
                    // A JSONException is only logged, and the body is still sent with whatever
                    // keys were put before it.
                    try {
                        jsonObject.put("purchaseorderid", purchaseOrderId);
                        jsonObject.put("purchaseorderidentifier", purchaseOrderIdentifier);
                    } catch (JSONException e) {
                        ErrorLogger.log(e);
                    }
                    String body = jsonObject.toString();
                    Pattern pattern = PatternHolder.typePattern;
                    // The enqueued call is kept in orderStatusCall on the fragment, so it can be
                    // reached after this method returns.
                    JsonRequestBody requestBody = RequestBodyFactory.create(body, MediaTypeUtil.parse("application/json; charset=utf-8"));
                    (checkoutFragment4.orderStatusCall = ApiService2.create(0, false).removeDiscountCode(requestBody)).enqueue(new DeliveryCostCallback(checkoutFragment4, this.context));
                }
                return;
            // Hides the soft keyboard using the discount field's window token, then applies the
            // trimmed code to the order by id and identifier.
            default:
                ((InputMethodManager) this.fragment.E().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.discountInput.getWindowToken(), 0);
                CheckoutFragment checkoutFragment5 = this.fragment;
                checkoutFragment5.applyDiscountCode(this.context, checkoutFragment5.purchaseOrderData.getPurchaseOrderId(), this.fragment.purchaseOrderData.getPurchaseOrderIdentifier(), this.fragment.discountInput.getText().toString().trim());
                return;
        }
    }
}
