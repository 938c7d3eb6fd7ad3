/*
 * Shows the shopping cart held in a local product database, refreshes its rows against product
 * data from the server, and starts checkout. onResume picks the path. An empty cart shows the
 * empty message. Cached product summaries and gifts go straight to syncProducts. Otherwise
 * loadProducts requests the cart's product ids and hands the response to a ResultHandler.
 * syncProducts rewrites database rows (variant, images, prices, tax rate, gifts) and rebuilds
 * cartProducts; updateTotals and updateCartLayout then redraw the summary, badges and gift banner
 * from the database rows. checkout validates every line, then places the order through the host
 * activity, the purchase-order endpoint or a storefront cart mutation.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.animation.AnimationController;
import app.content.AnimationFactory;
import app.content.ColorUtils;
import app.content.DensityUtils;
import app.content.HtmlUtils;
import app.content.PriceFormatter;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.content.UrlUtils;
import app.customer.CustomerProfile;
import app.filtercache.AppCache;
import app.filtercache.Preferences;
import app.font.FontLoader;
import app.font.FontWeight;
import app.home.ClickHandler;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.listeners.IndexedResult;
import app.listeners.ClientInitializer;
import app.model.PromotionsResponse;
import app.model.catalog.Product2;
import app.model.checkout.PurchaseOrder;
import network.ApiCall;
import app.network.api.ApiService2;
import app.animation.Animator2;
import app.sort.OrderComparator;
import app.logging.ErrorLogger;
import app.ui.click.ActionClickListener;
import app.ui.click.CartAdapter;
import app.ui.click.FilterPredicate;
import app.ui.click.ObjectSupplier;
import app.ui.click.TaxAdapter;
import callbacks.ActionCallback;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.DatabaseChangeNotifier;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.OrderActions;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;
import nl.ixlevik.ixlevik.app.utils.ProfileViewState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment registers itself as the toolbar's click listener, so the overridden onEdit,
 * onSelect, onRemove, onConfirm and onOpenDetails run from toolbar actions. Most views are plain
 * public fields bound in onCreateView, and the static helpers take the fragment as an argument
 * instead of using this.
 */
public class CartFragment extends m0.u_2 implements OrderActions {

    /**
     * Passed as the first argument of ApiService2.create for the account and purchase-order calls;
     * loadProducts passes 10 there instead.
     */
    public static final int NO_REQUEST = 0;

    /**
     * The adapter is built over this exact list instance, so after onCreateView it is changed in
     * place (clear, addAll, add, removeAll) and never reassigned; syncProducts fills it with
     * database rows followed by the still-valid gift rows.
     */
    public ArrayList<CartItem> cartProducts;
    /**
     * Built with this fragment as its third argument, and stable ids are enabled so rows keep
     * identity across notifyDataSetChanged.
     */
    public CartAdapter cartAdapter;
    public MainActivity mainActivityListener;
    /**
     * Created anew in each onCreateView; every total, badge and sync step reads the cart from here
     * rather than from cartProducts.
     */
    public ProductDatabaseHelper productDatabase;
    /**
     * Taken from the activity's coordinator, not the fragment view, so every snackbar of this
     * screen anchors there.
     */
    public CoordinatorLayout snackbarParent;


    public RelativeLayout cartContainer;
    public CoordinatorLayout cartCoordinator;
    public LinearLayout cartContentLayout;
    public View summaryDivider;
    public TextView subtotalLabel;
    public TextView subtotalValue;
    public TextView shippingLabel;
    public TextView shippingValue;
    public TextView taxLabel;
    public TextView totalValue;
    public TextView expressLabel;
    public FrameLayout expressContainer;
    public Button checkoutButton;
    public FrameLayout expressCheckoutContainer;
    public Button loyaltyCheckoutButton;
    /**
     * Its visibility serves as the checkout-in-progress flag: showCheckoutLoading acts only while
     * it is not VISIBLE and hideCheckoutLoading only while it is not GONE, so repeated calls of
     * either are no-ops.
     */
    public M2.i loadingOverlay;

    public TextView loyaltyTitle;
    public TextView loyaltySavingsText;
    public View savingsRow;
    public LinearLayout loyaltyRow;
    public CheckBox acceptTermsCheckBox;
    public FrameLayout loyaltyContainer;
    public TextView loyaltyInfoText;
    public TextView loyaltyPointsText;


    public RecyclerView cartRecycler;

    public TextView errorText;

    /**
     * Receives the cart title and the wishlist and cart badge counts from updateTotals.
     */
    public ToolbarViewHolder summaryBar;
    public AppBarLayout appBar;
    public LinearLayout giftBanner;
    public TextView giftTitle;
    public TextView giftMessage;
    public Button giftButton;
    public LinearLayout footerContainer;
    /**
     * Despite its name, this list shows the per-rate tax amounts that updateTotals computes,
     * through giftAdapter.
     */
    public RecyclerView giftRecycler;
    /**
     * Its taxLines list is replaced wholesale by updateTotals on every recalculation.
     */
    public TaxAdapter giftAdapter;
    public TextView footerText;

    /**
     * Used only by the default loader style; its visibility decides whether loadProducts and
     * showCartContent swap the content views at all.
     */
    public M2.i contentLoader;

    /**
     * Main-thread handler; onPause removes all of its pending callbacks and messages.
     */
    public Handler mainHandler;

    /**
     * Saved and restored across recreation together with the two flags below.
     */
    public int openedItemPosition = 0;
    public AtomicBoolean itemOpened = new AtomicBoolean();
    /**
     * Replaced by a fresh false flag in every onCreateView.
     */
    public AtomicBoolean transitionStarted = new AtomicBoolean();
    public Animator2 loadingAnimator;
    public AnimationController placeholderAnimator;

    public FragmentActivity hostActivity;
    /**
     * Recomputed from the database by both updateTotals and updateCartLayout: the sum of price
     * excluding VAT times quantity for CARTPAGE_10 with EXCL_VAT mode, otherwise the sum including
     * VAT. It feeds free shipping, gift thresholds and loyalty points.
     */
    public double totalPrice;

    /**
     * Raw gift promotions and product summaries from the last load; when both are non-null,
     * onCreateView and onResume sync from them instead of calling the server.
     */
    public ArrayList<PromotionsResponse.Gift> loadedGifts;
    public ArrayList<PromotionsResponse.ProductSummary> loadedVariants;
    /**
     * Derived by syncProducts: each gift minus the products already in the cart, with empty gifts
     * dropped. It stays null until the first sync, and updateCartLayout treats null differently
     * from empty.
     */
    public ArrayList<PromotionsResponse.Gift> giftOffers;
    /**
     * Each in-flight request is kept in a field so onPause can cancel it.
     */
    public ApiCall productsRequest;
    public ApiCall checkoutRequest;
    public ApiCall submitRequest;
    public Z4.f_2 shopifyRequest;


    /**
     * Returns null when either list is null or empty, so callers must handle a missing variant;
     * otherwise OptionUtils picks the variant matching the selected option ids.
     */
    public static Product2.ProductVariant findVariant(ArrayList<Product2.ProductVariant> variants, ArrayList<String> selectedOptions) {
        if (variants == null || variants.isEmpty() || selectedOptions == null || selectedOptions.isEmpty())
            return null;
        return OptionUtils.findVariantByOptions(variants, selectedOptions);
    }

    /**
     * True only when loyalty is enabled in the startup settings, the cart layout is CARTPAGE_10
     * and a customer is logged in; it is re-evaluated on each call, so views set in one pass
     * follow the current login state.
     */
    public static boolean isLoyaltyCartEnabled() {
        return AppCache.getStartupSettings().getLoyalty().isEnabled() &&
               StoreConfig.getCartPageLayout() == StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_10 &&
               PreferenceStore.isLoggedIn();
    }

    /**
     * Undoes what loadProducts did for the same loader style. LOADER_3 stops both animators and
     * shows the app bar again; LOADER_1 only shows the content; the default style swaps only while
     * contentLoader is still showing. errorText is not touched here.
     */
    public static void showCartContent(CartFragment fragment) {
        // The loader style is read from the startup settings on each call, so it has to match the
        // style in effect when loadProducts hid the views.
        if (AppCache.getStartupSettings().getCartPage().getLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_3) {
            if (fragment.loadingAnimator.running) {
                fragment.loadingAnimator.stop();
            }
            if (fragment.placeholderAnimator.isRunning()) {
                fragment.placeholderAnimator.stop();
            }

            fragment.appBar.setVisibility(View.VISIBLE);
            fragment.cartContentLayout.setVisibility(View.VISIBLE);
            fragment.summaryDivider.setVisibility(View.VISIBLE);
        }
        else if (AppCache.getStartupSettings().getCartPage().getLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_1) {
            fragment.cartContentLayout.setVisibility(View.VISIBLE);
            fragment.summaryDivider.setVisibility(View.VISIBLE);
            fragment.cartRecycler.setVisibility(View.VISIBLE);
        }
        else {
            // The visibility check makes a second call harmless: once the loader is GONE nothing
            // changes.
            if (fragment.contentLoader != null && fragment.contentLoader.getVisibility() != View.GONE) {
                fragment.contentLoader.setVisibility(View.GONE);
                fragment.cartContentLayout.setVisibility(View.VISIBLE);
                fragment.summaryDivider.setVisibility(View.VISIBLE);
                fragment.cartRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With a null errors array the generic load-error text is shown; otherwise messages are joined
     * with a comma and line break, so {"A", "B"} becomes "A," then "B" on the next line.
     */
    public static void showLoadError(CartFragment fragment, TreeSet<Long> missingIds, String[] errors) {
        fragment.errorText.setText(errors == null ? ResourceStrings.getText(R.string.error_loading_data_text) : TextUtils.join(",\n", errors));

        fragment.cartContentLayout.setVisibility(View.GONE);
        fragment.summaryDivider.setVisibility(View.GONE);
        fragment.cartRecycler.setVisibility(View.GONE);
        fragment.errorText.setVisibility(View.VISIBLE);

        // The snackbar stays until dismissed; its retry action gets the fragment, the product ids
        // that failed and mode 1, and it is stored so onPause can dismiss it.
        MessageBar snackbar = SnackbarFactory.make(fragment.snackbarParent, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new SelectionClickListener(fragment, missingIds, 1));
        fragment.retrySnackbar = snackbar;
        snackbar.show();
    }
    /**
     * Each snackbar is stored in a field so onPause can dismiss it; offlineSnackbar is overwritten
     * by each no-connection case.
     */
    public MessageBar offlineSnackbar;
    public MessageBar undoSnackbar;
    /**
     * Written to the saved state as a Parcelable and read back in onCreate.
     */
    public CartItem lastDeletedProduct = null;
    public MessageBar retrySnackbar;

    /**
     * Reverses showCheckoutLoading: restores the loyalty button label it blanked and makes the
     * three controls clickable again, but only while the overlay is not already GONE.
     */
    public final void hideCheckoutLoading() {
        if (loadingOverlay != null && loadingOverlay.getVisibility() != View.GONE) {
            loadingOverlay.setVisibility(View.GONE);
            // In loyalty mode the label shows points as saveValue times totalPrice, truncated by
            // the int cast; for example 0.5 times 49.99 gives 24, not 25.
            loyaltyCheckoutButton.setText(isLoyaltyCartEnabled() ? Html.fromHtml(String.format(ResourceStrings.getText(R.string.loyalty_gain_points), HtmlUtils.coloredText(AppCache.getStartupSettings().getLayout().getLoyaltyPointsColorInt(getContext()), String.format(ResourceStrings.getText(R.string.loyalty_points), (int) (AppCache.getStartupSettings().getLoyalty().getSaveValue() * totalPrice)))).trim(), Html.FROM_HTML_MODE_LEGACY) : ResourceStrings.getText(R.string.cart_express_checkout_button));
            loyaltyCheckoutButton.setClickable(true);
            checkoutButton.setClickable(true);
            acceptTermsCheckBox.setClickable(true);
        }
    }

    /**
     * The binding order matters: the database helper exists before the toolbar reads badge counts,
     * the adapter exists before syncProducts fills it, and updateTotals runs before the animators
     * are made. Finally the placeholder animator is sized from the cart quantity.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MainActivity contextActivity = (MainActivity) mainActivityListener;
        // The boolean argument is true when the top bar is of a special type, or when the bottom
        // navigation exists and has a MENU destination.
        ErrorLogger.setupActivity(contextActivity, ToolbarViewHolder.isSpecialType(AppCache.getStartupSettings().getNavigation().getTopBar()) || (contextActivity.bottomNavigation != null && contextActivity.bottomNavigation.hasDestination(TabBarItem.TabDestination.MENU)), true, 1);
        // Marks the cart as the selected entry in both the menu and the bottom bar.
        contextActivity.setSelectedNavItem(-1L, MenuItem2.MenuType.URL_CART);
        contextActivity.setSelectedMenuItem(TabBarItem.TabDestination.CART);


        // Inflated without attaching; the fragment manager adds it to the container.
        View fragmentView = inflater.inflate(R.layout.activity_cart, container, false);
        // Any value restored in onCreate is replaced here with false.
        transitionStarted = new AtomicBoolean();

        // Must come before the toolbar state below, which reads the wishlist count and cart
        // quantity from it.
        productDatabase = new ProductDatabaseHelper(inflater.getContext());

        // The spacing and padding fields receive the wishlist count and cart quantity; columnCount
        // is fixed at one.
        ProfileViewState toolbarState = new ProfileViewState();
        toolbarState.container = (ViewGroup) fragmentView.findViewById(R.id.baseContentTopBarContainer);
        toolbarState.layoutType = AppCache.getStartupSettings().getNavigation().getTopBar();
        toolbarState.columnCount = 1;
        // These counts are only the starting badges; updateTotals resets them after every change.
        toolbarState.spacing = productDatabase.getWishlistCount();
        toolbarState.padding = productDatabase.getShoppingCartQuantity();
        toolbarState.clickListener = this;
        summaryBar = new ToolbarViewHolder(toolbarState);

        snackbarParent = (CoordinatorLayout) requireActivity().findViewById(R.id.coordinator);
        cartContainer = fragmentView.findViewById(R.id.fragmentCartRoot);
        cartCoordinator = fragmentView.findViewById(R.id.fragmentCart);
        cartContentLayout = fragmentView.findViewById(R.id.cartContent);
        summaryDivider = fragmentView.findViewById(R.id.summaryDivider);
        subtotalLabel = fragmentView.findViewById(R.id.cartSubtotalText);
        subtotalValue = fragmentView.findViewById(R.id.cartSubtotalValue);
        giftRecycler = fragmentView.findViewById(R.id.cartGiftsRecycler);
        shippingLabel = fragmentView.findViewById(R.id.cartShippingText);
        shippingValue = fragmentView.findViewById(R.id.cartShippingValue);
        taxLabel = fragmentView.findViewById(R.id.cartTaxText);
        totalValue = fragmentView.findViewById(R.id.cartTotalValue);
        expressLabel = fragmentView.findViewById(R.id.cartExpressTitle);
        expressContainer = fragmentView.findViewById(R.id.cartExpressCheckoutWrap);
        checkoutButton = fragmentView.findViewById(R.id.buyMyProducts);
        fragmentView.findViewById(R.id.buyMyProductsLoading);
        expressCheckoutContainer = fragmentView.findViewById(R.id.cartLoyaltyCtaWrap);
        loyaltyCheckoutButton = fragmentView.findViewById(R.id.cartCheckoutButton);
        loadingOverlay = fragmentView.findViewById(R.id.cartMainContentLoading);
        cartRecycler = fragmentView.findViewById(R.id.cartProductsRecycler);
        errorText = fragmentView.findViewById(R.id.cartErrorMessage);


        appBar = fragmentView.findViewById(R.id.appbar);
        giftBanner = fragmentView.findViewById(R.id.giftBanner);
        giftTitle = fragmentView.findViewById(R.id.giftTitle);
        giftMessage = fragmentView.findViewById(R.id.giftSubtitle);
        giftButton = fragmentView.findViewById(R.id.giftAddButton);
        footerContainer = fragmentView.findViewById(R.id.cartFooterBanner);
        footerText = fragmentView.findViewById(R.id.cartFooterText);
        contentLoader = fragmentView.findViewById(R.id.cartLoadingLoader);
        loyaltyTitle = fragmentView.findViewById(R.id.cartLoyaltyTitle);
        loyaltySavingsText = fragmentView.findViewById(R.id.cartLoyaltySaveValue);
        savingsRow = fragmentView.findViewById(R.id.cartLoyaltySaveRow);
        fragmentView.findViewById(R.id.cartLoyaltyDivider);
        loyaltyRow = fragmentView.findViewById(R.id.cartLoyaltyCheckRow);
        acceptTermsCheckBox = fragmentView.findViewById(R.id.cartLoyaltyAcceptCheck);
        loyaltyContainer = fragmentView.findViewById(R.id.cartLoyaltyCardWrap);
        loyaltyInfoText = fragmentView.findViewById(R.id.cartLoyaltyAcceptText);
        loyaltyPointsText = fragmentView.findViewById(R.id.cartLoyaltyPointsValue);



        // Removing both wrappers and adding them back moves them to the end of the content layout
        // in a fixed order. In loyalty mode the call-to-action wrap comes first, otherwise the
        // express wrap does. removeView does nothing for a view that is not a child.
        if (isLoyaltyCartEnabled()) {
            cartContentLayout.removeView(expressContainer);
            cartContentLayout.removeView(expressCheckoutContainer);
            cartContentLayout.addView(expressCheckoutContainer);
            cartContentLayout.addView(expressContainer);
        }
        else {
            cartContentLayout.removeView(expressContainer);
            cartContentLayout.removeView(expressCheckoutContainer);
            cartContentLayout.addView(expressContainer);
            cartContentLayout.addView(expressCheckoutContainer);
        }

        Context context = inflater.getContext();
        cartContainer.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        cartContentLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        // The call-to-action wrap shows in loyalty mode or when the cart page settings enable
        // express checkout.
        expressCheckoutContainer.setVisibility(isLoyaltyCartEnabled() || AppCache.getStartupSettings().getCartPage().isShowExpressCheckout() ? View.VISIBLE : View.GONE);
        loyaltyPointsText.setTextColor(AppCache.getStartupSettings().getLayout().getLoyaltyPointsColorInt(context));
        // In loyalty mode the button text is white; otherwise it uses the cart button colour.
        loyaltyCheckoutButton.setTextColor(isLoyaltyCartEnabled() ? context.getColor(R.color.app_white) : StoreConfig.getCartButtonColor(context));
        shippingLabel.setTextColor(AppCache.getStartupSettings().getLayout().getFreeShippingTextColorInt(context));
        shippingValue.setTextColor(AppCache.getStartupSettings().getLayout().getFreeShippingTextColorInt(context));

        // CARTPAGE_9 keeps the checkout button INVISIBLE rather than GONE, so it still takes up
        // space, and shows the checkout-disabled label instead.
        if (StoreConfig.getCartPageLayout() == StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_9) {
            checkoutButton.setVisibility(View.INVISIBLE);
            expressLabel.setVisibility(View.VISIBLE);
        }
        else {
            checkoutButton.setVisibility(View.VISIBLE);
            expressLabel.setVisibility(View.GONE);
        }
        // The loyalty row and card depend only on isLoyaltyCartEnabled; the info and points texts
        // also need the terms box ticked.
        loyaltyRow.setVisibility(isLoyaltyCartEnabled() ? View.VISIBLE : View.GONE);
        loyaltyContainer.setVisibility(isLoyaltyCartEnabled() ? View.VISIBLE : View.GONE);
        // Evaluated once here, against the box's state when the view is created.
        loyaltyInfoText.setVisibility(acceptTermsCheckBox.isChecked() && isLoyaltyCartEnabled() ? View.VISIBLE : View.GONE);
        loyaltyPointsText.setVisibility(acceptTermsCheckBox.isChecked() && isLoyaltyCartEnabled() ? View.VISIBLE : View.GONE);
        context = inflater.getContext();
        summaryBar.setTitle(ResourceStrings.getText(R.string.shopping_cart_title));
        subtotalLabel.setText(ResourceStrings.getText(R.string.subtotal_excl_vat));
        // The label says excluding VAT only for CARTPAGE_10 with EXCL_VAT mode, the same condition
        // under which totalPrice sums prices excluding VAT.
        taxLabel.setText(ResourceStrings.getText(StoreConfig.getCartPageLayout() == StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_10 && StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT ? R.string.total_excl_vat : R.string.total_incl_vat));
        expressLabel.setText(ResourceStrings.getText(R.string.cart_checkout_disabled));
        checkoutButton.setText(ResourceStrings.getText(R.string.checkout));
        giftTitle.setText(ResourceStrings.getText(R.string.you_are_getting_gift));
        giftButton.setText(ResourceStrings.getText(R.string.choose_gift));
        loyaltyTitle.setText(ResourceStrings.getText(R.string.loyalty_discount_benefits));
        loyaltyInfoText.setText(ResourceStrings.getText(R.string.loyalty_description));

        subtotalLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        subtotalValue.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        loyaltyTitle.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        loyaltySavingsText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        shippingLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        shippingValue.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        taxLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        totalValue.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        expressLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        checkoutButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        loyaltyCheckoutButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        errorText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        giftTitle.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        giftMessage.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        giftButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        footerText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        acceptTermsCheckBox.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        loyaltyInfoText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        loyaltyPointsText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        // Bound to the main looper so posted work touches views on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());

        cartProducts = new ArrayList<>();
        // A new empty list is handed to the adapter; the list restored in onCreate is replaced
        // here and refilled by syncProducts.
        cartAdapter = new CartAdapter(new m0.M_2(hostActivity.getSupportFragmentManager()), cartProducts, this);
        cartAdapter.setHasStableIds(true);
        cartRecycler.setAdapter(cartAdapter);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        cartRecycler.setItemAnimator(null);
        cartRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        DividerStyle dividerStyle = DividerStyle.DEFAULT;
        cartRecycler.addItemDecoration(new DividerDecoration(context, dividerStyle.color, dividerStyle.size, dividerStyle.size));
        // The tax adapter starts empty; updateTotals fills it.
        ArrayList<PurchaseOrder.TaxAmount> giftItems = new ArrayList<>();
        giftAdapter = new TaxAdapter(giftItems);
        giftAdapter.setHasStableIds(true);
        giftRecycler.setAdapter(giftAdapter);
        giftRecycler.setItemAnimator(null);
        // Sets up the tax list with a vertical orientation.
        ErrorLogger.setupList(RecyclerView.VERTICAL, giftRecycler);

        // Restored summaries and gifts let the cart be rebuilt locally without a request; onResume
        // runs the same sync again afterwards.
        if (loadedVariants != null && loadedGifts != null) {
            syncProducts(loadedVariants, loadedGifts);
        }

        // updateTotals runs first so the summary and badges are set before updateCartLayout works
        // out the gift banner; both recompute totalPrice from the database.
        updateTotals();
        updateCartLayout();

        // Created here, after the views exist, because loadProducts in onResume starts and checks
        // these animators without null checks.
        loadingAnimator = AnimationFactory.create(cartCoordinator);
        // The placeholder count equals the cart quantity read now.
        placeholderAnimator = AnimationFactory.create(cartRecycler, R.layout.product_cart_placeholder, productDatabase.getShoppingCartQuantity());

        // The checkbox callback uses mode 1 with this fragment; the two buttons share one listener
        // class, mode 0 for the plain button and mode 1 for the loyalty button.
        acceptTermsCheckBox.setOnCheckedChangeListener(new ActionCallback(1, this));
        checkoutButton.setOnClickListener(new ConfirmClickListener(this, context, 0));
        loyaltyCheckoutButton.setOnClickListener(new ConfirmClickListener(this, context, 1));
        giftButton.setOnClickListener(new ClickHandler(20, this));

        return fragmentView;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * After detach the listener is null, so any method that casts mainActivityListener, such as
     * updateTotals or checkout, must not run before the next attach.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        mainActivityListener = null;
    }

    /**
     * Cancels every stored request so no callback arrives for a paused screen, dismisses all three
     * snackbars, and a null token removes every pending handler callback and message.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (productsRequest != null) productsRequest.cancel();
        if (checkoutRequest != null) checkoutRequest.cancel();
        if (submitRequest != null) submitRequest.cancel();
        if (shopifyRequest != null) shopifyRequest.cancel();
        if (offlineSnackbar != null) offlineSnackbar.dismiss();
        if (undoSnackbar != null) undoSnackbar.dismiss();
        if (retrySnackbar != null) retrySnackbar.dismiss();
        // The null check covers a pause before onCreateView has created the handler.
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Picks one of three paths from the database cart quantity and cached data: empty, sync from
     * cache, or fetch.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Runs before the branches, so a non-empty cart shows its content even while a load is
        // still starting.
        showEmptyState(productDatabase.getShoppingCartQuantity() == 0);
        if (productDatabase.getShoppingCartQuantity() == 0) {
            productDatabase.clearGifts();
        }
        else if (loadedVariants != null && loadedGifts != null) {
            syncProducts(loadedVariants, loadedGifts);
        }
        else {
            // A TreeSet removes duplicates and sorts, so two rows of product 12 with different
            // variants and one of product 40 give the ids 12 and 40.
            TreeSet<Long> productPK = new TreeSet<>();
            for (CartItem product : productDatabase.getShoppingCartItems()) {
                productPK.add(product.getId());
            }
            loadProducts(productPK);
        }
    }

    /**
     * The lists are not put in the Bundle. Each is stored through Preferences under a fresh random
     * UUID, and only that key goes into the Bundle, so each save writes under new keys.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        savedInstanceState.putInt("openedItemAdapterPosition", openedItemPosition);
        savedInstanceState.putBoolean("isProductWasOpened", itemOpened.get());
        savedInstanceState.putBoolean("postponedEnterTransitionStarted", transitionStarted.get());

        // The key is written first and read straight back, which gives the key that putArrayList
        // stores under.
        savedInstanceState.putString("shoppingCartProducts-uuid", UUID.randomUUID().toString());
        Preferences.putArrayList(savedInstanceState.getString("shoppingCartProducts-uuid"), cartProducts, true);

        // Only the last deleted item is saved, as a Parcelable in the Bundle itself.
        savedInstanceState.putParcelable("lastDeletedProduct", lastDeletedProduct);

        savedInstanceState.putString("loadedProductVariants-uuid", UUID.randomUUID().toString());
        Preferences.putArrayList(savedInstanceState.getString("loadedProductVariants-uuid"), loadedVariants, true);

        savedInstanceState.putString("loadedGifts-uuid", UUID.randomUUID().toString());
        Preferences.putArrayList(savedInstanceState.getString("loadedGifts-uuid"), loadedGifts, true);
        savedInstanceState.putString("loadedGiftsWithoutShopCartProducts-uuid", UUID.randomUUID().toString());
        Preferences.putArrayList(savedInstanceState.getString("loadedGiftsWithoutShopCartProducts-uuid"), giftOffers, true);
        // Saved so the loyalty label and thresholds have a value before the next recalculation.
        savedInstanceState.putDouble("totalPrice", totalPrice);
    }

    /**
     * Restores state only when a saved Bundle exists; on a first start every field keeps its
     * initial value.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            openedItemPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            itemOpened = new AtomicBoolean(savedInstanceState.getBoolean("isProductWasOpened"));
            transitionStarted = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));

            // Each list is read back with its Parcelable CREATOR under the UUID key that
            // onSaveInstanceState stored.
            cartProducts = Preferences.getArrayList(savedInstanceState.getString("shoppingCartProducts-uuid"), CartItem.CREATOR, true, null);
            lastDeletedProduct = savedInstanceState.getParcelable("lastDeletedProduct");

            loadedVariants = Preferences.getArrayList(savedInstanceState.getString("loadedProductVariants-uuid"), PromotionsResponse.ProductSummary.CREATOR, true, null);
            loadedGifts = Preferences.getArrayList(savedInstanceState.getString("loadedGifts-uuid"), PromotionsResponse.Gift.CREATOR, true, null);
            giftOffers = Preferences.getArrayList(savedInstanceState.getString("loadedGiftsWithoutShopCartProducts-uuid"), PromotionsResponse.Gift.CREATOR, true, null);
            totalPrice = savedInstanceState.getDouble("totalPrice");
        }
    }

    /**
     * hostActivity is taken before the cast so the adapter's fragment manager is available even
     * for the error path.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = requireActivity();
        try {
            // A host that is not a MainActivity is recorded in Crashlytics and then fails with a
            // ClassCastException naming the required type.
            mainActivityListener =  (MainActivity) requireActivity();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(requireActivity().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    /**
     * The postponed enter transition is started only when all six conditions hold: a product was
     * opened, the custom loader and ANIMATION_2 style are on, fast loading is on, the cart is not
     * empty, and cached summaries and gifts exist.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (itemOpened.get() && StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled() && productDatabase.getShoppingCartQuantity() != 0 && loadedVariants != null && loadedGifts != null) {
            startPostponedEnterTransition();
        }
    }

    /**
     * Runs in three stages: per-line validation that stops at the first bad line, a minimum-order
     * check, then one of the order paths chosen by shopifyGraphQlAPI. Any failure before the order
     * step shows a toast and returns without a request.
     */
    public final void checkout(Context context, boolean shopifyGraphQlAPI) {
        // Stays -1 unless a line fails; otherwise it holds the index to scroll to.
        int errorItem = -1;
        for (int i = 0; i < cartProducts.size(); i++) {
            Product2.ProductVariant variant;
            String inventoryError = null;
            CartItem product = cartProducts.get(i);
            ArrayList<String> notFoundOptions = new ArrayList<>();
            // Options count as incomplete when none are selected or when the option count differs
            // from the selected count. For example, with options Size and Color and one selected
            // id, 2 differs from 1, so the unmatched names are collected, but only when the
            // product has both options and variants.
            if (product.getSelectedOptionsIds() == null || product.getSelectedOptionsIds().isEmpty() || (product.getOptions() != null && product.getOptions().size() != product.getSelectedOptionsIds().size())) {
                if (product.getOptions() != null && !product.getOptions().isEmpty() && product.getVariants() != null && !product.getVariants().isEmpty()) {
                    notFoundOptions = OptionUtils.getUnmatchedOptionNames(product.getOptions(), product.getSelectedOptionsIds());
                }
            }
            // May be null when options are missing, which buildLimitMessage receives as is.
            variant = findVariant(product.getVariants(), product.getSelectedOptionsIds());

            if (!product.isGift()) {
                // The same limits apply as in syncProducts and as the cart line's notice: maximum,
                // then stock (a backorder variant only against its maximum), then minimum. Gift
                // lines are never checked.
                inventoryError = CartAdapter.buildLimitMessage(cartAdapter, variant, product.getQuantity());
            }

            // A missing option is reported before a stock or limit message for the same line.
            if (!notFoundOptions.isEmpty()) {
                Toaster.make(context, ResourceStrings.getText(R.string.please_select) + ": " + TextUtils.join(", ", notFoundOptions.toArray(new String[0]))).show();
                errorItem = i;
                break;
            }
            else if (inventoryError != null) {
                Toaster.make(context, inventoryError).show();
                errorItem = i;
                break;
            }
        }

        // Scrolls to the first bad line so its notice is on screen, then stops the checkout.
        if (errorItem != -1) {
            // The smooth scroller is built with the context and mode 0; its target is the failing
            // adapter position.
            RecyclerView.SmoothScroller smoothScroller = new CartPeekHeightMetrics(context, 0);
            smoothScroller.setTargetPosition(errorItem);

            RecyclerView.LayoutManager layoutManager = cartRecycler.getLayoutManager();
            layoutManager.startSmoothScroll(smoothScroller);
            return;
        }

        // Sums getPriceRespectVat times quantity over every line, gifts included.
        double totalOrderValue = 0D;
        for (CartItem product : cartProducts) {
            totalOrderValue += ((product.getPriceRespectVat() * product.getQuantity()));
        }


        // For example, with a minimum of 20 and a single line of 2 × 7.50, the value 15 is below
        // 20, so a toast is shown and no order is placed.
        if (totalOrderValue < AppCache.getStartupSettings().getCartPage().getMinimumOrderValue()) {
            Toaster.make(context,ResourceStrings.getText(R.string.minimum_order_amount)).show();
            return;
        }

        // Exactly one of the two blocks below runs, since they test the same flag.
        if (!shopifyGraphQlAPI) {
            MainActivity contextActivity = (MainActivity) mainActivityListener;
            contextActivity.redeemLoyaltyPoints = acceptTermsCheckBox.isChecked();
            if (PreferenceStore.isLoggedIn()) {
                contextActivity.placeOrder();
            } else {
                contextActivity.navigateTo(AccountTabsFragment.newInstance(-1L, NavigationAction.OPEN_ORDER_DETAILS, !(StoreConfig.getOpeningPageLayout2() == StartupConfig.AppSettings.OpeningPageLayout.OPENINGPAGE_5 || StoreConfig.getOpeningPageLayout2() == StartupConfig.AppSettings.OpeningPageLayout.OPENINGPAGE_6 || StoreConfig.getOpeningPageLayout2() == StartupConfig.AppSettings.OpeningPageLayout.OPENINGPAGE_7)), null);
            }
        }

        // Guests go straight to the storefront cart with no addresses. Logged-in customers first
        // need a connection, then their account is fetched and handed to CustomerCheckoutCallback
        // along with the sheet-kit flag.
        if (shopifyGraphQlAPI) {
            // The sheet-kit flow uses checkoutShopify; any other payment flow uses checkoutLegacy.
            boolean isNewSheetKit = StoreConfig.getPaymentFlow2() == StartupConfig.AppSettings.PaymentFlow.SHOPIFY_CHECKOUT_SHEET_KIT;

            if (!PreferenceStore.isLoggedIn()) {
                if (isNewSheetKit) {
                    checkoutShopify(context, cartProducts, null, false);
                }
                else {
                    checkoutLegacy(context, cartProducts, null);
                }
            }
            else if (!ApptonizeApplication.connectivity.isConnected()) {
                // Short no-connection notice; no loading overlay has been shown yet on this path.
                offlineSnackbar = SnackbarFactory.make(snackbarParent, ResourceStrings.getText(R.string.snackbar_no_connection), Snackbar.LENGTH_SHORT);
                offlineSnackbar.show();
            }
            else {
                // The overlay goes up before the account request, so buttons cannot start a second
                // checkout while it runs.
                showCheckoutLoading();

                // The account is requested by customer id and identifier.
                checkoutRequest = ApiService2.create(NO_REQUEST, false).getAccount(PreferenceStore.getCustomerId(), PreferenceStore.getCustomerIdentifier());

                checkoutRequest.enqueue(new CustomerCheckoutCallback(this, context, isNewSheetKit));
            }
        }
    }

    /**
     * Builds a JSON purchase order: customer and default addresses when logged in, plain lines
     * under "products", and gift lines under "gift". It sends the order through the purchase-order
     * endpoint, with ResultHandler mode 11 getting the context.
     */
    public final void checkoutLegacy(Context context, ArrayList<CartItem> products, ArrayList<CustomerProfile.CustomerAddress> customerAddresses) {
        // Clears the overlay if an earlier step showed it, then reports no connection and sends
        // nothing.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            hideCheckoutLoading();
            offlineSnackbar = SnackbarFactory.make(snackbarParent, ResourceStrings.getText(R.string.snackbar_no_connection), Snackbar.LENGTH_SHORT);
            offlineSnackbar.show();
        }
        else {
            showCheckoutLoading();
            // Filled inside the try block; if a JSONException occurs, the request still sends
            // whatever was added before it.
            JSONObject payload = new JSONObject();
            try {
                // Guests send no customer or address fields.
                if (PreferenceStore.isLoggedIn()) {
                    JSONObject customerObject = new EmptyJsonObject();
                    customerObject.put("customerid", PreferenceStore.getCustomerId());
                    customerObject.put("customeridentifier", PreferenceStore.getCustomerIdentifier());
                    payload.put("customer", customerObject);

                    CustomerProfile.CustomerAddress defaultBilling = CheckoutUtils.findDefaultBillingAddress(customerAddresses);
                    CustomerProfile.CustomerAddress defaultDelivery = CheckoutUtils.findDefaultDeliveryAddress(customerAddresses);
                    // Both lookups read the passed address list. org.json removes the key when put
                    // gets a null value, so a missing default address leaves its key out rather
                    // than sending null.
                    payload.put("billingaddressid", defaultBilling == null ? null : defaultBilling.getId());
                    payload.put("deliveryaddressid", defaultDelivery == null ? null : defaultDelivery.getId());
                }
                // Only non-gift lines go into the products array, each with id and number of
                // items.
                JSONArray productsArray = new JSONArray();
                for (CartItem product : products) {
                    if (!product.isGift()) {
                        JSONObject productObject = new EmptyJsonObject();
                        productObject.put("id", product.getId());
                        productObject.put("numberofitems", product.getQuantity());
                        // The variant id is sent only when it is non-blank after trimming, so
                        // products without variants send just id and count.
                        if (!product.getSelectedVariantId().trim().isEmpty()) productObject.put("variantid", product.getSelectedVariantId());
                        productsArray.put(productObject);
                    }
                    else {
                        // Each gift line writes the same "gift" key, so with several gift lines
                        // the last one is what is sent.
                        JSONObject giftObject = new EmptyJsonObject();
                        giftObject.put("giftid", product.getGiftId());
                        giftObject.put("productid", product.getId());

                        payload.put("gift", giftObject);
                    }
                }

                payload.put("products", productsArray);
            } catch (JSONException e) {
                // The error is logged and the request continues with the payload built so far.
                ErrorLogger.log(e);
            }
            // The payload is sent as a UTF-8 JSON request body.
            RequestBody body = RequestBody.create(payload.toString(), MediaType.parse("application/json; charset=utf-8"));
            // The body is wrapped in t6.C_2 before the call is made.
            submitRequest = ApiService2.create(NO_REQUEST, false).createPurchaseOrder(new t6.C_2(body));
            submitRequest.enqueue(new ResultHandler(this, context, 11));
        }
    }



    /**
     * The edit action acts as back navigation through the host activity.
     */
    @Override
    public final void onEdit() {
        ((MainActivity) mainActivityListener).onBackPressed();
    }

    /**
     * The select action has no effect on this screen.
     */
    @Override
    public final void onSelect() {
    }

    /**
     * Opens search, passing whether EAN search is enabled.
     */
    @Override
    public final void onRemove() {
        ((MainActivity) mainActivityListener).navigateTo(SearchFragment.newInstance(StoreConfig.isEanSearchEnabled()), null);
    }

    /**
     * Opens the wishlist screen.
     */
    @Override
    public final void onConfirm() {
        ((MainActivity) mainActivityListener).navigateTo(new WishlistFragment(), null);
    }

    /**
     * Opens the navigation drawer of the host activity.
     */
    @Override
    public final void onOpenDetails() {
        ((MainActivity) mainActivityListener).drawerController.openDrawer();
    }

    /**
     * Saves the line's new quantity, then its price in order of preference: the variant's
     * quantity-discount tier for that quantity, else the variant's base prices, else the prices
     * already on the item. Last, it redraws totals and layout.
     */
    public final void updateCartItem(CartItem product, Product2.ProductVariant variant) {
        // The row is keyed by product id, selected variant id and selected option ids, the same
        // key used by every later update.
        productDatabase.updateCartQuantity(product.getId(), product.getSelectedVariantId(), product.getSelectedOptionsIds(), product.getQuantity(), true);
        // The tier is looked up for the new quantity; for example, raising a line to 5 picks a
        // tier that starts at 5 or below, if the variant defines one.
        Product2.ProductVariant.VariantQuantityDiscount variantDiscount = variant == null ? null : variant.getQuantityDiscountByQty(product.getQuantity());
        if (variantDiscount != null) {
            productDatabase.updateCartPrices(product.getId(), product.getSelectedVariantId(), product.getSelectedOptionsIds(), variantDiscount.getPriceInclVat(), variantDiscount.getPriceExclVat(), variantDiscount.getOriginalPriceInclVat(), variantDiscount.getOriginalPriceExclVat());
        }
        else if (variant != null) {
            productDatabase.updateCartPrices(product.getId(), product.getSelectedVariantId(), product.getSelectedOptionsIds(), variant.getPriceInclVat(), variant.getPriceExclVat(), variant.getOriginalPriceInclVat(), variant.getOriginalPriceExclVat());
        }
        else {
            productDatabase.updateCartPrices(product.getId(), product.getSelectedVariantId(), product.getSelectedOptionsIds(), product.getPriceInclVat(), product.getPriceExclVat(), product.getOriginalPriceInclVat(), product.getOriginalPriceExclVat());
        }

        // Totals go first, then the layout, so gift thresholds are checked against the new total.
        updateTotals();
        updateCartLayout();
    }

    /**
     * The undo action gets mode 15 and the deleted item; the snackbar is stored so onPause can
     * dismiss it.
     */
    public final void showUndoSnackbar(CartItem product) {
        MessageBar snackbar = SnackbarFactory.make(snackbarParent, ResourceStrings.getText(R.string.snackbar_item_deleted), Snackbar.LENGTH_LONG);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_undo), new ActionClickListener(this, 15, product));
        undoSnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Fetches the cart's products by id. Offline, it shows an indefinite retry snackbar carrying
     * the same ids with mode 0. Online, it hides the content in the current loader style's way and
     * sends the request.
     */
    public final void loadProducts(TreeSet<Long> productPK) {
        // Offline nothing is hidden, so whatever content was on screen stays.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            offlineSnackbar = SnackbarFactory.make(snackbarParent, ResourceStrings.getText(R.string.snackbar_no_connection), Snackbar.LENGTH_INDEFINITE);
            offlineSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new SelectionClickListener(this, productPK, 0));
            offlineSnackbar.show();
        }
        else {
            // LOADER_3 runs both animators and hides the app bar, which showCartContent shows
            // again.
            if (AppCache.getStartupSettings().getCartPage().getLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_3) {
                if (!loadingAnimator.running) {
                    loadingAnimator.start();
                }
                if (!placeholderAnimator.isRunning()) {
                    placeholderAnimator.start();
                }

                appBar.setVisibility(View.GONE);
                cartContentLayout.setVisibility(View.GONE);
                summaryDivider.setVisibility(View.GONE);
            }
            else if (AppCache.getStartupSettings().getCartPage().getLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_1) {
                cartContentLayout.setVisibility(View.GONE);
                summaryDivider.setVisibility(View.GONE);
                cartRecycler.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                contentLoader.setVisibility(View.GONE);
            }
            else {
                // The default style only acts while its loader is not yet VISIBLE, so a second
                // load does not hide views again.
                if (contentLoader != null && contentLoader.getVisibility() != View.VISIBLE) {
                    cartContentLayout.setVisibility(View.GONE);
                    summaryDivider.setVisibility(View.GONE);
                    cartRecycler.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    contentLoader.setVisibility(View.VISIBLE);
                }
            }

            // Ids are joined with commas in TreeSet order; for example {12, 40} becomes "12,40".
            productsRequest = ApiService2.create(10, false).getShoppingCart(TextUtils.join(",", productPK));

            // The ids are handed to the ResultHandler (mode 10) along with the fragment.
            productsRequest.enqueue(new ResultHandler(this, productPK, 10));
        }
    }

    /**
     * Reconciles each database row with the fetched summaries; a row whose product id is absent is
     * removed. It then builds giftOffers, drops gift rows that no longer qualify, rebuilds
     * cartProducts with the remaining gifts appended, and redraws. It must run on the thread that
     * owns the views, since it ends with adapter and view updates.
     */
    public final void syncProducts(ArrayList<PromotionsResponse.ProductSummary> loadedProduct, ArrayList<PromotionsResponse.Gift> gifts) {
        // Rows are read from the database, so edits made in earlier passes of this loop are not
        // visible to later ones.
        for (CartItem shopProduct : productDatabase.getShoppingCartItems()) {
            boolean isProductValid = false;
            // At most one summary is applied per row; every matching branch ends with break.
            for (PromotionsResponse.ProductSummary loadedProductItem : loadedProduct) {
                // Images, variants and options from the server replace those on the in-memory row
                // before the variant is resolved.
                if (shopProduct.getId() == loadedProductItem.getId()) {
                    isProductValid = true;
                    shopProduct.setImgUrl(loadedProductItem.getImgUrl());
                    shopProduct.setImgUrlSmall(loadedProductItem.getImgUrlSmall());
                    shopProduct.setVariants(loadedProductItem.getVariants());
                    shopProduct.setOptions(loadedProductItem.getOptions());


                    // Case one: the stored option ids still resolve to a variant whose id equals
                    // the stored variant id, ignoring case. The row keeps its selection and gets
                    // fresh images, prices, tax rate and option ids.
                    Product2.ProductVariant variant = findVariant(shopProduct.getVariants(), shopProduct.getSelectedOptionsIds());
                    if (variant != null && variant.getId().equalsIgnoreCase(shopProduct.getSelectedVariantId())) {
                        Product2.ProductVariant.VariantQuantityDiscount variantDiscount = null;
                        Uri imageUrl = null;
                        // Looks up the stored variant's quantity-discount tier and small image;
                        // without a variant image, the product's small image is used below.
                        if (shopProduct.getVariants() != null && !shopProduct.getVariants().isEmpty()) {
                            for (Product2.ProductVariant variantItem : shopProduct.getVariants()) {
                                if (shopProduct.getSelectedVariantId().equalsIgnoreCase(variantItem.getId())) {
                                    variantDiscount = variantItem.getQuantityDiscountByQty(shopProduct.getQuantity());
                                    imageUrl = variantItem.getImage() == null ? null : UrlUtils.parseUri(variantItem.getImage().getImgS());
                                    break;
                                }
                            }
                        }
                        // An image that cannot be parsed is stored as an empty string.
                        if (imageUrl == null) {
                            imageUrl = UrlUtils.parseUri(shopProduct.getImgUrlSmall());
                        }
                        productDatabase.updateCartImages(shopProduct.getId(), shopProduct.getSelectedVariantId(), shopProduct.getSelectedOptionsIds(), shopProduct.getImgUrl(), shopProduct.getImgUrlSmall(), imageUrl == null ? "" : imageUrl.toString());
                        // A discount tier for the current quantity wins over the variant's base
                        // prices.
                        if (variantDiscount != null) {
                            productDatabase.updateCartPrices(shopProduct.getId(), shopProduct.getSelectedVariantId(), shopProduct.getSelectedOptionsIds(), variantDiscount.getPriceInclVat(), variantDiscount.getPriceExclVat(), variantDiscount.getOriginalPriceInclVat(), variantDiscount.getOriginalPriceExclVat());
                        }
                        else {
                            productDatabase.updateCartPrices(shopProduct.getId(), shopProduct.getSelectedVariantId(), shopProduct.getSelectedOptionsIds(), variant.getPriceInclVat(), variant.getPriceExclVat(), variant.getOriginalPriceInclVat(), variant.getOriginalPriceExclVat());
                        }
                        // The tax rate is written directly to the cart table. Locking on the
                        // helper keeps this update from running at the same time as other code
                        // that locks the same object, and the database is closed after the change
                        // is announced.
                        double taxRate = variant.getTaxRate();
                        synchronized (productDatabase) {
                            SQLiteDatabase writableDatabase = productDatabase.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("product_tax_rate", Double.valueOf(taxRate));
                            writableDatabase.update("products_shoppingcart_table", values, "product_id = ? AND product_selected_variant_id = ? AND product_selected_options_ids = ?", new String[]{String.valueOf(shopProduct.getId()), shopProduct.getSelectedVariantId(), ProductDatabaseHelper.toJson(shopProduct.getSelectedOptionsIds())});
                            DatabaseChangeNotifier.notifyChanged();
                            writableDatabase.close();
                        }

                        // Rewrites the stored option ids as one entry per option for which
                        // findMatchingValue returns a value, in the order of getOptions(). The
                        // WHERE clause still uses the old ids, so this update must be the last
                        // write to the row in this branch.
                        if (shopProduct.getOptions() != null && !shopProduct.getSelectedOptionsIds().isEmpty()) {
                            ArrayList<String> optionIds = new ArrayList<>();
                            ArrayList<Product2.ProductOption.ProductOptionValue> selectedValues = new ArrayList<>();
                            for (Product2.ProductOption option : shopProduct.getOptions()) {
                                Product2.ProductOption.ProductOptionValue optionValue = OptionUtils.findMatchingValue(option, shopProduct.getSelectedOptionsIds());
                                if (optionValue != null) {
                                    selectedValues.add(optionValue);
                                }
                            }
                            for (Product2.ProductOption.ProductOptionValue optionValue : selectedValues) {
                                optionIds.add(optionValue.getId());
                            }
                            synchronized (productDatabase) {
                                SQLiteDatabase writableDatabase = productDatabase.getWritableDatabase();
                                ContentValues values = new ContentValues();
                                values.put("product_selected_options_ids", ProductDatabaseHelper.toJson(optionIds));
                                values.put("product_selected_options_values", ProductDatabaseHelper.toJson(shopProduct.getSelectedOptionsValues()));
                                writableDatabase.update("products_shoppingcart_table", values, "product_id = ? AND product_selected_variant_id = ? AND product_selected_options_ids = ?", new String[]{String.valueOf(shopProduct.getId()), shopProduct.getSelectedVariantId(), ProductDatabaseHelper.toJson(shopProduct.getSelectedOptionsIds())});
                                DatabaseChangeNotifier.notifyChanged();
                                writableDatabase.close();
                            }
                        }
                        break;
                    }
                    // Case two: the product has options and variants but the stored selection no
                    // longer matches. If every single-value option should be preselected (HIDE or
                    // PREVIEW mode), the row moves to that preview variant; otherwise it is reset
                    // to no variant with quantity one.
                    if (shopProduct.getOptions() != null && !shopProduct.getOptions().isEmpty() && shopProduct.getVariants() != null && !shopProduct.getVariants().isEmpty()) {
                        if (OptionUtils.hasSingleValueOption(shopProduct.getOptions(), shopProduct.getVariants()) && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                            // These option ids, the variant found from them, and their value names
                            // become the row's new selection.
                            ArrayList<String> newOptionIds  = OptionUtils.getSingleValueOptionIds(shopProduct.getOptions(),  shopProduct.getVariants());
                            Product2.ProductVariant variantPreview = findVariant(shopProduct.getVariants(), newOptionIds);
                            String newSelectedVariantId = variantPreview == null ? "" : variantPreview.getId();
                            ArrayList<String> newOptionValue  = OptionUtils.getMatchingValueNames(shopProduct.getOptions(), newOptionIds);
                            // Without a matching variant the quantity falls back to one
                            int newQty = 1;
                            // Keeps the current quantity unless it breaks the preview variant's
                            // limits. A backorder variant is capped only by its maximum; otherwise
                            // the cap is the lower of stock and maximum; a quantity below the
                            // minimum is raised.
                            if (variantPreview != null) {
                                newQty = shopProduct.getQuantity();
                                // For example, with quantity 8, no backorder, stock 3 and maximum
                                // 10, the cap is min(3, 10) = 3 < 8; the maximum 10 is not below
                                // 8, so the stock of 3 is used. With stock 0 neither stock branch
                                // runs and 8 stays.
                                if ((variantPreview.getMaxOrderAmount() < shopProduct.getQuantity() && variantPreview.isBackorder()) || Math.min(variantPreview.getInStock(), variantPreview.getMaxOrderAmount()) < shopProduct.getQuantity() && !variantPreview.isBackorder()) {
                                    if (variantPreview.getMaxOrderAmount() < shopProduct.getQuantity()) {
                                        newQty = variantPreview.getMaxOrderAmount();
                                    }
                                    else if (variantPreview.getInStock() == 1) {
                                        newQty = variantPreview.getInStock();
                                    }
                                    else if (variantPreview.getInStock() > 1) {
                                        newQty = variantPreview.getInStock();
                                    }
                                }
                                else if (variantPreview.getMinOrderAmount() > shopProduct.getQuantity() && variantPreview.getMinOrderAmount() > shopProduct.getQuantity()) {
                                    // For example, a quantity of 1 with a minimum of 3 becomes 3.
                                    newQty = variantPreview.getMinOrderAmount();
                                }
                            }

                            // Uses the preview variant's small image, falling back to the
                            // product's small image.
                            Uri imageUrl = variantPreview == null || variantPreview.getImage() == null ? null : UrlUtils.parseUri(variantPreview.getImage().getImgS());
                            if (imageUrl == null) {
                                imageUrl = UrlUtils.parseUri(shopProduct.getImgUrlSmall());
                            }
                            // Looked up for the new quantity, not the old one.
                            Product2.ProductVariant.VariantQuantityDiscount variantDiscount = variantPreview == null ? null : variantPreview.getQuantityDiscountByQty(newQty);
                            // Moves the row to the new variant id and option ids; later updates in
                            // this branch use the new key.
                            productDatabase.updateCartItemVariant(shopProduct.getId(), shopProduct.getSelectedVariantId(), newSelectedVariantId, shopProduct.getSelectedOptionsIds(), newOptionIds, newOptionValue, newQty, false);
                            productDatabase.updateCartImages(shopProduct.getId(), newSelectedVariantId, newOptionIds, shopProduct.getImgUrl(), shopProduct.getImgUrlSmall(), imageUrl == null ? "" : imageUrl.toString());
                            // Only a discount tier changes the price here; without one the row
                            // keeps its stored prices.
                            if (variantDiscount != null) {
                                productDatabase.updateCartPrices(shopProduct.getId(), newSelectedVariantId, newOptionIds, variantDiscount.getPriceInclVat(), variantDiscount.getPriceExclVat(), variantDiscount.getOriginalPriceInclVat(), variantDiscount.getOriginalPriceExclVat());
                            }
                            break;
                        }

                        // Resets the row to no variant, no options and quantity one.
                        ArrayList<String> newOptionIds = new ArrayList<>();
                        ArrayList<String> newOptionValue = new ArrayList<>();
                        productDatabase.updateCartItemVariant(shopProduct.getId(), shopProduct.getSelectedVariantId(), "", shopProduct.getSelectedOptionsIds(), newOptionIds, newOptionValue, 1, false);
                        productDatabase.updateCartImages(shopProduct.getId(), "", newOptionIds, shopProduct.getImgUrl(), shopProduct.getImgUrlSmall(), shopProduct.getImgUrlSmall());
                        // Prices come from the default variant's tier for quantity one, else its
                        // base prices, else all four prices become zero.
                        Product2.ProductVariant defaultVariant = OptionUtils.getDefaultVariant(shopProduct.getVariants());
                        Product2.ProductVariant.VariantQuantityDiscount variantDiscount = defaultVariant == null ? null : defaultVariant.getQuantityDiscountByQty(1);
                        if (defaultVariant != null) {
                            if (variantDiscount != null) {
                                productDatabase.updateCartPrices(shopProduct.getId(), "", newOptionIds, variantDiscount.getPriceInclVat(), variantDiscount.getPriceExclVat(), variantDiscount.getOriginalPriceInclVat(), variantDiscount.getOriginalPriceExclVat());
                            }
                            else {
                                productDatabase.updateCartPrices(shopProduct.getId(), "", newOptionIds, defaultVariant.getPriceInclVat(), defaultVariant.getPriceExclVat(), defaultVariant.getOriginalPriceInclVat(), defaultVariant.getOriginalPriceExclVat());
                            }
                        }
                        else {
                            productDatabase.updateCartPrices(shopProduct.getId(), "", newOptionIds, 0D, 0D, 0D, 0D);
                        }
                        break;
                    }

                    // Case three: the product has no options or variants, so the row is reset to
                    // no variant and quantity one with its prices left alone.
                    ArrayList<String> newOptionIds = new ArrayList<>();
                    ArrayList<String> newOptionValue = new ArrayList<>();
                    productDatabase.updateCartItemVariant(shopProduct.getId(), shopProduct.getSelectedVariantId(), "", shopProduct.getSelectedOptionsIds(), newOptionIds, newOptionValue, 1, false);
                    productDatabase.updateCartImages(shopProduct.getId(), "", newOptionIds, shopProduct.getImgUrl(), shopProduct.getImgUrlSmall(), shopProduct.getImgUrlSmall());
                    break;
                }
            }
            // A row with no matching summary is removed; the false argument is passed as is.
            if (!isProductValid) {
                productDatabase.removeFromCart(shopProduct, false);
            }
        }

        // Refilled in place so the adapter keeps the same list.
        cartProducts.clear();
        cartProducts.addAll(productDatabase.getShoppingCartItems());

        // Gift offers without the products that are already in the cart
        giftOffers = new ArrayList<>();
        // For example, a gift offering products 5 and 9, with 5 already in the cart, keeps only 9;
        // a gift whose products are all in the cart is dropped.
        for (PromotionsResponse.Gift gift : gifts) {
            // The copy made here is what gets pruned, and the pruned copies are what giftOffers
            // keeps.
            PromotionsResponse.Gift gift2 = new PromotionsResponse.Gift(gift);
            Iterator<PromotionsResponse.Gift.GiftProduct> giftProductIterator = gift2.getProducts().iterator();
            while (giftProductIterator.hasNext()) {
                PromotionsResponse.Gift.GiftProduct giftProduct = giftProductIterator.next();
                for (CartItem cartProduct : cartProducts) {
                    if (giftProduct.getId() == cartProduct.getId()) {
                        giftProductIterator.remove();
                        break;
                    }
                }
            }
            if (!gift2.getProducts().isEmpty()) {
                giftOffers.add(gift2);
            }
        }


        // First pass: a stored gift row is kept only if some offer still lists its product id, and
        // then only if its stock and variant still fit.
        ArrayList<CartItem> giftItems = productDatabase.getGifts();
        for (CartItem giftItem : giftItems) {
            boolean isValid = false;
            // Offers with no products are skipped.
            for (PromotionsResponse.Gift gift : giftOffers) {
                if (gift.getProducts() == null || gift.getProducts().isEmpty()) continue;
                for (PromotionsResponse.Gift.GiftProduct giftProductItem : gift.getProducts()) {
                    if (giftItem.getId() == giftProductItem.getId()) {
                        isValid = true;

                        giftItem.setVariants(giftProductItem.getVariants());
                        giftItem.setOptions(giftProductItem.getOptions());
                        break;
                    }
                }
                if (isValid) {
                    break;
                }
            }
            // A gift that no offer lists any more is removed and not checked further.
            if (!isValid) {
                productDatabase.removeGift(giftItem);
                continue;
            }

            // The gift's variant is resolved from its own selected option ids and the variants
            // copied from the offer.
            Product2.ProductVariant referenceProduct = findVariant(giftItem.getVariants(), giftItem.getSelectedOptionsIds());
            boolean hasInventoryError = referenceProduct != null && !referenceProduct.isBackorder() && referenceProduct.getInStock() < giftItem.getQuantity();
            // Kept only when stock covers the quantity (or the variant allows backorder) and the
            // stored variant id equals the resolved one, with null treated as "". For example, a
            // gift with no variant and no resolvable variant compares "" with "" and is kept.
            if (!hasInventoryError && (giftItem.getSelectedVariantId() == null ? "" : giftItem.getSelectedVariantId()).equalsIgnoreCase((referenceProduct == null ? "" : referenceProduct.getId())) && (referenceProduct == null || (referenceProduct.isBackorder() || referenceProduct.getInStock() >= giftItem.getQuantity()))) continue;
            productDatabase.removeGift(giftItem);
        }

        // Re-read from the database so the second pass sees only the gifts that survived.
        giftItems.clear();
        giftItems.addAll(productDatabase.getGifts());

        // Second pass: each remaining gift is appended to cartProducts once, carrying the
        // threshold amount of the first offer that lists it.
        for (CartItem giftItem : giftItems) {
            boolean isValid = false;
            for (PromotionsResponse.Gift gift : giftOffers) {
                if (gift.getProducts() == null) continue;
                for (PromotionsResponse.Gift.GiftProduct giftProductItem : gift.getProducts()) {
                    if (giftItem.getId() == giftProductItem.getId()) {
                        isValid = true;
                        // updateCartLayout later compares this amount with the total to decide
                        // whether gifts stay.
                        giftItem.setGiftFromAmount(gift.getFromAmount());

                        cartProducts.add(giftItem);
                        break;
                    }
                }
                if (isValid) {
                    break;
                }
            }
        }

        // Gives every cart entry, gifts included, the variants and options of its summary so the
        // adapter can show selection and limits.
        for (CartItem cartItem : cartProducts) {
            for (PromotionsResponse.ProductSummary summary : loadedProduct) {
                if (cartItem.getId() == summary.getId()) {
                    cartItem.setVariants(summary.getVariants());
                    cartItem.setOptions(summary.getOptions());

                    break;
                }
            }
        }
        // A full refresh is needed because rows can be removed, reordered or appended.
        cartAdapter.notifyDataSetChanged();
        // If every row was removed, the empty message replaces the content and stored gifts are
        // cleared.
        if (productDatabase.getShoppingCartQuantity() == 0) {
            showEmptyState(true);
            productDatabase.clearGifts();
        }
        updateTotals();
        updateCartLayout();
    }

    /**
     * Works out totals from the database rows, not from cartProducts, then updates subtotal,
     * free-shipping, tax lines, the CARTPAGE_5 savings, the button labels and all badges. It needs
     * mainActivityListener, so it must not run while detached.
     */
    public final void updateTotals() {
        double totalPriceExclVat = 0D;
        double totalPriceInclVat = 0D;
        HashMap<Double, Double> taxMap = new HashMap<>();

        // Each row adds price times quantity both excluding and including VAT.
        for (CartItem product : productDatabase.getShoppingCartItems()) {
            totalPriceExclVat += (product.getPriceExclVat() * product.getQuantity());
            totalPriceInclVat += (product.getPriceInclVat() * product.getQuantity());

            // Groups tax by rate. For example, lines of 10.00 × 2 and 5.00 × 1 at rate 0.21 give
            // 25.00 × 0.21 = 5.25 under the key 0.21.
            if (taxMap.get(product.getTaxRateManually()) == null) {
                taxMap.put(product.getTaxRateManually(), (product.getPriceExclVat() * product.getQuantity()) * product.getTaxRateManually());
            }
            else {
                taxMap.put(product.getTaxRateManually(), taxMap.get(product.getTaxRateManually()) + ((product.getPriceExclVat() * product.getQuantity()) * product.getTaxRateManually()));
            }
        }

        // The same rule as updateCartLayout uses to choose which total counts.
        totalPrice = StoreConfig.getCartPageLayout() == StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_10 && StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT ? totalPriceExclVat : totalPriceInclVat;
        // The subtotal is hidden when both totals are equal (no VAT at all) and always for
        // CARTPAGE_2 and CARTPAGE_10.
        if (totalPriceExclVat == totalPriceInclVat || StoreConfig.getCartPageLayout() == StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_2 || StoreConfig.getCartPageLayout() == StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_10) {
            subtotalLabel.setVisibility(View.GONE);
            subtotalValue.setVisibility(View.GONE);
            subtotalValue.setText("");
        }
        else {
            subtotalLabel.setVisibility(View.VISIBLE);
            subtotalValue.setVisibility(View.VISIBLE);
            subtotalValue.setText(PriceFormatter.format(totalPriceExclVat));
        }

        // A threshold of zero hides the free-shipping row.
        if (AppCache.getStartupSettings().getCartPage().getFreeShippingFrom() == 0D) {
            shippingLabel.setVisibility(View.GONE);
            shippingValue.setVisibility(View.GONE);
        }
        else {
            shippingLabel.setText(ResourceStrings.getText(R.string.free_shipping_from));
            // Shows the missing amount while below the threshold. For example, a threshold of 50
            // and a total of 42.50 show 7.50; at or above it the free-shipping text shows and the
            // label turns INVISIBLE.
            shippingValue.setText(totalPrice < AppCache.getStartupSettings().getCartPage().getFreeShippingFrom() ? PriceFormatter.format(AppCache.getStartupSettings().getCartPage().getFreeShippingFrom() - totalPrice) : ResourceStrings.getText(R.string.free_shipping));
            shippingLabel.setVisibility(totalPrice < AppCache.getStartupSettings().getCartPage().getFreeShippingFrom() ? View.VISIBLE : View.INVISIBLE);
            shippingValue.setVisibility(View.VISIBLE);
        }

        // Tax lines are hidden for CARTPAGE_2 and CARTPAGE_10 or when there are no rows; a
        // zero-rate entry is left out of the list.
        if (!taxMap.isEmpty() && StoreConfig.getCartPageLayout() != StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_2 && StoreConfig.getCartPageLayout() != StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_10) {
            ArrayList<PurchaseOrder.TaxAmount> items = new ArrayList<>();
            for (Map.Entry<Double, Double> entry : taxMap.entrySet()) {
                if (entry.getKey() != 0) {
                    items.add(new PurchaseOrder.TaxAmount(entry.getKey(), entry.getValue()));
                }
            }
            giftRecycler.setVisibility(View.VISIBLE);
            giftAdapter.taxLines.clear();
            giftAdapter.taxLines.addAll(items);
            giftAdapter.notifyDataSetChanged();
        }
        else {
            giftRecycler.setVisibility(View.GONE);
        }

        // CARTPAGE_5 applies a savings row from a total of 75: 2% below 100 and 4% from 100. For
        // example, 80 saves 1.60 and shows 78.40.
        if (totalPrice >= 75D && StoreConfig.getCartPageLayout() == StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_5) {
            savingsRow.setVisibility(View.VISIBLE);
            if (totalPrice >= 100D) {
                loyaltySavingsText.setText(PriceFormatter.format(totalPrice * 0.04f));
                totalValue.setText(PriceFormatter.format(totalPrice - (totalPrice * 0.04f)));
            }
            else {
                loyaltySavingsText.setText(PriceFormatter.format(totalPrice * 0.02f));
                totalValue.setText(PriceFormatter.format(totalPrice - (totalPrice * 0.02f)));
            }
        }
        else {
            savingsRow.setVisibility(View.GONE);
            totalValue.setText(PriceFormatter.format(totalPrice));
        }

        // Recomputed with the new totalPrice, using the same points formula as
        // hideCheckoutLoading.
        loyaltyCheckoutButton.setText(isLoyaltyCartEnabled() ? Html.fromHtml(String.format(ResourceStrings.getText(R.string.loyalty_gain_points), HtmlUtils.coloredText(AppCache.getStartupSettings().getLayout().getLoyaltyPointsColorInt(getContext()), String.format(ResourceStrings.getText(R.string.loyalty_points), (int) (AppCache.getStartupSettings().getLoyalty().getSaveValue() * totalPrice)))).trim(), Html.FROM_HTML_MODE_LEGACY) : ResourceStrings.getText(R.string.cart_express_checkout_button));
        acceptTermsCheckBox.setText(Html.fromHtml(String.format(ResourceStrings.getText(R.string.loyalty_discount_checkbox), 999, PriceFormatter.format(9.99)).trim(), Html.FROM_HTML_MODE_LEGACY));
        loyaltyPointsText.setText(PriceFormatter.format(9.99));

        // Badges are read from the database again after all changes in this pass.
        summaryBar.setBadgeCounts(productDatabase.getWishlistCount(), productDatabase.getShoppingCartQuantity());
        summaryBar.setItemCount(productDatabase.getShoppingCartQuantity());
        int wishlistCount = productDatabase.getWishlistCount();
        int cartCount = productDatabase.getShoppingCartQuantity();
        // The bottom navigation is optional; without it only the toolbar badges change.
        MainActivity contextActivity = (MainActivity) mainActivityListener;
        if (contextActivity.bottomNavigation != null) {
            contextActivity.bottomNavigation.updateBadge(TabBarItem.TabDestination.WISHLIST, wishlistCount);
            contextActivity.bottomNavigation.updateBadge(TabBarItem.TabDestination.CART, cartCount);
        }
    }

    /**
     * Works out totalPrice again, styles the gift banner and footer per cart layout, then shows
     * the gift state of the cheapest-ranked offer. It may also remove gifts whose threshold is no
     * longer met, from both the list and the database.
     */
    public final void updateCartLayout() {
        StartupConfig.CartPageSettings.CartPageLayout cartPageLayout = StoreConfig.getCartPageLayout();
        HashMap<Double, Double> taxMap = new HashMap<>();
        double totalPriceExclVat = 0D;
        double totalPriceInclVat = 0D;
        for (CartItem product : productDatabase.getShoppingCartItems()) {
            totalPriceExclVat += (product.getPriceExclVat() * product.getQuantity());
            totalPriceInclVat += (product.getPriceInclVat() * product.getQuantity());
        }
        // Assigns the field independently of updateTotals, with the same selection rule.
        totalPrice = StoreConfig.getCartPageLayout() == StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_10 && StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT ? totalPriceExclVat : totalPriceInclVat;
        // With nothing to pay, the banner and footer are hidden and stored gifts are cleared.
        if (totalPrice <= 0D) {
            hideGiftBanner(true);
            footerContainer.setVisibility(View.GONE);
            return;
        }
        // Layouts without a case here keep their current banner styling.
        switch (cartPageLayout) {
            case CARTPAGE_1:
            case CARTPAGE_3:
            case CARTPAGE_7:
                hideGiftBanner(true);
                footerContainer.setVisibility(View.GONE);
                break;
            // CARTPAGE_2 uses a tinted banner, with the cart button colour lightened by 0.9 as the
            // tint and the plain colour for its texts.
            case CARTPAGE_2: {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) giftBanner.getLayoutParams();
                layoutParams.setMargins((int) DensityUtils.dpToPx(4F), layoutParams.topMargin, (int) DensityUtils.dpToPx(4F), layoutParams.bottomMargin);
                giftBanner.setLayoutParams(layoutParams);
                giftBanner.setBackgroundResource(R.drawable.cart_banner_tinted);
                giftBanner.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.lighten(0.9F, StoreConfig.getCartButtonColor(getContext()))));
                giftBanner.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                giftTitle.setTextColor(StoreConfig.getCartButtonColor(getContext()));
                giftMessage.setTextColor(StoreConfig.getCartButtonColor(getContext()));
                giftButton.setTextColor(Color.WHITE);
                giftButton.setBackgroundResource(R.drawable.cart_gift_button);
                break;
            }
            // These layouts share an outlined banner with black text and 16 by 8 dp margins.
            case CARTPAGE_4:
            case CARTPAGE_5:
            case CARTPAGE_10: {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) giftBanner.getLayoutParams();
                layoutParams.setMargins((int) DensityUtils.dpToPx(16F), (int) DensityUtils.dpToPx(8F), (int) DensityUtils.dpToPx(16F), (int) DensityUtils.dpToPx(8F));
                giftBanner.setLayoutParams(layoutParams);
                giftBanner.setBackgroundResource(R.drawable.cart_banner_outline);
                giftTitle.setTextColor(Color.BLACK);
                giftMessage.setTextColor(Color.BLACK);
                giftButton.setTextColor(Color.WHITE);
                giftButton.setBackgroundResource(R.drawable.cart_gift_button);
                break;
            }
            // For CARTPAGE_6 and CARTPAGE_9 the banner shows only the extra information text, and
            // the method returns right after this switch, so no gift state is shown.
            case CARTPAGE_6:
            case CARTPAGE_9: {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) giftBanner.getLayoutParams();
                layoutParams.setMargins((int) DensityUtils.dpToPx(16F), (int) DensityUtils.dpToPx(8F), (int) DensityUtils.dpToPx(16F), (int) DensityUtils.dpToPx(8F));
                giftBanner.setLayoutParams(layoutParams);
                giftBanner.setBackgroundResource(R.drawable.cart_banner_outline);
                giftMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
                giftMessage.setTextColor(Color.BLACK);
                giftMessage.setMaxLines(4);
                giftBanner.setVisibility(View.VISIBLE);
                giftMessage.setVisibility(View.VISIBLE);
                giftTitle.setVisibility(View.GONE);
                giftButton.setVisibility(View.GONE);
                giftMessage.setText(ResourceStrings.getText(R.string.cart_extra_information));
                footerContainer.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
        // Only CARTPAGE_2, 4, 5 and 10 go on to gift handling.
        if (cartPageLayout != StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_2 && cartPageLayout != StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_4
                && cartPageLayout != StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_5 && cartPageLayout != StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_10) {
            return;
        }
        // The gift button is tinted with the cart button colour in all four of these layouts.
        giftButton.setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getCartButtonColor(getContext())));
        // Read as (not 2 and not 4) or blank text: the footer shows only for CARTPAGE_2 or 4 with
        // non-blank extra information.
        if (cartPageLayout != StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_2 && cartPageLayout != StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_4
                || ResourceStrings.getText(R.string.cart_extra_information).trim().isEmpty()) {
            footerContainer.setVisibility(View.GONE);
        }
        else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footerContainer.getLayoutParams();
            layoutParams.setMargins((int) DensityUtils.dpToPx(16F), (int) DensityUtils.dpToPx(8F), (int) DensityUtils.dpToPx(16F), (int) DensityUtils.dpToPx(8F));
            footerContainer.setLayoutParams(layoutParams);
            footerContainer.setBackgroundResource(R.drawable.cart_banner_outline);
            footerText.setTextColor(Color.BLACK);
            footerContainer.setVisibility(View.VISIBLE);
            footerText.setText(ResourceStrings.getText(R.string.cart_extra_information));
        }
        // Offers not loaded yet: the banner is hidden but stored gifts are kept.
        if (giftOffers == null) {
            hideGiftBanner(false);
            footerContainer.setVisibility(View.GONE);
            return;
        }
        // Offers are sorted with OrderComparator(1) and the first one drives the banner text.
        if (!giftOffers.isEmpty()) {
            Collections.sort(giftOffers, new OrderComparator(1));
            PromotionsResponse.Gift firstGift = giftOffers.get(0);
            // Collects the cart entries that FilterPredicate(1) accepts into the collection that
            // ObjectSupplier(0) supplies.
            ArrayList<CartItem> giftProducts = (ArrayList<CartItem>) cartProducts.stream().filter(new FilterPredicate(1))
                    .collect(Collectors.toCollection(new ObjectSupplier(0)));
            // Copied before the loop so every gift is compared with the same total.
            double currentTotal = totalPrice;
            // Gifts whose threshold is no longer reached are taken out of the cart
            for (CartItem giftProduct : giftProducts) {
                // If any one selected gift's threshold exceeds the total, all of them are removed
                // from the list and the database in one step.
                if (giftProduct.getGiftFromAmount() > currentTotal) {
                    cartProducts.removeAll(giftProducts);
                    cartAdapter.notifyDataSetChanged();
                    productDatabase.clearGifts();
                    break;
                }
            }
            // Above the threshold the banner offers the gift; below it, it shows how much more to
            // spend.
            giftBanner.setVisibility(View.VISIBLE);
            if (totalPrice >= firstGift.getFromAmount()) {
                giftMessage.setVisibility(View.GONE);
                giftTitle.setVisibility(View.VISIBLE);
                giftButton.setVisibility(View.VISIBLE);
                return;
            }
            // For example, a threshold of 60 and a total of 45 put 15.00 into the spend-another
            // message.
            giftMessage.setText(Html.fromHtml(String.format(ResourceStrings.getText(R.string.spend_another_for_gift), PriceFormatter.format(firstGift.getFromAmount() - totalPrice)).trim(), Html.FROM_HTML_MODE_LEGACY));
            giftMessage.setVisibility(View.VISIBLE);
            giftTitle.setVisibility(View.GONE);
            giftButton.setVisibility(View.GONE);
            return;
        }
        // No offers left: the banner is hidden and stored gifts are cleared.
        hideGiftBanner(true);
    }

    /**
     * Shows the overlay only if it is not already VISIBLE, blanking the loyalty button and making
     * both buttons and the checkbox unclickable until hideCheckoutLoading.
     */
    public final void showCheckoutLoading() {
        if (loadingOverlay != null && loadingOverlay.getVisibility() != View.VISIBLE) {
            loyaltyCheckoutButton.setText("");
            loyaltyCheckoutButton.setClickable(false);
            checkoutButton.setClickable(false);
            acceptTermsCheckBox.setClickable(false);
            loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a storefront cart-create mutation from the cart lines, sends it to the shop's domain
     * with the storefront access token, and passes the result to ResultHandlerCallback with the
     * addresses, sheet-kit flag, items and context.
     */
    public final void checkoutShopify(Context context, ArrayList<CartItem> cartItems, ArrayList<CustomerProfile.CustomerAddress> addresses, boolean isNewSheetKit) {
        // Clears the overlay if an earlier step showed it, then reports no connection and sends
        // nothing.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            hideCheckoutLoading();
            offlineSnackbar = SnackbarFactory.make(snackbarParent, ResourceStrings.getText(R.string.snackbar_no_connection), Snackbar.LENGTH_SHORT);
            offlineSnackbar.show();
        }
        else {
            showCheckoutLoading();

            // The input gets a buyer identity only for logged-in customers, built from their
            // customer identifier.
            app.cart.PriceBreakdown cartInput = new app.cart.PriceBreakdown();
            if (PreferenceStore.isLoggedIn()) {
                app.cart.PriceSet buyerIdentity = new app.cart.PriceSet();
                buyerIdentity.subtotal = a5.c_2.a(PreferenceStore.getCustomerIdentifier());
                cartInput.cartGiftCard = a5.c_2.a(buyerIdentity);
            }
            // Each line targets its variant by prefixing the selected variant id with the
            // ProductVariant global id prefix; plain lines carry their quantity.
            ArrayList<app.cart.ValueHolder> cartLines = new ArrayList<>();
            for (CartItem item : cartItems) {
                if (!item.isGift()) {
                    app.cart.ValueHolder cartLine = new app.cart.ValueHolder(new a5.b_2("gid://shopify/ProductVariant/" + item.getSelectedVariantId()));
                    cartLine.secondary = a5.c_2.a(item.getQuantity());
                    cartLines.add(cartLine);
                } else {
                    // Gift lines always have a quantity of one
                    app.cart.ValueHolder cartLine = new app.cart.ValueHolder(new a5.b_2("gid://shopify/ProductVariant/" + item.getSelectedVariantId()));
                    // Gift lines also carry one custom attribute.
                    cartLine.secondary = a5.c_2.a(1);
                    cartLine.primary = a5.c_2.a(List.of(new app.cart.CustomAttribute()));
                    cartLines.add(cartLine);
                }
            }
            // The line list is set on the input before the mutation is built from it.
            cartInput.cartTotal = a5.c_2.a(cartLines);

            app.cart.StringBuilderSink mutation = app.content.CartCreateMutation.buildCartCreate(new IndexedResult(cartInput, 2));

            // The shop domain is normalised before the client is created.
            shopifyRequest = app.content.StorefrontClientFactory.create(context, UrlUtils.normalizeDomain(AppCache.getStartupDataSource().getShopifyShopDomain()), AppCache.getStartupDataSource().getShopifyStoreFrontAccessToken(), new ClientInitializer(2)).queryGraph(mutation);
            shopifyRequest.a(new ResultHandlerCallback(this, addresses, isNewSheetKit, cartItems, context));
        }
    }

    /**
     * The flag decides whether stored gifts are cleared too; false hides the banner but keeps
     * them.
     */
    public final void hideGiftBanner(boolean clearGifts) {
        giftBanner.setVisibility(View.GONE);
        if (clearGifts) {
            productDatabase.clearGifts();
        }
    }

    /**
     * Toggles between the cart content and the empty message; errorText is shared with load
     * errors, so its text is reset here.
     */
    public final void showEmptyState(boolean isEmpty) {
        if (!isEmpty) {
            errorText.setVisibility(View.GONE);
            cartContentLayout.setVisibility(View.VISIBLE);
            summaryDivider.setVisibility(View.VISIBLE);
            cartRecycler.setVisibility(View.VISIBLE);
            return;
        }
        // The empty case hides the content views and shows the empty-cart text.
        cartContentLayout.setVisibility(View.GONE);
        summaryDivider.setVisibility(View.GONE);
        cartRecycler.setVisibility(View.GONE);
        errorText.setText(ResourceStrings.getText(R.string.empty_shopping_cart));
        errorText.setVisibility(View.VISIBLE);
    }


}
