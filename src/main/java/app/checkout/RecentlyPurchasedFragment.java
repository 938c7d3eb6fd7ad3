/*
 * Lists a signed-in customer's previously purchased products and lets the user add them to the
 * cart, remove them with undo, or open their detail page. c0 checks the login state and then
 * either requests the customer's order ids through loadOrders or reuses cached ids, fetching up to
 * five orders per page through loadOrdersByIds while a background request refreshes the ids.
 * Pending requests are kept in fields and maps so that failure handling and b0 can cancel them,
 * and the snackbars are kept in fields so they can be dismissed. d0 writes the paging flags, ids
 * and products into the bundle under the same keys that V reads back. The product list itself is
 * stored in Preferences under a fresh UUID whose string goes into the bundle.
 */
package app.checkout;

import androidx.appcompat.app.AlertDialog;
import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import app.animation.AnimationController;
import app.content.AnimationFactory;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.filtercache.Preferences;
import app.font.FontLoader;
import app.font.FontWeight;
import app.ui.listener.ProductListListener;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.listeners.RateBannerClickListener;
import app.logging.ErrorLogger;
import app.model.catalog.Product;
import app.model.catalog.Product2;
import app.model.PromotionsResponse;
import app.network.api.ApiService2;
import app.parcel.PagingScrollListener;
import app.animation.Animator2;
import app.ui.click.WishlistAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.LoaderStyle;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Implements ProductListListener so the WishlistAdapter built in W reports add-to-cart, removal,
 * detail taps and row readiness back here. The object read from F must implement PageListener, and
 * callers cast it to WishlistFragment for badge updates, detail navigation and the postponed
 * transition.
 */
public class RecentlyPurchasedFragment extends m0.u_2 implements ProductListListener {

    public static final int DEFAULT_OFFSET = 0;

    /**
     * Whether the postponed enter transition has been started
     */
    public AtomicBoolean transitionStarted = new AtomicBoolean();

    /**
     * Layouts fields
     */
    public Button actionButton;
    public RecyclerView recyclerView;
    public RelativeLayout rootLayout;
    public TextView messageView;
    /**
     * Made visible only by the fallback loader style in showLoadingState; the LOADER_1 branch
     * hides it and the LOADER_3 branch does not touch it.
     */
    public M2.i loadingView;
    /**
     * setLoadingVisible toggles this layout and loadingIndicator together: hideLoadingState,
     * setMessageVisible(false) and W pass true, while showLoadingState and the empty and error
     * paths pass false.
     */
    public LinearLayout loadingLayout;
    public View loadingIndicator;

    /**
     * The product content helper to fetch cart items
     */
    public ProductDatabaseHelper cartStore;

    /**
     * Adapter fields
     */
    public WishlistAdapter adapter;
    /**
     * Created from the list in W; only the LOADER_3 style starts and stops it, together with
     * shimmerHelper, checking its running state first so it is never started twice.
     */
    public AnimationController pagingController;
    public Animator2 shimmerHelper;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Every order id of the customer; pages of up to five are requested from ordersLoadingOffset.
     * c0 reuses a non-empty array instead of requesting the ids again.
     */
    public String[] orderIds;
    public String[] silentOrderIds;
    /**
     * W hands this same instance to the adapter, so a reassignment after W would leave the adapter
     * reading the old list; V replaces it with the copy restored from Preferences.
     */
    public ArrayList<Product> loadedProducts = new ArrayList<>();
    public int loadedProductsSize = 0;
    /**
     * Index into orderIds where the next page starts; c0 only starts a page load when it is 0, and
     * nothing shown here advances it.
     */
    public int ordersLoadingOffset;
    /**
     * Set by loadOrdersByIds and cleared on failure and in b0; while true, c0 does not start
     * another page.
     */
    public boolean isOrdersLoading;
    public boolean isOrdersLoadingFailed;
    /**
     * When true, c0 starts no further page loads from the cached ids.
     */
    public boolean isOrdersListFinished;
    /**
     * Set by onItemRemoved and passed to the undo action; it survives a state save as a
     * parcelable.
     */
    public Product lastDeletedProduct;
    /**
     * Holds the login-required dialog so that showLoginRequiredDialog does not open a second one
     * and b0 can dismiss it.
     */
    public AlertDialog dialog = null;

    /**
     * The order ids that are being loaded
     */
    public HashMap<String, app.customer.Order> loadedOrderIds;

    /**
     * A map of API calls to cancel the API requests when needed
     */
    public HashMap<String, Z6.d_2> orderRequests;
    /**
     * Cancelled entry by entry by cancelSilentOrderRequests and b0; null values are skipped.
     */
    public HashMap<String, Z6.d_2> silentOrderRequests;
    public HashMap<String, app.customer.Order> unusedOrderMap;
    /**
     * The request for the id list that loadOrders starts, cancelled in b0.
     */
    public Z6.d_2 ordersRequest;
    /**
     * The refresh of the id list that c0 starts whenever cached ids exist, cancelled in b0.
     */
    public Z6.d_2 ordersRetryRequest;
    /**
     * The product-variant request from onWishlistChanged, cancelled in b0.
     */
    public Z6.d_2 addRequest;

    /**
     * Snackbars shown by this fragment.
     */
    public MessageBar undoSnackbar;
    /**
     * Each snackbar is kept in its own field so that b0 can dismiss whichever are still shown.
     */
    public MessageBar orderLoadErrorSnackbar;
    public MessageBar orderLoadFailedSnackbar;
    public MessageBar connectionSnackbar;
    public MessageBar addToCartSnackbar;
    public MessageBar deleteSnackbar;

    /**
     * Set in U and cleared in Z; the add-to-cart paths and openProductDetail check it for null
     * before casting it to WishlistFragment.
     */
    public PageListener listener;

    /**
     * Stores the currently opened item's position.
     */
    public int openedItemPosition = 0;

    /**
     * Fields are filled later: V restores the saved state, and W creates the views, helpers and
     * request maps.
     */
    public RecentlyPurchasedFragment() {
    }

    /**
     * Adds the product with the selected options to the cart.
     */
    public static void addOptionProductToCart(RecentlyPurchasedFragment fragment, Product product,
                                              PromotionsResponse.ProductSummary details, ArrayList selectedIds) {
        // Resolves the variant that matches the chosen option value ids; when none matches, an
        // empty variant id and a tax rate of 0.0 are used.
        Product2.ProductVariant variant = OptionUtils.findVariantByOptions(details.getVariants(), selectedIds);
        String variantId = variant == null ? "" : variant.getId();
        double taxRate = variant == null ? 0.0 : variant.getTaxRate();

        // A cart row counts as the same item only when product id, variant id and chosen option
        // ids all match; a match has its quantity raised by one (2 becomes 3), otherwise a new row
        // with quantity 1 is inserted.
        CartItem cartItem = fragment.cartStore.findCartItem(product.getId(), variantId, selectedIds);

        if (cartItem != null) {
            fragment.cartStore.updateCartQuantity(product.getId(), variantId, selectedIds, cartItem.getQuantity() + 1, true);
        } else {
            fragment.cartStore.addVariantToCart(product, details, variantId, selectedIds,
                    OptionUtils.getMatchingValueNames(details.getOptions(), selectedIds), taxRate, 1);
        }

        // Refreshes the host's badges so the new cart count shows at once.
        if (fragment.listener != null) {
            ((WishlistFragment) fragment.listener).updateBadges();
        }

        // The snackbar's action uses mode 2 of ActionClickListener4, whereas the plain add path in
        // onWishlistChanged uses mode 1; it is stored so that b0 can dismiss it.
        MessageBar snackbar = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_item_added_to_cart), -1);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_open), new ActionClickListener4(fragment, 2));
        fragment.addToCartSnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Marks the order loading as failed and offers a retry.
     */
    public static void onOrdersLoadFailed(RecentlyPurchasedFragment fragment) {
        // Marks the page as failed and no longer loading; the next loadOrdersByIds call clears the
        // failed flag.
        fragment.isOrdersLoadingFailed = true;
        fragment.isOrdersLoading = false;

        // With products already listed, the failure is shown inside the list by posting
        // ProgressItemRunnable with 0 (loadOrdersByIds posts it with 1); otherwise the full-screen
        // loader is hidden.
        if (!fragment.loadedProducts.isEmpty()) {
            fragment.recyclerView.post(new ProgressItemRunnable(fragment, 0));
        } else {
            fragment.hideLoadingState();
        }

        // Cancels every request still pending in the failed page; null entries are skipped.
        if (fragment.orderRequests != null) {
            for (Map.Entry<String, Z6.d_2> entry : fragment.orderRequests.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().cancel();
                }
            }
        }

        // The retry action uses mode 0 of ActionClickListener4; the snackbar is stored so that b0
        // can dismiss it.
        MessageBar snackbar = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed), -2);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ActionClickListener4(fragment, 0));
        fragment.orderLoadFailedSnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Cancels every non-null request in silentOrderRequests and does nothing when the map has not
     * been created yet.
     */
    public static void cancelSilentOrderRequests(RecentlyPurchasedFragment fragment) {
        if (fragment.silentOrderRequests != null) {
            for (Map.Entry<String, Z6.d_2> entry : fragment.silentOrderRequests.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().cancel();
                }
            }
        }
    }

    /*
      Network request methods
     */
    public static void showOrdersError(RecentlyPurchasedFragment fragment, final String customerId,
                                       final String customerToken, final String[] args) {
        // A null args array shows the generic failure text; otherwise the messages are joined, so
        // {"A", "B"} shows as "A,\nB".
        fragment.messageView.setText(args == null ? ResourceStrings.getText(R.string.orders_load_failed) : TextUtils.join(",\n", args));

        // Replaces the list with the message view, hiding the loading layout as well.
        fragment.setLoadingVisible(false);

        fragment.recyclerView.setVisibility(View.GONE);
        fragment.messageView.setVisibility(View.VISIBLE);

        // Show a Snackbar with the current error messages
        fragment.orderLoadErrorSnackbar = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed), -2);
        // The retry action carries the same customer id and token, with ContactClickListener in
        // mode 1; the offline path of loadOrders uses mode 0.
        fragment.orderLoadErrorSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ContactClickListener(fragment, customerId, customerToken, 1));
        fragment.orderLoadErrorSnackbar.show();
    }

    /**
     * Shows a picker for the first option that still needs a choice.
     */
    public static void showNextOptionDialog(RecentlyPurchasedFragment fragment, Product product,
                                            PromotionsResponse.ProductSummary details, ArrayList selectedIds) {
        // Walks the options in their listed order and skips any option that already has a chosen
        // value among selectedIds.
        for (Product2.ProductOption option : details.getOptions()) {
            if (OptionUtils.hasAnyMatchingValue(option, selectedIds)) {
                continue;
            }

            Product2.ProductOption.ProductOptionValue selectedValue = OptionUtils.findMatchingValue(option, selectedIds);
            // The id stays null when findMatchingValue returns no value.
            String selectedValueId = selectedValue == null ? null : selectedValue.getId();

            ArrayList values = OptionUtils.toOptionItems(option, selectedValueId, details.getVariants());

            if (!values.isEmpty()) {
                // Works on a copy so that removing the current value does not change selectedIds,
                // which the selection listener receives unchanged.
                ArrayList remainingIds = new ArrayList<>(selectedIds);
                remainingIds.remove(selectedValueId);

                // Recomputes which values can still be picked, using only the variants that match
                // the remaining choices.
                OptionUtils.updateActiveStates(2, remainingIds, values, details.getVariants(),
                        OptionUtils.findVariantsByOptions(details.getVariants(), remainingIds));

                AttributeFragment pickerDialog = AttributeFragment.newInstance(option.getName(), values, false);
                // The listener gets the product, its details, the chosen ids and the picker
                // itself, so that it can continue once a value is chosen.
                pickerDialog.viewModel = new VariantSelectionListener(fragment, selectedIds, selectedValueId, details, product, pickerDialog);

                // Adds the picker through a transaction on the fragment manager returned by F(),
                // tagged with the AttributeFragment class name.
                m0.M_2 fragmentManager = fragment.F();
                m0.a_2 transaction = new m0.a_2(fragmentManager);
                transaction.f(0, pickerDialog, AttributeFragment.class.getSimpleName(), 1);
                transaction.e(true);
            }

            // Only the first option without a choice is handled per call, even when it has no
            // values to offer and no picker opens.
            break;
        }
    }

    /**
     * When F is null, listener is left unchanged.
     */
    @Override public final void U(Context context) {
        super.U(context);

        if (F != null) {
            try {
                // The host must implement PageListener; if it does not, the error is recorded in
                // Crashlytics and rethrown with a clearer message.
                listener = (PageListener) F;
            } catch (ClassCastException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                throw new ClassCastException(F.toString()
                        + " must implement " + PageListener.class.getSimpleName());
            }
        }
    }

    /**
     * Restores every value that d0 writes, under the same keys; with no saved state the field
     * defaults stay in place.
     */
    @Override public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        // Restore the saved state
        if (savedInstanceState != null) {
            openedItemPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            // Replaces the instance rather than setting it, so any earlier reference keeps its old
            // value.
            transitionStarted = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            loadedProductsSize = savedInstanceState.getInt("loadedRecentlyPurchasedProductsListSize");
            // The bundle holds only the UUID string; the list itself is read from Preferences
            // under that key.
            loadedProducts = Preferences.getArrayList(savedInstanceState.getString("loadedRecentlyPurchasedProducts-uuid"), Product.CREATOR, true, null);

            ordersLoadingOffset = savedInstanceState.getInt("ordersByIdsLoadingOffset");
            isOrdersLoading = savedInstanceState.getBoolean("isOrdersByIdsLoading");
            isOrdersLoadingFailed = savedInstanceState.getBoolean("isOrdersByIdsLoadingFailed");
            isOrdersListFinished = savedInstanceState.getBoolean("isOrdersByIdsListFinished");

            orderIds = savedInstanceState.getStringArray("ordersIds");
            silentOrderIds = savedInstanceState.getStringArray("ordersIdsSilent");

            lastDeletedProduct = savedInstanceState.getParcelable("lastDeletedProduct");
        }
    }

    @Override public final View W(LayoutInflater inflater, ViewGroup container) {
        /*
          Inflate the view hierarchy
         */
        View rootView = inflater.inflate(R.layout.fragment_recently_purchased, container, false);

        // Resets the flag that V restored, so onItemReady can start the postponed transition again
        // for this new view.
        transitionStarted = new AtomicBoolean();

        // Get a reference to the ProductDatabaseHelper
        cartStore = new ProductDatabaseHelper(inflater.getContext());

        // Every snackbar in this class is built on this layout.
        coordinatorLayout = E().findViewById(R.id.coordinator);

        rootLayout = rootView.findViewById(R.id.frame_content);

        messageView = rootView.findViewById(R.id.tv_message);
        loadingView = rootView.findViewById(R.id.f_l_l_v);
        recyclerView = rootView.findViewById(R.id.rv_products);

        loadingLayout = rootView.findViewById(R.id.ll_loading);
        loadingIndicator = rootView.findViewById(R.id.pb_loading);
        actionButton = rootView.findViewById(R.id.btn_sign_in);

        /*
          Setup the loading view
         */
        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(inflater.getContext()));
        loadingLayout.setBackgroundColor(StoreConfig.getBackgroundColor(inflater.getContext()));

        /*
          Setup the RecyclerView
         */
        final Context context = inflater.getContext();

        // Fresh maps on each view creation; loadOrdersByIds and the cancel loops rely on them
        // existing after this point.
        orderRequests = new HashMap<>();
        loadedOrderIds = new HashMap<>();
        silentOrderRequests = new HashMap<>();
        unusedOrderMap = new HashMap<>();

        setLoadingVisible(true);

        // Set the action button's text
        actionButton.setText(ResourceStrings.getText(R.string.log_in));

        messageView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        actionButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Instantiate the adapter
        adapter = new WishlistAdapter(loadedProducts, 2, this);

        // Attach the adapter
        recyclerView.setAdapter(adapter);
        // With no item animator, list changes are applied without RecyclerView's change
        // animations.
        recyclerView.setItemAnimator(null);

        ErrorLogger.setupList(1, recyclerView);
        // Adds a divider between the product item rows
        DividerStyle dividerStyle = DividerStyle.DEFAULT;
        // The same style size is passed for both size arguments of the divider.
        float dividerSize = dividerStyle.size;
        recyclerView.addItemDecoration(new DividerDecoration(context, dividerStyle.color, dividerSize, dividerSize));

        // Attach the animation controllers
        this.shimmerHelper = AnimationFactory.create(rootLayout);
        this.pagingController = WishlistAdapter.inflateWishlistItem(10, recyclerView);
        // The scroll listener receives this fragment, so scrolling the list can report back here.
        this.recyclerView.addOnScrollListener(new PagingScrollListener(1, this));

        /*
          Setup our ActionClickListeners
         */
        actionButton.setOnClickListener(new ActionClickListener4(this, 3));

        return rootView;
    }

    @Override public final void Y() {
        N = true;
    }

    @Override public final void Z() {
        N = true;

        // Dropping the listener makes the null-checked add-to-cart and navigation paths skip the
        // host calls.
        listener = null;
    }

    @Override public final void b0() {
        N = true;

        /*
          Cancel the current requests and snackbars
         */
        if (ordersRequest != null) {
            ordersRequest.cancel();
        }

        if (ordersRetryRequest != null) {
            ordersRetryRequest.cancel();
        }

        if (orderRequests != null) {
            for (Map.Entry<String, Z6.d_2> entry : orderRequests.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().cancel();
                }
            }

            // Clears the loading flags only when the request map exists, so that c0 can start a
            // page again; ordersLoadingOffset is kept.
            isOrdersLoading = false;
            isOrdersLoadingFailed = false;
        }

        if (silentOrderRequests != null) {
            for (Map.Entry<String, Z6.d_2> entry : silentOrderRequests.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().cancel();
                }
            }
        }

        if (addRequest != null) {
            addRequest.cancel();
        }

        if (connectionSnackbar != null) {
            connectionSnackbar.dismiss();
        }

        if (orderLoadErrorSnackbar != null) {
            orderLoadErrorSnackbar.dismiss();
        }

        if (orderLoadFailedSnackbar != null) {
            orderLoadFailedSnackbar.dismiss();
        }

        if (addToCartSnackbar != null) {
            addToCartSnackbar.dismiss();
        }

        if (deleteSnackbar != null) {
            deleteSnackbar.dismiss();
        }

        if (undoSnackbar != null) {
            undoSnackbar.dismiss();
        }

        // Only a dialog that is still showing is dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Signed-out users get the login dialog. Signed-in users either reuse the cached ids or,
     * without them, trigger a full load of the id list.
     */
    @Override public final void c0() {
        N = true;

        /*
          Should only be called if the user is signed in
         */
        if (PreferenceStore.isLoggedIn()) {
            /*
              Reuse the cached order ids
             */
            if (orderIds != null && orderIds.length != 0) {
                // A page load starts only when nothing is loading, the list is not finished, the
                // offset is 0 and no product is listed yet, as after a restore that kept ids but
                // no products.
                if (!isOrdersLoading && !isOrdersListFinished && ordersLoadingOffset == 0) {
                    if (orderIds.length != 0 && loadedProducts.isEmpty()) {
                        setMessageVisible(false);

                        // Start a new loading sequence
                        loadOrdersByIds(orderIds, ordersLoadingOffset, PreferenceStore.getCustomerId(), PreferenceStore.getCustomerIdentifier());
                    }
                }

                // The refresh of the id list runs every time cached ids exist, whether or not a
                // page load was just started.
                final String customerId = PreferenceStore.getCustomerId();
                final String customerToken = PreferenceStore.getCustomerIdentifier();

                /*
                  Start a background task to get the newest order ids
                 */
                ordersRetryRequest = ApiService2
                        .create(525600, true)
                        .getOrders(customerId, customerToken);

                // ApiResponseCallback in mode 1 handles this refresh; loadOrders registers mode 0
                // for the first load.
                ordersRetryRequest.q(new ApiResponseCallback(this, customerId, customerToken, 1));
            } else {
                // With no cached ids, the message view is hidden before the ids are requested.
                setMessageVisible(false);

                /*
                  Start loading the orders list
                 */
                loadOrders(PreferenceStore.getCustomerId(), PreferenceStore.getCustomerIdentifier());
            }
        } else {
            /*
              Show the login-required dialog
             */
            showLoginRequiredDialog();
        }
    }

    @Override
    public final void d0(Bundle outState) {
        /*
         * Keep a hold of the current state
         */
        outState.putInt("openedItemAdapterPosition", openedItemPosition);
        // Every value written here has a matching read in V.
        outState.putBoolean("postponedEnterTransitionStarted", transitionStarted.get());

        outState.putInt("loadedRecentlyPurchasedProductsListSize", loadedProductsSize);
        // A new UUID on each save means the list is written to Preferences under a new key every
        // time; V reads it back through the string stored here.
        outState.putString("loadedRecentlyPurchasedProducts-uuid", UUID.randomUUID().toString());
        Preferences.putArrayList(outState.getString("loadedRecentlyPurchasedProducts-uuid"), loadedProducts, true);

        outState.putInt("ordersByIdsLoadingOffset", ordersLoadingOffset);
        outState.putBoolean("isOrdersByIdsLoading", isOrdersLoading);
        outState.putBoolean("isOrdersByIdsLoadingFailed", isOrdersLoadingFailed);
        outState.putBoolean("isOrdersByIdsListFinished", isOrdersListFinished);

        outState.putStringArray("ordersIds", orderIds);
        outState.putStringArray("ordersIdsSilent", silentOrderIds);

        outState.putParcelable("lastDeletedProduct", lastDeletedProduct);
    }

    /**
     * Adds the product to the cart, or fetches its latest data first.
     *
     * @param product The item to add to the cart.
     */
    @Override
    public final void onWishlistChanged(Product product, boolean fetchNew) {
        // With fetchNew, the product's variants are fetched before anything is added; without it,
        // the product goes straight into the cart.
        if (fetchNew) {
            final Product item = product; // The item which should be requested/stored

            final Context context = G();

            if (ApptonizeApplication.connectivity.isConnected()) {
                // Records the product id on the adapter and calls d() on it before the variant
                // request starts.
                adapter.selectedId = product.getId();
                adapter.d();

                // Fetch the latest product data
                addRequest = ApiService2.create(0, false).getProductVariants(product.getId() + "");

                // CheckoutResponseHandler receives the response, along with the context read
                // before the request and the product.
                addRequest.q(new CheckoutResponseHandler(this, context, item));
            } else {
                // Offline, nothing is requested; only a no-connection snackbar appears, with no
                // retry action.
                connectionSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1);
                connectionSnackbar.show();
            }
        } else {
            // An empty variant id and an empty option list match only a cart row without options;
            // a match has its quantity raised by one, otherwise one unit is inserted from the
            // product summary.
            CartItem cartItem = cartStore.findCartItem(product.getId(), "", new ArrayList<>());

            if (cartItem != null) {
                cartStore.updateCartQuantity(product.getId(), "", new ArrayList<>(), cartItem.getQuantity() + 1, true);
            } else {
                // Insert the item into the local data store
                cartStore.addSummaryToCart(1, product);
            }

            if (listener != null) {
                ((WishlistFragment) listener).updateBadges();
            }

            addToCartSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_item_added_to_cart), -1);
            // The action uses mode 1 of ActionClickListener4 and is stored so that b0 can dismiss
            // it.
            addToCartSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_open), new ActionClickListener4(this, 1));
            addToCartSnackbar.show();
        }
    }

    @Override
    public final void openProductDetail(Product product, String imageTransitionName, int position, View itemView) {
        if (listener != null) {
            // The position is stored only when a host exists to open the detail; onItemReady
            // compares later rows against it.
            openedItemPosition = position;
            ((WishlistFragment) listener).openProductDetail(product, imageTransitionName, position, itemView);
        }
    }

    @Override
    public final void onItemReady(int position) {
        // Only the row that was opened can start the transition.
        if (openedItemPosition == position) {
            // getAndSet lets only the first ready report through until W resets the flag; the
            // host's productOpened flag is consumed as well, so s0 runs only when both flags allow
            // it.
            if (!transitionStarted.getAndSet(true)) {
                // Get a reference to the parent wishlist fragment
                final WishlistFragment self = ((WishlistFragment) listener);

                // Check if the product was opened properly
                if (self.productOpened.getAndSet(false)) {
                    // Start the postponed transition
                    self.s0();
                }
            }
        }
    }

    @Override
    public final boolean isInCart(long productId) {
        // Any cart row for the product id counts, whatever its variant or options.
        final CartItem productInCart = cartStore.findCartItemById(productId);
        return productInCart != null;
    }

    @Override
    public final void onItemRemoved(int position, Product productToBeRemoved) {
        // Store the deleted product
        long itemId = productToBeRemoved.getId();

        // Locking PreferenceStore.class keeps this read, update and write of the stored id list
        // from interleaving with other code that holds the same lock.
        synchronized (PreferenceStore.class) {
            // The deleted ids are kept as JSON in preferences; a missing value gives null, which
            // is replaced by an empty list.
            ArrayList<Long> idsList = ProductDatabaseHelper.jsonToIdList(PreferenceStore.getString2("deleted_recently_purchased_products", null));

            if (idsList == null) {
                idsList = new ArrayList<>();
            }

            // Do not delete twice
            if (idsList.isEmpty() || !idsList.contains(itemId)) {
                // An id already on the list is not added again.
                idsList.add(itemId);

                // Save this new list of ids into the cache
                Collections.sort(idsList);
                PreferenceStore.putString2("deleted_recently_purchased_products", new Gson().toJson(idsList));
            }
        }

        // Remember the deleted product object
        lastDeletedProduct = productToBeRemoved;

        /*
          Check the list size and show the empty layout
         */
        if (loadedProducts.size() == 0) {
            // The row was already taken out of loadedProducts (the adapter's list) before this
            // call, so the empty message shows once the last product is removed.
            setMessageVisible(true);
        }

        /*
          Show the feedback to the user
         */
        final Product undoProduct = lastDeletedProduct;

        // The undo action gets the removed product and its old position, so the row can go back
        // where it was.
        undoSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_item_deleted), 0);
        undoSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_undo), new UndoDeleteClickListener(this, undoProduct, position, 0));
        undoSnackbar.show();
    }

    public final void showLoadingState() {
        // Three loader styles: LOADER_3 runs the shimmer and paging animations over the list,
        // LOADER_1 hides every content view, and the other styles show loadingView instead of the
        // list.
        if (StoreConfig.getWishlistLoaderStyle() == LoaderStyle.LOADER_3) {
            if (!shimmerHelper.running) {
                shimmerHelper.start();
            }

            if (!pagingController.isRunning()) {
                pagingController.start();
            }

            setLoadingVisible(false);
        } else if (StoreConfig.getWishlistLoaderStyle() == LoaderStyle.LOADER_1) {
            setLoadingVisible(false);

            recyclerView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else {
            if (loadingView != null) {
                // Switches views only when loadingView is not yet visible, so repeated calls do
                // nothing.
                if (loadingView.getVisibility() != View.VISIBLE) {
                    setLoadingVisible(false);

                    recyclerView.setVisibility(View.GONE);
                    messageView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final void hideLoadingState() {
        // Undoes showLoadingState for the same style: LOADER_3 stops the animations that are
        // running, and the other styles show the list again.
        if (StoreConfig.getWishlistLoaderStyle() == LoaderStyle.LOADER_3) {
            if (shimmerHelper.running) {
                shimmerHelper.stop();
            }

            if (pagingController.isRunning()) {
                pagingController.stop();
            }

            setLoadingVisible(true);
        } else if (StoreConfig.getWishlistLoaderStyle() == LoaderStyle.LOADER_1) {
            setLoadingVisible(true);

            recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (loadingView != null) {
                // Switches back only when loadingView is not already gone, so repeated calls do
                // nothing.
                if (loadingView.getVisibility() != View.GONE) {
                    loadingView.setVisibility(View.GONE);

                    setLoadingVisible(true);

                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Starts one page of order requests. Offline, nothing is requested, and the retry snackbar
     * calls this again with the same ids, offset and credentials.
     */
    public final void loadOrdersByIds(final String[] ids, final int offset, final String customerId, final String customerToken) {
        if (ApptonizeApplication.connectivity.isConnected()) {
            isOrdersLoading = true;
            isOrdersLoadingFailed = false;

            // Check whether we have already a list of products -> so we want to continue loading at page x
            if (!loadedProducts.isEmpty()) {
                // With products already listed, progress shows inside the list; otherwise the
                // full-screen loading state appears.
                recyclerView.post(new ProgressItemRunnable(this, 1));
            } else {
                showLoadingState();
            }

            // Start the requests for the next five orders
            for (int i = 0; i < 5; i++) {
                int offsetIndex = (i + offset);

                if (offsetIndex >= ids.length) {
                    break;
                } else {
                    String id = ids[offsetIndex];

                    // Mark the call to be loaded
                    loadedOrderIds.put(id, null);

                    // Start the next API
                    orderRequests.put(id, ApiService2.create(525600, false).getOrder(id, customerId, customerToken));
                    // Each request is stored under its order id, so failure handling and b0 can
                    // cancel it; a repeated id replaces the earlier entry.
                    orderRequests.get(id).q(new PageLoadCallback(this, id, 0));
                }
            }
        } else {
            connectionSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            connectionSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new SelectOptionClickListener(this, ids, offset, customerId, customerToken));
            connectionSnackbar.show();
        }
    }

    public final void loadOrders(final String customerId, final String customerToken) {
        if (ApptonizeApplication.connectivity.isConnected()) {
            // Shows the loading state before the id list request starts.
            showLoadingState();

            // Request the order ids
            ordersRequest = ApiService2.create(525600, false).getOrders(customerId, customerToken);

            // Attach a delegate callback
            ordersRequest.q(new ApiResponseCallback(this, customerId, customerToken, 0));
        } else {
            // The -2 duration snackbar offers a retry through ContactClickListener in mode 0 with
            // the same credentials.
            connectionSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            connectionSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ContactClickListener(this, customerId, customerToken, 0));
            connectionSnackbar.show();
        }
    }



    /*
      Setter & getter methods
     */
    public final void setLoadingVisible(boolean visible) {
        // Both views follow the same flag, so they never differ after this call.
        loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        loadingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setMessageVisible(boolean visible) {
        // True shows the empty-purchases text in place of the list; false hides the message and
        // shows the list and loading layout again.
        if (visible) {
            messageView.setText(ResourceStrings.getText(R.string.empty_previous_purchases));
            setLoadingVisible(false);
            recyclerView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
            setLoadingVisible(true);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void showLoginRequiredDialog() {
        // A dialog that is already showing is kept, and no second one is created.
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        }

        // The dialog has an empty title; the cancel action uses RateBannerClickListener(3) and the
        // log-in action uses DialogActionListener(1, this).
        dialog = Toaster.createDialog(G(), "", ResourceStrings.getText(R.string.login_required), ResourceStrings.getText(R.string.cancel), new RateBannerClickListener(3), ResourceStrings.getText(R.string.log_in), new DialogActionListener(1, this));
        dialog.show();
    }
}
