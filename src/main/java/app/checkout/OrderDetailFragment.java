/*
 * Shows one past order. The order id comes from the arguments on a fresh start or from the saved
 * bundle after recreation. c0 either rebinds the order already held in the order field or asks
 * ApiService2 for it, with OrderLoadCallback receiving the reply. W looks up every widget, applies
 * store colours, strings and typefaces, and builds the product and tax adapters. bindOrder then
 * fills the header, totals, addresses, product list and pay bar. The order field is the shared
 * state: it is saved in the bundle, and while it is null the binders draw an empty screen with
 * zero amounts.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.content.PriceFormatter;
import app.content.SnackbarFactory;
import app.customer.CustomerProfile;
import app.customer.Order;
import app.font.FontLoader;
import app.font.FontWeight;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.model.checkout.PurchaseOrder;
import app.network.api.ApiService2;
import app.ui.click.ProductAdapter;
import app.ui.click.TaxAdapter;
import app.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import m0.u_2;
import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.OrderPageSettings.OrderPageLayout;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.AnimationStyle;
import nl.ixlevik.ixlevik.app.utils.ProfileMode;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

public class OrderDetailFragment extends u_2 {
    /**
     * Initial value of openedItemPosition, used until V restores a saved position.
     */
    public static final int START_POSITION = 0;

    /**
     * Set by U from the object returned by E() and set to null in Z; W casts it without a null
     * check, so it relies on U having run first.
     */
    public MainActivity navigator;

    /**
     * Passed unchanged to loadOrder and to the ActionClickListener instances, so a retry asks for
     * the same order.
     */
    public String orderId;

    /**
     * Saved by d0 and restored by V under the key "openedItemAdapterPosition".
     */
    public int openedItemPosition = START_POSITION;
    /**
     * Together with the store settings, decides in g0 whether j0 runs; it is saved and restored
     * across recreation.
     */
    public AtomicBoolean productOpened = new AtomicBoolean();
    /**
     * Restored in V but replaced with a fresh false AtomicBoolean in W, so only changes made after
     * view creation reach d0.
     */
    public AtomicBoolean transitionStarted = new AtomicBoolean();

    /**
     * Null until an order is held; it is parcelled into the saved state so that a recreated
     * fragment rebinds it in c0 instead of fetching it again.
     */
    public Order order;
    /**
     * The request from the latest online loadOrder call, kept so that b0 can cancel it.
     */
    public Z6.d_2 pendingRequest;
    /**
     * Message bar shown by loadOrder when there is no connection; b0 dismisses it.
     */
    public MessageBar errorBar;
    /**
     * Message bar shown by showLoadError; b0 dismisses it.
     */
    public MessageBar retryBar;

    /**
     * Built in W; bindOrder clears and refills its items list in place rather than replacing the
     * list.
     */
    public ProductAdapter productAdapter;
    /**
     * Built in W; bindTotals clears and refills its taxLines list in place.
     */
    public TaxAdapter taxAdapter;

    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout headerLayout;
    public ImageButton backButton;
    public TextView titleText;
    public TextView statusHeading;
    public NestedScrollView scrollView;
    public TextView sectionHeading;
    public TextView dateText;
    public TextView orderNumberText;
    public TextView paymentStatusText;
    public TextView shippingStatusText;
    public TextView deliveryAddressHeading;
    public TextView deliveryAddressText;
    public TextView billingAddressHeading;
    public TextView billingAddressText;
    public TextView commentsHeading;
    public RecyclerView productsRecycler;
    public TextView deliveryInfoLabel;
    public TextView commentsText;
    public TextView deliveryCostsLabel;
    public TextView deliveryCostsText;
    public TextView discountLabel;
    public TextView discountText;
    public LinearLayout subtotalContainer;
    public TextView subtotalLabel;
    public TextView subtotalText;
    public RecyclerView taxRecycler;
    public View subtotalDivider;
    public TextView taxLabel;
    public TextView taxText;
    public TextView totalText;
    public LinearLayout paymentContainer;
    public View paymentDivider;
    public Button payButton;
    /**
     * Shown in place of scrollView while a load runs, then hidden by showLoadedOrder.
     */
    public M2.i loadingView;

    //--------------------------------------------------------------------------------
    //  Lifecycle
    //--------------------------------------------------------------------------------

    @Override
    public final void U(Context context) {
        // The override's own work follows this super call.
        super.U(context);
        try {
            // The object returned by E() must be a MainActivity. Otherwise the cast failure is
            // recorded to Crashlytics and rethrown with that object's text, so attaching to any
            // other host fails at once.
            navigator = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        // A non-null bundle means recreation, and every field is read back under the keys written
        // in d0.
        if (savedInstanceState != null) {
            openedItemPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            productOpened = new AtomicBoolean(savedInstanceState.getBoolean("isProductWasOpened"));
            transitionStarted = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            orderId = savedInstanceState.getString("orderId");
            // A restored order lets c0 rebind directly with no network call.
            order = savedInstanceState.getParcelable("loadedOrder");
        } else {
            // On a fresh start the bundle held in q must exist, because the order id is read only
            // from it; otherwise the method throws.
            Bundle arguments = q;
            if (arguments == null)
                throw new IllegalArgumentException("getArguments() == null");
            orderId = arguments.getString("orderId");
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        // Reuses the activity reference set in U, then clears the activity's current item (passing
        // -1L) and its section before the view is built.
        MainActivity activity = (MainActivity) navigator;
        ErrorLogger.setupActivity(activity, false, false, 1);
        activity.setCurrentItem(-1L, null);
        activity.setCurrentSection(null);
        View view = inflater.inflate(2131558475, container, false);
        // Discards the flag restored in V, so every new view starts with false.
        transitionStarted = new AtomicBoolean();
        // Taken from the activity's view tree, not from the inflated layout, so the message bars
        // attach to the activity's coordinator.
        coordinatorLayout = E().findViewById(R.id.coordinator);
        headerLayout = view.findViewById(R.id.order_details_header_layout);
        backButton = view.findViewById(R.id.order_details_back_button);
        titleText = view.findViewById(R.id.order_details_title);
        statusHeading = view.findViewById(R.id.order_details_status_heading);
        scrollView = view.findViewById(R.id.order_details_scroll_view);
        sectionHeading = view.findViewById(R.id.order_details_section_heading);
        dateText = view.findViewById(R.id.order_details_date_text);
        orderNumberText = view.findViewById(R.id.order_details_order_number_text);
        paymentStatusText = view.findViewById(R.id.order_details_payment_status_text);
        shippingStatusText = view.findViewById(R.id.order_details_shipping_status_text);
        deliveryAddressHeading = view.findViewById(R.id.order_details_delivery_address_heading);
        deliveryAddressText = view.findViewById(R.id.order_details_delivery_address_text);
        billingAddressHeading = view.findViewById(R.id.order_details_billing_address_heading);
        billingAddressText = view.findViewById(R.id.order_details_billing_address_text);
        commentsHeading = view.findViewById(R.id.order_details_comment_text_heading);
        productsRecycler = view.findViewById(R.id.order_details_recycler);
        deliveryInfoLabel = view.findViewById(R.id.order_details_delivery_info_label);
        commentsText = view.findViewById(R.id.order_details_comment_text);
        deliveryCostsLabel = view.findViewById(R.id.order_details_delivery_costs_label);
        deliveryCostsText = view.findViewById(R.id.order_details_delivery_costs_text);
        discountLabel = view.findViewById(R.id.order_details_discount_label);
        discountText = view.findViewById(R.id.order_details_discount_text);
        subtotalContainer = view.findViewById(R.id.order_details_subtotal_container);
        subtotalLabel = view.findViewById(R.id.order_details_subtotal_label);
        subtotalText = view.findViewById(R.id.order_details_subtotal_text);
        taxRecycler = view.findViewById(R.id.order_details_tax_recycler);
        subtotalDivider = view.findViewById(R.id.order_details_subtotal_divider);
        taxLabel = view.findViewById(R.id.order_details_tax_label);
        taxText = view.findViewById(R.id.order_details_tax_text);
        totalText = view.findViewById(R.id.order_details_total_amount);
        paymentContainer = view.findViewById(R.id.order_details_payment_container);
        paymentDivider = view.findViewById(R.id.order_details_top_divider);
        payButton = view.findViewById(R.id.order_details_button_pay);
        loadingView = view.findViewById(R.id.order_details_loading_view);
        final Context context = inflater.getContext();
        // The header and the pay bar share the store's background colour.
        headerLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        paymentContainer.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        backButton.setImageResource(2131232084);
        // Layouts ORDERPAGE_1 and ORDERPAGE_3 hide deliveryInfoLabel and commentsText; every other
        // layout shows them.
        if (StoreConfig.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_1
                || StoreConfig.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_3) {
            deliveryInfoLabel.setVisibility(View.GONE);
            commentsText.setVisibility(View.GONE);
        } else {
            deliveryInfoLabel.setVisibility(View.VISIBLE);
            commentsText.setVisibility(View.VISIBLE);
        }

        //Set Strings
        final Context itemContext = inflater.getContext();
        // Every label text is fetched by id from ResourceStrings rather than from the layout.
        titleText.setText(ResourceStrings.getText(2131886623));
        statusHeading.setText(ResourceStrings.getText(2131886772));
        subtotalLabel.setText(ResourceStrings.getText(2131886763));
        taxLabel.setText(ResourceStrings.getText(2131886780));
        sectionHeading.setText(ResourceStrings.getText(2131886369));
        deliveryAddressHeading.setText(ResourceStrings.getText(2131886255));
        billingAddressHeading.setText(ResourceStrings.getText(2131886148));
        commentsHeading.setText(ResourceStrings.getText(2131886635));
        deliveryInfoLabel.setText(ResourceStrings.getText(2131886621));
        deliveryCostsLabel.setText(ResourceStrings.getText(2131886258));
        discountLabel.setText(ResourceStrings.getText(2131886261));
        payButton.setText(ResourceStrings.getText(2131886645));
        //Hide optional text views
        statusHeading.setVisibility(View.GONE);
        //Set Typefaces
        final FontWeight bold = FontWeight.BOLD;
        final FontWeight semiBold = FontWeight.SEMI_BOLD;
        final FontWeight regular = FontWeight.REGULAR;
        // Titles are bold, headings and amounts semi-bold, and plain values regular.
        titleText.setTypeface(FontLoader.getTypeface(bold));
        statusHeading.setTypeface(FontLoader.getTypeface(semiBold));
        sectionHeading.setTypeface(FontLoader.getTypeface(semiBold));
        dateText.setTypeface(FontLoader.getTypeface(regular));
        orderNumberText.setTypeface(FontLoader.getTypeface(regular));
        paymentStatusText.setTypeface(FontLoader.getTypeface(regular));
        shippingStatusText.setTypeface(FontLoader.getTypeface(regular));
        deliveryAddressHeading.setTypeface(FontLoader.getTypeface(semiBold));
        deliveryAddressText.setTypeface(FontLoader.getTypeface(regular));
        billingAddressHeading.setTypeface(FontLoader.getTypeface(semiBold));
        billingAddressText.setTypeface(FontLoader.getTypeface(regular));
        commentsHeading.setTypeface(FontLoader.getTypeface(semiBold));
        deliveryInfoLabel.setTypeface(FontLoader.getTypeface(semiBold));
        commentsText.setTypeface(FontLoader.getTypeface(regular));
        deliveryCostsLabel.setTypeface(FontLoader.getTypeface(regular));
        deliveryCostsText.setTypeface(FontLoader.getTypeface(semiBold));
        discountLabel.setTypeface(FontLoader.getTypeface(regular));
        discountText.setTypeface(FontLoader.getTypeface(semiBold));
        subtotalLabel.setTypeface(FontLoader.getTypeface(regular));
        subtotalText.setTypeface(FontLoader.getTypeface(semiBold));
        taxLabel.setTypeface(FontLoader.getTypeface(regular));
        taxText.setTypeface(FontLoader.getTypeface(regular));
        totalText.setTypeface(FontLoader.getTypeface(semiBold));
        payButton.setTypeface(FontLoader.getTypeface(regular));

        //Setup adapter for history products list
        final ArrayList<Order.OrderProduct> products = new ArrayList<>();
        // The list starts as a copy of the held order's products, or empty. bindOrder later
        // refills this same list instance through adapter.items.
        if (order != null && order.getProducts() != null)
            products.addAll(order.getProducts());
        productAdapter = new ProductAdapter();
        productAdapter.items = products;
        // Gives the adapter a reference back to this fragment.
        productAdapter.host = this;
        productAdapter.setHasStableIds(true);
        productsRecycler.setAdapter(productAdapter);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        productsRecycler.setItemAnimator(null);
        ErrorLogger.setupList(1, productsRecycler);
        //Show list divider
        final DividerStyle dividerStyle = DividerStyle.DEFAULT;
        // The divider uses the DEFAULT style, passing its size for both size arguments.
        productsRecycler.addItemDecoration(new DividerDecoration(itemContext,
                dividerStyle.color, dividerStyle.size, dividerStyle.size));
        //Setup adapter for tax
        final ArrayList<PurchaseOrder.TaxAmount> taxes = new ArrayList<>();
        // Same pattern as the product list: a copy of the held tax amounts, or an empty list.
        if (order != null && order.getTaxAmounts() != null)
            taxes.addAll(order.getTaxAmounts());
        taxAdapter = new TaxAdapter(taxes);
        taxAdapter.setHasStableIds(true);
        taxRecycler.setAdapter(taxAdapter);
        taxRecycler.setItemAnimator(null);
        ErrorLogger.setupList(1, taxRecycler);

        //Bind the loaded order or the empty state
        if (order != null)
            bindOrder(order);
        else {
            // With no order yet, each binder receives null and draws blank values, zero amounts,
            // hidden address blocks and a hidden pay bar.
            bindHeader(null, null);
            bindTotals(null);
            bindAddresses(null, null);
            updatePaymentButtonLayout(null);
        }

        //Add listeners for back and pay buttons
        backButton.setOnClickListener(new PaymentClickListener(this, 0));
        // PaymentClickListener receives this fragment and a mode: 0 for the back button, 1 for the
        // pay button.
        payButton.setOnClickListener(new PaymentClickListener(this, 1));

        return view;
    }

    @Override
    public final void Y() {
        N = true;
    }

    @Override
    public final void Z() {
        N = true;
        // Drops the activity reference taken in U.
        navigator = null;
    }

    @Override
    public final void b0() {
        N = true;
        // Cancels the outstanding request and dismisses both bars. Each step is null-checked
        // because a bar exists only after a failure, and a request exists only after an online
        // loadOrder.
        if (pendingRequest != null)
            pendingRequest.cancel();
        if (errorBar != null)
            errorBar.dismiss();
        if (retryBar != null)
            retryBar.dismiss();
    }

    @Override
    public final void c0() {
        N = true;
        // Runs on every pass: a held order is rebound without a network call. Otherwise a fetch
        // starts with the customer id and identifier from PreferenceStore, so an order that never
        // loaded is asked for again each time.
        if (order != null)
            bindOrder(order);
        else
            loadOrder(orderId, PreferenceStore.getCustomerId(), PreferenceStore.getCustomerIdentifier());
    }

    @Override
    public final void d0(Bundle outState) {
        // These keys must match the ones V reads; the order travels as a Parcelable and may be
        // null.
        outState.putInt("openedItemAdapterPosition", openedItemPosition);
        outState.putBoolean("isProductWasOpened", productOpened.get());
        outState.putBoolean("postponedEnterTransitionStarted", transitionStarted.get());
        outState.putString("orderId", orderId);
        outState.putParcelable("loadedOrder", order);
    }

    @Override
    public final void g0(Bundle savedInstanceState) {
        // j0 runs only when a product had been opened, the store uses the custom loader with
        // ANIMATION_2 and fast loading, and the held order has at least one product. Any single
        // false condition skips it.
        if (productOpened.get() && StoreConfig.isCustomLoader()
                && StoreConfig.getProductAnimationStyle() == AnimationStyle.ANIMATION_2
                && StoreConfig.isFastLoadingEnabled())
            if (order != null && order.getProducts() != null && !order.getProducts().isEmpty()) {
                j0();
            }
    }

    //--------------------------------------------------------------------------------
    //  Helpers
    //--------------------------------------------------------------------------------

    public final void loadOrder(String orderId, String customerId, String orderToken) {
        MessageBar snackbar;
        // When there is no connection, no request is sent. An indefinite bar whose action is
        // ActionClickListener mode 0, carrying the same three ids, is stored in errorBar and
        // shown, and the method returns.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            snackbar = SnackbarFactory.make(coordinatorLayout,
                    ResourceStrings.getText(2131886742),
                    -2);
            snackbar.setAction(ResourceStrings.getText(2131886745),
                    new ActionClickListener(this, orderId, customerId, orderToken, 0));
            errorBar = snackbar;
            errorBar.show();
            return;
        }
        // Swaps the content for the loading view only if the loading view exists and is not
        // already visible; the pay bar and its divider are hidden with the content.
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            paymentContainer.setVisibility(View.GONE);
            paymentDivider.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
        // The request is stored before q registers OrderLoadCallback with the same ids, so b0 can
        // cancel it from then on.
        pendingRequest = ApiService2.create(0, false)
                .getOrder(orderId, customerId, orderToken);
        pendingRequest.q(new OrderLoadCallback(this, orderId, customerId,
                orderToken));
    }

    public static void showLoadedOrder(OrderDetailFragment fragment) {
        // Reverses loadOrder's swap only while the loading view is not GONE, which includes
        // INVISIBLE. The pay bar is revealed only when the held order has a payment URL and is not
        // PAID, the same test that updatePaymentButtonLayout uses.
        if (fragment.loadingView != null
                && fragment.loadingView.getVisibility() != View.GONE) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.scrollView.setVisibility(View.VISIBLE);

            if (fragment.order != null && fragment.order.getPaymentUrl() != null
                    && fragment.order.getPaymentStatusParsed() != Order.PaymentStatus.PAID) {
                fragment.paymentContainer.setVisibility(View.VISIBLE);
                fragment.paymentDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showLoadError(OrderDetailFragment fragment, String orderId,
                                     String customerId, String token) {
        // Hides the content and the pay bar but leaves the loading view untouched. The bar's
        // action is ActionClickListener mode 1 with the same ids, and the bar is kept in retryBar
        // for b0.
        fragment.paymentContainer.setVisibility(View.GONE);
        fragment.paymentDivider.setVisibility(View.GONE);
        fragment.scrollView.setVisibility(View.GONE);
        MessageBar snackbar = SnackbarFactory.make(fragment.coordinatorLayout,
                ResourceStrings.getText(2131886744),
                -2);
        snackbar.setAction(ResourceStrings.getText(2131886745),
                new ActionClickListener(fragment, orderId, customerId, token, 1));
        fragment.retryBar = snackbar;
        fragment.retryBar.show();
    }

    public final void bindOrder(Order order) {
        String shortDate;
        try {
            // Parses getDateAdd with the pattern yyyy-MM-dd'T'HH:mm:ssZ and formats it again as d
            // MMMM, yyyy. Any of the three caught exceptions is recorded and leaves shortDate
            // null, so bindHeader shows the date label with an empty value.
            final N6.a_2 dateTime = R6.a_2.a("yyyy-MM-dd'T'HH:mm:ssZ").e().a(order.getDateAdd());
            shortDate = R6.a_2.a("d MMMM, yyyy").b(dateTime);
        } catch (UnsupportedOperationException | IllegalArgumentException | NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            shortDate = null;
        }
        // The order must not be null here, because the address and product lookups below
        // dereference it directly.
        bindHeader(shortDate, order);
        bindTotals(order);
        bindAddresses(order.getDeliveryAddress(), order.getBillingAddress());
        updatePaymentButtonLayout(order);
        //Replace the product list items
        ProductAdapter adapter = productAdapter;
        // Clears the adapter's own list and refills it; a null product list leaves the list empty.
        // notifyDataSetChanged then redraws every row.
        ArrayList<Order.OrderProduct> items = order.getProducts();
        ArrayList<Order.OrderProduct> adapterList = adapter.items;
        adapterList.clear();
        if (items != null)
            adapterList.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public final void updatePaymentButtonLayout(Order order) {
        // A null order, a missing payment URL or PAID status hides the pay bar and removes the
        // scroll view's ABOVE rule. Otherwise the bar shows and the scroll view is placed above
        // order_details_payment_container.
        if (order == null || order.getPaymentUrl() == null
                || order.getPaymentStatusParsed() == Order.PaymentStatus.PAID) {
            paymentContainer.setVisibility(View.GONE);
            paymentDivider.setVisibility(View.GONE);
            final RelativeLayout.LayoutParams params
                    = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            params.removeRule(RelativeLayout.ABOVE);
            // The changed params are set again so that the rule change takes effect in layout.
            scrollView.setLayoutParams(params);
        } else {
            paymentContainer.setVisibility(View.VISIBLE);
            paymentDivider.setVisibility(View.VISIBLE);
            final RelativeLayout.LayoutParams params
                    = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, R.id.order_details_payment_container);
            scrollView.setLayoutParams(params);
        }
    }

    public final void bindTotals(Order order) {
        // A null order shows a formatted 0, as do the subtotal and total below.
        deliveryCostsText.setText(PriceFormatter.format(order == null ? 0d
                : order.getDeliveryCostsRespectVat()));
        // The discount row shows only when the discount is not exactly 0d, so negative values are
        // displayed too.
        if (order == null || order.getDiscountAmountRespectVat() == 0d) {
            discountLabel.setVisibility(View.GONE);
            discountText.setVisibility(View.GONE);
        } else {
            discountText.setText(PriceFormatter.format(order.getDiscountAmountRespectVat()));
            discountLabel.setVisibility(View.VISIBLE);
            discountText.setVisibility(View.VISIBLE);
        }
        //Set tax amounts
        if (StoreConfig.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_3
                || StoreConfig.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_4) {
            subtotalContainer.setVisibility(View.GONE);
            taxRecycler.setVisibility(View.GONE);
            subtotalDivider.setVisibility(View.GONE);
            taxLabel.setText(ResourceStrings.getText(2131886777));
            if (order != null && order.getTaxAmounts() != null
                    && !order.getTaxAmounts().isEmpty()
                    && order.getTaxAmounts().get(0).getTaxAmount() > 0) {
                taxText.setText(ResourceStrings.getText(2131886367) + " "
                    + PriceFormatter.format(order.getTaxAmounts().get(0).getTaxAmount()) + " "
                    + ResourceStrings.getText(2131886795));
                taxText.setVisibility(View.VISIBLE);
            } else
                taxText.setVisibility(View.INVISIBLE);
        } else {
            // All other layouts show the subtotal excluding VAT and every tax line in the list,
            // while taxText stays INVISIBLE.
            subtotalContainer.setVisibility(View.VISIBLE);
            subtotalDivider.setVisibility(View.VISIBLE);
            taxText.setVisibility(View.INVISIBLE);
            subtotalText.setText(PriceFormatter.format(order == null ? 0d :
                    order.getSubtotalAmountExclVat()));
            taxLabel.setText(ResourceStrings.getText(2131886780));
            if (order != null && order.getTaxAmounts() != null
                    && !order.getTaxAmounts().isEmpty()) {
                // The list is visible only when the order has at least one tax amount; its rows
                // come from the adapter's taxLines, refilled in place.
                taxRecycler.setVisibility(View.VISIBLE);
                TaxAdapter adapter = taxAdapter;
                ArrayList<PurchaseOrder.TaxAmount> taxAmounts = order.getTaxAmounts();
                ArrayList<PurchaseOrder.TaxAmount> adapterList = adapter.taxLines;
                adapterList.clear();
                if (taxAmounts != null)
                    adapterList.addAll(taxAmounts);
                adapter.notifyDataSetChanged();
            } else
                taxRecycler.setVisibility(View.GONE);
        }
        // The total includes VAT and is set the same way in every layout.
        totalText.setText(PriceFormatter.format(order == null ? 0d
                : order.getTotalAmountInclVat()));
    }

    public final void bindHeader(String shortDate, Order order) {
        // Each header line keeps its label and ": " even with no value; for example, a missing
        // order number shows the label followed only by ": ".
        dateText.setText(ResourceStrings.getText(2131886238)
                + ": " + (shortDate == null ? "" : shortDate));
        orderNumberText.setText(ResourceStrings.getText(2131886624) + ": "
                + (order == null || order.getOrderNumber() == null
                ? "" : order.getOrderNumber()));
        // Prefers the parsed payment status's textCode, falls back to the raw status string, and
        // ends with an empty value.
        if (order != null && order.getPaymentStatusParsed() != null) {
            paymentStatusText.setText(ResourceStrings.getText(2131886648)
                    + ": " + order.getPaymentStatusParsed().textCode());
        } else if (order != null && order.getPaymentStatus() != null) {
            paymentStatusText.setText(ResourceStrings.getText(2131886648)
                    + ": " + order.getPaymentStatus());
        } else {
            paymentStatusText.setText(ResourceStrings.getText(2131886648)
                    + ": ");
        }

        // Same fallback order as the payment status, applied to shipping.
        if (order != null && order.getShippingStatusParsed() != null) {
            shippingStatusText.setText(ResourceStrings.getText(2131886728)
                    + ": " + order.getShippingStatusParsed().textCode());
        } else if (order != null && order.getShippingStatus() != null) {
            shippingStatusText.setText(ResourceStrings.getText(2131886728)
                    + ": " + order.getShippingStatus());
        } else {
            shippingStatusText.setText(ResourceStrings.getText(2131886728)
                    + ": ");
        }

        commentsText.setText(order == null || order.getUserComments() == null
                ? "" : order.getUserComments());
    }

    public final void bindAddresses(CustomerProfile.CustomerAddress deliveryAddr,
                                    CustomerProfile.CustomerAddress billingAddr) {
        // A null address hides its heading and text first; a present address is then filled and
        // shown below.
        if (deliveryAddr == null) {
            deliveryAddressHeading.setVisibility(View.GONE);
            deliveryAddressText.setVisibility(View.GONE);
        }
        if (billingAddr == null) {
            billingAddressHeading.setVisibility(View.GONE);
            billingAddressText.setVisibility(View.GONE);
        }
        ProfileMode mode = ProfileMode.ORDER_HISTORY;
        if (deliveryAddr != null) {
            deliveryAddressHeading.setText(ResourceStrings.getText(2131886255));
            deliveryAddressText.setText(deliveryAddr.toFormattedString(mode));
            deliveryAddressHeading.setVisibility(View.VISIBLE);
            deliveryAddressText.setVisibility(View.VISIBLE);
        }
        // When the two addresses are equal by equals, only the delivery block remains, under a
        // different heading string, and the billing block is hidden.
        if (deliveryAddr != null && billingAddr != null
                && deliveryAddr.equals(billingAddr)) {
            deliveryAddressHeading.setText(ResourceStrings.getText(2131886256));
            billingAddressHeading.setVisibility(View.GONE);
            billingAddressText.setVisibility(View.GONE);
        } else if (billingAddr != null) {
            billingAddressText.setText(billingAddr.toFormattedString(mode));
            billingAddressHeading.setVisibility(View.VISIBLE);
            billingAddressText.setVisibility(View.VISIBLE);
        }
    }
}
