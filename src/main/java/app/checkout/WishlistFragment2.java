/*
 * Shows the products whose ids are stored in the local wishlist database as a list, and lets the
 * user add them to the cart, remove them with undo, and open their details. Each time it resumes
 * with an empty list, it requests up to 100 of the stored ids from the API; the callback classes
 * then call back into the static helpers below, passing this fragment, to update the list, show
 * errors or change loader state. The loading flags and loadedProducts are shared between the
 * lifecycle methods, the request callbacks and the click listeners. W must run before c0 and the
 * event methods, since they use the views and the cart helper it creates, and the list saved in d0
 * is read back in V.
 */
package app.checkout;

import androidx.appcompat.app.AlertDialog;
import messagebar.MessageBar;

import static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.WishlistPageSettings.WishlistPageLayout.WISHLISTPAGE_3_DEMO;
import static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.LoaderStyle.LOADER_1;
import static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.LoaderStyle.LOADER_3;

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

import app.animation.Animator2;
import app.animation.AnimationController;
import app.content.AnimationFactory;
import app.content.SnackbarFactory;

import app.filtercache.Preferences;

import app.codec.RequestBodyFactory;

import app.network.api.ApiService2;

import app.layout.DividerDecoration;
import app.layout.DividerStyle;

import app.ui.click.ActionClickListener;
import app.ui.click.WishlistAdapter;

import app.ui.listener.ProductListListener;

import app.parcel.ScrollListener;

import app.model.PromotionsResponse;
import app.model.catalog.Product;
import app.model.catalog.Product2;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishlistFragment2 extends m0.u_2 implements ProductListListener {
    /**
     * Adapter position of the last product opened in detail; onItemReady compares against it to
     * decide when the postponed transition may start.
     */
    public int openedItemPosition = 0;
    /**
     * Set once the postponed transition has been started for the current view; W replaces it with
     * a fresh false value so each new view can start it again.
     */
    public AtomicBoolean postponedTransitionStarted = new AtomicBoolean();
    public PageListener listener;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Saved and restored with the rest of the state, and not otherwise read or written in this
     * class.
     */
    public int loadedProductsCount = DEFAULT_VALUE;
    public ArrayList<Product> loadedProducts = new ArrayList<>();
    /**
     * loadingProducts and listFinished both block c0 from starting another load, and loadingFailed
     * marks that the last request ended in the error state.
     */
    public boolean loadingProducts = false;
    public boolean loadingFailed = false;
    public boolean listFinished = false;
    /**
     * Kept as a field so that it is saved in d0 and survives until the undo action may need it.
     */
    public Product lastDeletedProduct = null;

    public ProductDatabaseHelper cart;

    public RelativeLayout rootLayout;
    public LinearLayout contentLayout;
    public View footerView;
    public M2.i emptyView;
    public RecyclerView recyclerView;
    public TextView messageView;
    public WishlistAdapter adapter;

    public Button secondaryButton;
    public Button primaryButton;

    public Animator2 fadeInAnimator;
    public AnimationController shimmerController;

    public Z6.d_2 loadRequest;
    public Z6.d_2 deleteRequest;
    public Z6.d_2 productRequest;

    /**
     * All five message bars are kept in fields so that b0 can dismiss whichever are still shown.
     */
    public MessageBar errorSnackbar = null;
    public MessageBar loadErrorSnackbar = null;
    public MessageBar cartSnackbar = null;
    public MessageBar infoSnackbar = null;
    public MessageBar deleteSnackbar = null;

    public CoordinatorLayout coordinatorLayout;

    public AlertDialog cartLoader;

    @Override
    public final void U(Context context) {
        // When the checked field is non-null it must implement PageListener; a failed cast is
        // reported to Crashlytics and rethrown with a message naming the interface.
        super.U(context);

        if (F != null) {
            try {
                listener = (PageListener) F;
            } catch (ClassCastException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                throw new ClassCastException(F.toString() + " must implement " + PageListener.class.getSimpleName());
            }
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        // Restores the fields written in d0; the product list is fetched from Preferences under
        // the random key that d0 stored, rather than from the bundle itself.
        if (savedInstanceState != null) {
            openedItemPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            postponedTransitionStarted = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            loadedProductsCount = savedInstanceState.getInt("loadedWishlistProductsListSize");
            loadedProducts = Preferences.getArrayList(savedInstanceState.getString("loadedWishlistProducts-uuid"), Product.CREATOR, true, null);
            loadingProducts = savedInstanceState.getBoolean("isWishlistProductsLoading");
            loadingFailed = savedInstanceState.getBoolean("isWishlistProductsLoadingFailed");
            listFinished = savedInstanceState.getBoolean("isWishlistProductsListFinished");
            lastDeletedProduct = savedInstanceState.getParcelable("lastDeletedProduct");
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        // Rebuilds the whole view tree and the cart helper on every call, so no view reference
        // from an earlier view is reused.
        View view = inflater.inflate(R.layout.fragment_wishlist, container, false);

        postponedTransitionStarted = new AtomicBoolean();

        cart = new ProductDatabaseHelper(inflater.getContext());

        // View reference
        coordinatorLayout = E().findViewById(R.id.coordinator);

        rootLayout = view.findViewById(R.id.rootLayout);
        messageView = view.findViewById(R.id.messageView);
        emptyView = view.findViewById(R.id.loadingView);
        recyclerView = view.findViewById(R.id.recycler_view);
        contentLayout = view.findViewById(R.id.contentLayout);
        footerView = view.findViewById(R.id.footerView);
        primaryButton = view.findViewById(R.id.primaryButton);
        secondaryButton = view.findViewById(R.id.secondaryButton);

        // Set colors
        final Context context = inflater.getContext();
        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        contentLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        Context context1 = inflater.getContext();
        // The footer with the two buttons is shown only when the wishlist page layout is
        // WISHLISTPAGE_3_DEMO; showNoContent and updateState apply the same rule when they restore
        // it.
        setFooterVisible(StoreConfig.getWishlistPageLayout() == WISHLISTPAGE_3_DEMO);

        primaryButton.setText(ResourceStrings.getText(R.string.add_all_to_cart));
        secondaryButton.setText(ResourceStrings.getText(R.string.share_wishlist));

        messageView.setTypeface(app.font.FontLoader.getTypeface(app.font.FontWeight.REGULAR));
        primaryButton.setTypeface(app.font.FontLoader.getTypeface(app.font.FontWeight.REGULAR));
        secondaryButton.setTypeface(app.font.FontLoader.getTypeface(app.font.FontWeight.REGULAR));

        // The adapter is built from the current loadedProducts, so products restored in V appear
        // without a new request.
        adapter = new WishlistAdapter(loadedProducts, 1, this);
        adapter.r(true);

        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);

        app.logging.ErrorLogger.setupList(1, recyclerView);

        recyclerView.addItemDecoration(new DividerDecoration(context1, DividerStyle.DEFAULT.color, DividerStyle.DEFAULT.size, DividerStyle.DEFAULT.size));

        fadeInAnimator = AnimationFactory.create(rootLayout);
        // The shimmer placeholder is sized from the number of wishlist ids stored locally, before
        // any product has been loaded.
        shimmerController = WishlistAdapter.inflateWishlistItem(cart.getWishlistCount(), recyclerView);

        // Set events
        recyclerView.addOnScrollListener(new ScrollListener(2, this));
        primaryButton.setOnClickListener(new ProductsClickListener(this, 0));

        secondaryButton.setOnClickListener(new ActionClickListener(this, 19, context1));

        return view;
    }

    /**
     * true hides the list and footer and shows the empty-wishlist text; false hides the message
     * and brings back the list, with the footer following the layout rule.
     */
    public final void showNoContent(boolean noContent) {
        if (noContent) {
            messageView.setText(ResourceStrings.getText(R.string.empty_wishlist));
            setFooterVisible(false);
            recyclerView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
            setFooterVisible(StoreConfig.getWishlistPageLayout() == WISHLISTPAGE_3_DEMO);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void setFooterVisible(boolean show) {
        contentLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        footerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void Z() {
        super.Z();
        listener = null;
    }

    @Override
    public final void Y() {
        super.Y();
    }

    @Override
    public final void b0() {
        super.b0();
        if (loadRequest != null) {
            loadRequest.cancel();
            loadingProducts = false;
            loadingFailed = false;
        }

        if (deleteRequest != null) {
            deleteRequest.cancel();
        }

        if (productRequest != null) {
            productRequest.cancel();
        }

        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }

        if (loadErrorSnackbar != null) {
            loadErrorSnackbar.dismiss();
        }

        if (cartSnackbar != null) {
            cartSnackbar.dismiss();
        }

        if (infoSnackbar != null) {
            infoSnackbar.dismiss();
        }

        if (deleteSnackbar != null) {
            deleteSnackbar.dismiss();
        }
    }

    @Override
    public final void c0() {
        super.c0();
        // An empty local wishlist always shows the empty state, even if products were restored.
        if (cart.getWishlistCount() == 0) {
            this.showNoContent(true);
            return;
        }

        // A load starts only when none is running, the list is not marked finished, and nothing is
        // loaded yet; products restored after a rotation therefore do not trigger a new request.
        if (!loadingProducts && !listFinished && cart.getWishlistCount() > 0) {
            if (loadedProducts.isEmpty()) {
                showNoContent(false);
                loadProducts(cart.getWishlistIds());
            }
        }

    }

    @Override
    public final void d0(Bundle outState) {
        // The bundle holds only a fresh random key for the product list, and the list itself is
        // put into Preferences under that key, so each save writes a new entry.
        outState.putInt("openedItemAdapterPosition", this.openedItemPosition);
        outState.putBoolean("postponedEnterTransitionStarted", this.postponedTransitionStarted.get());
        outState.putInt("loadedWishlistProductsListSize", loadedProductsCount);
        outState.putString("loadedWishlistProducts-uuid", UUID.randomUUID().toString());
        Preferences.putArrayList(outState.getString("loadedWishlistProducts-uuid"), loadedProducts, true);
        outState.putBoolean("isWishlistProductsLoading", loadingProducts);
        outState.putBoolean("isWishlistProductsLoadingFailed", loadingFailed);
        outState.putBoolean("isWishlistProductsListFinished", listFinished);
        outState.putParcelable("lastDeletedProduct", lastDeletedProduct);
    }

    @Override
    public final void onWishlistChanged(Product product, boolean wishlisted) {
        // Turning the wishlist flag on fetches the product's variants, marking the row in the
        // adapter while the request runs. Any other value passes the product to removeProducts,
        // which adds it to the cart.
        if (wishlisted) {
            final Context context = G();

            if (ApptonizeApplication.connectivity.isConnected()) {
                adapter.selectedId = product.getId();
                adapter.d();

                productRequest = ApiService2.create(0, false).getProductVariants(String.valueOf(product.getId()));
                productRequest.q(new ProductVariantCallback(this, context, product));
            } else {
                // Without a connection no request is made and only a message bar is shown.
                errorSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1);
                errorSnackbar.show();
            }
        } else {
            this.removeProducts(product);
        }
    }

    /***************************
     *   Events   *
     **************************/

    @Override
    public final void openProductDetail(Product product, String productBrandName, int adapterPosition, View view) {
        if (listener != null) {
            // The position is stored before delegating so that onItemReady can match the returned
            // row later.
            openedItemPosition = adapterPosition;
            ((WishlistFragment) listener).openProductDetail(product, productBrandName, adapterPosition, view);
        }
    }

    @Override
    public final void onItemReady(int position) {
        // getAndSet lets only the first ready callback for the opened position go through; later
        // calls for that position do nothing until W resets the flag.
        if (openedItemPosition == position && !postponedTransitionStarted.getAndSet(true)) {
            // s0 is called only if the listener's productOpened flag was set, and that flag is
            // cleared at the same time.
            if (((WishlistFragment) listener).productOpened.getAndSet(false)) {
                ((WishlistFragment) listener).s0();
            }
        }
    }

    @Override
    public final boolean isInCart(long id) {
        // True when any cart item matches the id, whatever its variant or options.
        return this.cart.findCartItemById(id) != null;
    }

    @Override
    public final void onItemRemoved(final int position, final Product product) {
        // The product is removed from the local wishlist at once; the undo listener gets the
        // product and its old position to put it back.
        cart.removeFromWishlist(product.getId());

        lastDeletedProduct = product;

        // The row was already taken out of loadedProducts (the adapter's list) before this call,
        // so an empty list here means the last product is gone and the local wishlist is cleared.
        if(loadedProducts.size() == 0){
            showNoContent(true);
            cart.clearWishlist();
        }

        if (listener != null) {
            ((WishlistFragment) listener).updateBadges();
        }

        // Notify user
        deleteSnackbar = SnackbarFactory.make(coordinatorLayout,
                ResourceStrings.getText(R.string.snackbar_item_deleted),
                0);

        deleteSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_undo), new UndoDeleteClickListener(this, lastDeletedProduct, position, 1));
        deleteSnackbar.show();
    }

    /**
     * Shows one of four loading states. With products already present, a delayed action is posted
     * to the list. With LOADER_3 the fade and shimmer animations start. With LOADER_1 every
     * content view is hidden. Otherwise the loading view is shown, but only if it is not already
     * visible.
     */
    public final void loadProducts(final ArrayList<Long> ids) {
        if (ApptonizeApplication.connectivity.isConnected()) {

            loadingProducts = true;
            loadingFailed = false;

            if (!loadedProducts.isEmpty()) {
                recyclerView.post(new app.ui.callback.DelayedAction(15, this));
            } else if (StoreConfig.getWishlistLoaderStyle() == LOADER_3) {
                if (!fadeInAnimator.running) {
                    fadeInAnimator.start();
                }
                if (!shimmerController.isRunning()) {
                    shimmerController.start();
                }
                setFooterVisible(false);
            } else if(StoreConfig.getWishlistLoaderStyle() == LOADER_1){
                setFooterVisible(false);
                recyclerView.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            } else {
                if (emptyView != null && emptyView.getVisibility() != View.VISIBLE) {
                    setFooterVisible(false);
                    recyclerView.setVisibility(View.GONE);
                    messageView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            // Holds the ids actually sent; for example, with 250 stored ids, requestedIds and the
            // JSON array get ids 0 to 99 and the request body is {"ids":[...]} with those 100
            // values.
            final ArrayList<Long> requestedIds = new ArrayList<>();

            JSONObject body = new JSONObject();
            try {
                JSONArray customItemJson = new JSONArray();

                // At most the first 100 ids are requested
                for (int i = 0; i < 100 && i < ids.size(); i++) {
                    requestedIds.add(ids.get(i));
                    customItemJson.put(ids.get(i));
                }

                body.put("ids", customItemJson);
            } catch (JSONException e) {
                app.logging.ErrorLogger.log(e);
            }

            // The callback gets both the full id list and the slice that was sent, so the response
            // can be matched against either.
            t6.C_2 requestBody = RequestBodyFactory.create(body.toString(), d3.a_2.b("application/json; charset=utf-8"));
            loadRequest = ApiService2.create(0, false).getProductsByIds(requestBody);
            loadRequest.q(new Preferences(this, ids, requestedIds, 16));
        } else {
            // Offline, the retry action gets the same full id list, so retrying repeats this call
            // with it.
            errorSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            errorSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ListClickListener(this, ids, 0));
            errorSnackbar.show();
        }
    }

    /**
     * For each product, a cart line with no variant and no options is increased by one, or a new
     * line with quantity 1 is added. One product gives the singular message and two or more give
     * the plural one; an empty call changes nothing and shows no message.
     */
    public final void removeProducts(Product... products) {
        for (Product product : products) {
            CartItem cartItem = this.cart.findCartItem(product.getId(), "", new ArrayList<>());

            if (cartItem != null) {
                this.cart.updateCartQuantity(product.getId(), "", new ArrayList<>(), cartItem.getQuantity() + 1, true);
            } else {
                this.cart.addSummaryToCart(1, product);
            }
        }

        // Refresh badges
        if (listener != null) {
            ((WishlistFragment) listener).updateBadges();
        }

        // Notify user, depending on number of items added
        if (products.length == 1) {
            cartSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_item_added_to_cart), -1);
            cartSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_open), new ProductsClickListener(this, 1));
            cartSnackbar.show();
        } else if (products.length > 1) {
            cartSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_items_added_to_cart), -1);
            cartSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_open), new ProductsClickListener(this, 2));
            cartSnackbar.show();
        }
    }

    /**
     * Returns the ids that match no loaded product, in their original order, with duplicates kept.
     * For example, ids [1, 2, 3] with products 1 and 3 loaded give [2]. Each id is compared
     * against the whole product list.
     */
    public static ArrayList<Long> filterOutIds(WishlistFragment2 wishlistProductsFragment, ArrayList<Long> ids, ArrayList<Product> loadedProducts){

        ArrayList<Long> notFoundIds = new ArrayList<>();
        for (long id : ids) {
            boolean match = false;

            for (Product product : loadedProducts) {
                if (id == product.getId()) {
                    match = true;
                }
            }

            if(!match){
                notFoundIds.add(id);
            }
        }

        return notFoundIds;
    }

    public static void addToCart(WishlistFragment2 wishlistProductsFragment,
                                 Product product,
                                 PromotionsResponse.ProductSummary detailedProduct,
                                 ArrayList selectedIds) {
        // The variant is found from the selected option value ids; when none matches, an empty
        // variant id and a tax rate of 0 are used.
        Product2.ProductVariant variant = OptionUtils.findVariantByOptions(detailedProduct.getVariants(), selectedIds);

        String variantId = variant == null ? "" : variant.getId();
        double taxRate = variant == null ? 0 : variant.getTaxRate();

        // A cart line counts as the same only when product id, variant id and selected options all
        // match; it is then increased by one, otherwise a new line with quantity 1 is added.
        CartItem cartItem = wishlistProductsFragment.cart.findCartItem(product.getId(), variantId, selectedIds);

        if (cartItem != null) {
            wishlistProductsFragment.cart.updateCartQuantity(product.getId(), variantId, selectedIds, cartItem.getQuantity() + 1, true);
        } else {
            wishlistProductsFragment.cart.addVariantToCart(product, detailedProduct, variantId, selectedIds, OptionUtils.getMatchingValueNames(detailedProduct.getOptions(), selectedIds), taxRate, 1);
        }

        // Refresh badges
        if (wishlistProductsFragment.listener != null) {
            ((WishlistFragment) wishlistProductsFragment.listener).updateBadges();
        }

        // Notify user
        wishlistProductsFragment.cartSnackbar = SnackbarFactory.make(wishlistProductsFragment.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_item_added_to_cart), -1);
        wishlistProductsFragment.cartSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_open), new ProductsClickListener(wishlistProductsFragment, 3));
        wishlistProductsFragment.cartSnackbar.show();
    }

    /**
     * Marks the load as failed and replaces the list with an error text. A null array gives the
     * generic text, and ["A", "B"] gives "A,\nB". The retry action gets the id list passed in
     * here.
     */
    public static void showLoadError(WishlistFragment2 wishlistProductsFragment, ArrayList<Long> loadedWishlistIds, String[] errorMessages) {
        wishlistProductsFragment.loadingFailed = true;

        final String errorMessage = errorMessages == null ? ResourceStrings.getText(R.string.error_loading_data_text) : TextUtils.join(",\n", errorMessages);

        wishlistProductsFragment.messageView.setText(errorMessage);
        wishlistProductsFragment.setFooterVisible(false);

        wishlistProductsFragment.recyclerView.setVisibility(View.GONE);
        wishlistProductsFragment.messageView.setVisibility(View.VISIBLE);

        // Show error with retry button
        wishlistProductsFragment.loadErrorSnackbar = SnackbarFactory.make(wishlistProductsFragment.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed), -2);
        wishlistProductsFragment.loadErrorSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ListClickListener(wishlistProductsFragment, loadedWishlistIds, 1));
        wishlistProductsFragment.loadErrorSnackbar.show();
    }

    /**
     * Undoes the loading state set by loadProducts for the same loader style: it stops the
     * animations, or shows the list again. For the default style it does nothing unless the
     * loading view is still visible.
     */
    public static void updateState(WishlistFragment2 f) {
        if (StoreConfig.getWishlistLoaderStyle() == LOADER_3) {
            if (f.fadeInAnimator.running) {
                f.fadeInAnimator.stop();
            }

            if (f.shimmerController.isRunning()) {
                f.shimmerController.stop();
            }

            f.setFooterVisible(StoreConfig.getWishlistPageLayout() == WISHLISTPAGE_3_DEMO);
        } else if(StoreConfig.getWishlistLoaderStyle() == LOADER_1){
            f.setFooterVisible(StoreConfig.getWishlistPageLayout() == WISHLISTPAGE_3_DEMO);
            f.recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (f.emptyView != null && f.emptyView.getVisibility() != View.GONE) {
                f.emptyView.setVisibility(View.GONE);
                f.setFooterVisible(StoreConfig.getWishlistPageLayout() == WISHLISTPAGE_3_DEMO);
                f.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showOptionSheet(WishlistFragment2 f, Product product, PromotionsResponse.ProductSummary detailedProduct,
                                       ArrayList selectedIds) {
        // Opens the sheet for the first option that has no selected value yet
        for (Product2.ProductOption option : detailedProduct.getOptions()) {
            // Only the first option with no value among the selected ids is handled; the break
            // below ends the loop even when that option yields no items, so no sheet is shown
            // then.
            boolean valuesContainsId = OptionUtils.hasAnyMatchingValue(option, selectedIds);

            if (!valuesContainsId) {
                Product2.ProductOption.ProductOptionValue matchingValue = OptionUtils.findMatchingValue(option, selectedIds);

                String valueId = matchingValue != null ? matchingValue.getId() : null;

                ArrayList optionItems = OptionUtils.toOptionItems(option, valueId, detailedProduct.getVariants());

                if (!optionItems.isEmpty()) {
                    // The option's own value is removed from a copy of the selection, so the
                    // active states of its items are computed only from the choices made for the
                    // other options.
                    ArrayList currentOptionHasOtherValuesIds = new ArrayList<>(selectedIds);
                    currentOptionHasOtherValuesIds.remove(valueId);

                    OptionUtils.updateActiveStates(2, currentOptionHasOtherValuesIds, optionItems, detailedProduct.getVariants(),
                            OptionUtils.findVariantsByOptions(detailedProduct.getVariants(), currentOptionHasOtherValuesIds));

                    AttributeFragment optionSheet = AttributeFragment.newInstance(option.getName(), optionItems, false);
                    // The change listener gets the selection, the product and the sheet, so a
                    // chosen value can be carried on to the next step, such as another sheet or
                    // addToCart.
                    optionSheet.viewModel = new OptionChangeListener(f, selectedIds, valueId, detailedProduct, product, optionSheet);

                    // The sheet is shown through the object returned by f.F(), using the class's
                    // simple name as the string argument.
                    m0.M_2 fm = f.F();
                    m0.a_2 transaction = new m0.a_2(fm);
                    transaction.f(0, optionSheet, AttributeFragment.class.getSimpleName(), 1);
                    transaction.e(true);
                }
                break;
            }
        }
    }
}
