/*
 * Shows a paged product list fed by one source picked by productsLoadingType: a category, a brand,
 * a text search, a product id list or a lookbook. onCreate fills the page fields from the
 * arguments or from the saved bundle. onCreateView builds the toolbar, the optional header, search
 * and sort/filter sections, and an adapter that shares loadedProducts. onResume starts the first
 * request when the list is empty and nothing is loading. Each loader checks connectivity, sets the
 * loading flags, shows a loader and enqueues an ApiCall, and the static failure helpers offer a
 * retry; selected ids, search input and category history are mirrored into the MainActivity host.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.f_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.BottomNavigationBinder;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.FormSection;
import nl.ixlevik.ixlevik.app.utils.OrderActions;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ProfileSectionHolder;
import nl.ixlevik.ixlevik.app.utils.ProfileViewState;
import nl.ixlevik.ixlevik.app.utils.RowHolder;
import nl.ixlevik.ixlevik.app.utils.SectionBuilder;
import nl.ixlevik.ixlevik.app.utils.StartupSectionView;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.click.ActionClickListener;
import app.ui.click.MenuAdapter;
import app.ui.click.OverviewAdapter;
import app.network.api.ApiService2;
import arrays.ArrayConstants;
import arrays.DoubleBoxer;
import app.filtercache.AppCache;
import app.filtercache.Preferences;
import app.common.ListOwner;
import app.model.catalog.CatalogData;
import app.model.catalog.Product;
import app.model.catalog.Product2;
import app.codec.RequestBodyFactory;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import androidx.appcompat.app.AlertDialog;
import app.menu.MenuController;
import app.font.FontLoader;
import app.font.FontWeight;
import m0.u_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import http.JsonRequestBody;
import http.PatternHolder;
import app.animation.AnimationController;
import app.logging.ErrorLogger;
import media.MediaTypeUtil;
import messagebar.MessageBar;
import network.ApiCall;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;
import app.model.PromotionsResponse;
import app.animation.Animator2;
import app.content.AnimationFactory;
import app.content.HtmlUtils;
import app.content.SnackbarFactory;
import app.content.Toaster;

/**
 * The fragment itself is handed to the toolbar state as its click listener in onCreateView, and
 * the OrderActions overrides at the end open the cart, search, wishlist or drawer, or step back.
 * The instance fields are public and are read and written by the static helpers below through
 * their fragment parameter.
 */
public class ProductsListFragment extends u_2 implements OrderActions {

    public static final int DEFAULT_STATE = 0;

    /**
     * Keys in this group name entries of the arguments bundle; onSaveInstanceState reuses most of
     * the same strings for the saved bundle, so renaming one changes both the first-start path and
     * the restore path.
     */
    public static final String ARGUMENT_VISIBLE_PRODUCTS_PREVIEW_TYPE = "productsPreviewType";

    public static final String ARGUMENT_VISIBLE_PRODUCTS_SORTING_TYPE = "productsSortingType";

    public static final String ARGUMENT_VISIBLE_PRODUCTS_LOADING_TYPE = "productsLoadingType";

    public static final String ARGUMENT_VISIBLE_PRODUCTS_PAGE_TYPE = "pageType";

    /**
     * The toolbar title is saved and restored under the literal key "toolbarTitleString", so this
     * key is read from the arguments alone.
     */
    public static final String ARGUMENT_VISIBLE_PRODUCTS_TOOLBAR_TITLE = "toolbarTitle";

    public static final String ARGUMENT_VISIBLE_PRODUCTS_SEARCH_INPUT = "searchInput";

    public static final String ARGUMENT_VISIBLE_PRODUCTS_SEARCH_PRICE = "searchPrice";

    public static final String ARGUMENT_VISIBLE_PRODUCTS_SEARCH_BRAND_ID = "searchBrandId";

    public static final String ARGUMENT_VISIBLE_PRODUCTS_SEARCH_CATEGORY_ID = "searchCategoryId";

    public static final String ARGUMENT_VISIBLE_PRODUCTS_SELECTED_NAV_DRAWER_ID = "selectedNavDrawerId";

    public static final String ARGUMENT_VISIBLE_PRODUCTS_SELECTED_CATEGORY_ID = "selectedCategoryId";

    /**
     * On save this key holds a freshly generated UUID string, not the list itself;
     * Preferences.putArrayList stores categoryHistory under that string and onCreate hands it back
     * to Preferences.getArrayList. Fresh arguments are read under the different literal
     * "selectedCategoriesIdsHistoryUuid".
     */
    public static final String ARGUMENT_VISIBLE_PRODUCTS_SELECTED_CATEGORIES_HISTORY = "selectedCategoriesIdsHistory-uuid";

    public static final String ARGUMENT_VISIBLE_PRODUCTS_SELECTED_BRAND_ID = "selectedBrandId";

    /**
     * Read from the arguments with a default of -1 and saved under the same key; it picks the
     * lookbook that loadLookbookProducts requests when the source is BY_LOOKBOOK_ID.
     */
    private static final String ARGUMENT_VISIBLE_PRODUCTS_LOOKBOOK_ID = "selectedLookbookId";

    /**
     * Holds the same string as INSTANCE_STATE_PRODUCTS_IDS, so the argument and the saved id array
     * share one bundle key.
     */
    public static final String ARGUMENT_VISIBLE_PRODUCTS_IDS = "productsIds";

    /**
     * When true, onCreateView hides the top divider and passes the flag to the sort/filter section
     * as its selected value.
     */
    public static final String ARGUMENT_VISIBLE_FORCE_HIDE_SORT_FILTER = "forceHideSortFilter";

    /**
     * When true, onEdit opens the navigation drawer instead of asking the host to handle back.
     */
    public static final String ARGUMENT_VISIBLE_USE_ALTERNATIVE_NAVIGATION = "useAlternativeNavigation";

    /**
     * The three transition-related values are saved so onViewStateRestored can still decide on the
     * postponed enter transition after recreation.
     */
    private static final String INSTANCE_STATE_VISIBLE_OPENED_ITEM_ADAPTER_POSITION = "openedItemAdapterPosition";

    private static final String INSTANCE_STATE_VISIBLE_IS_PRODUCT_WAS_OPENED = "isProductWasOpened";

    private static final String INSTANCE_STATE_VISIBLE_POSTPONED_ENTER_TRANSITION_STARTED = "postponedEnterTransitionStarted";

    /**
     * A null totalItemsCount is written as -1 under this key and onCreate turns -1 back into null,
     * so a real count of -1 could not be told apart.
     */
    private static final String INSTANCE_STATE_VISIBLE_ITEMS_COUNT = "totalItemsCount";

    private static final String INSTANCE_STATE_VISIBLE_PRODUCTS_LIST_SIZE = "loadedProductsListSize";

    /**
     * Like the category history key, this holds a per-save UUID under which Preferences keeps the
     * loaded product list.
     */
    private static final String INSTANCE_STATE_VISIBLE_PRODUCTS_LIST = "loadedProducts-uuid";

    private static final String INSTANCE_STATE_VISIBLE_PRODUCTS_LOADING_OFFSET = "productsLoadingOffset";

    private static final String INSTANCE_STATE_VISIBLE_IS_PRODUCTS_LOADING = "isProductsLoading";

    private static final String INSTANCE_STATE_VISIBLE_IS_PRODUCTS_LOADING_FAILED = "isProductsLoadingFailed";

    private static final String INSTANCE_STATE_VISIBLE_IS_PRODUCTS_LIST_FINISHED = "isProductsListFinished";

    private static final String INSTANCE_STATE_BRAND_NAME = "loadedBrandName";

    private static final String INSTANCE_STATE_PRODUCTS_IDS = "productsIds";

    /**
     * Restored with the page state and reset to false by openCategory when a new category starts
     * loading.
     */
    private static final String INSTANCE_STATE_VISIBLE_FIREBASE_VIEW_EVENT_SENT = "isFirebaseAnalyticsViewEventSent";

    public TextView emptyText;
    /**
     * The ApiCall fields keep the request of each kind so cancelPendingRequests can cancel it;
     * starting a new load of the same kind replaces the reference without cancelling the earlier
     * call.
     */
    public ApiCall lookbookCall;
    public LinearLayout progressContainer;
    public ApptonizeCircularProgressIndicator progressView;
    public AlertDialog dialog;
    /**
     * Built anew in onCreateView with its items set to this fragment's loadedProducts list, so
     * changes made to that list are what the adapter renders.
     */
    public OverviewAdapter productsAdapter;

    /**
     * The four snackbars are kept after show() so dismissPendingDialogs can close whichever are
     * still on screen when the page pauses or switches category.
     */
    public MessageBar errorSnackbar;
    public MessageBar retrySnackbar;
    public MessageBar cartSnackbar;
    public MessageBar infoSnackbar;

    /**
     * Both animations are run by showLoader and stopped by hideLoader for the LOADER_3 style;
     * applyPreviewType rebuilds loaderAnimation to match the current preview type.
     */
    public Animator2 loadingShimmer;
    public AnimationController loaderAnimation;

    public ToolbarViewHolder topBarController;
    /**
     * searchHeaderController exists only for overview search types other than SEARCH_1, and
     * sortFilterController only for sort/filter styles other than SORTFILTER_1. Code that uses
     * searchHeaderController without a null check runs under SEARCH_10_OVERVIEW, where it has been
     * built.
     */
    public StartupSectionView searchHeaderController;
    public ProfileSectionHolder sortFilterController;

    public StartupConfig.ListingConfig.OverviewView productsPreviewType;
    public String productsSortingType;
    /**
     * Decides which request onResume starts and which category id hideLoader and onResume use for
     * the description sheet.
     */
    public ProductListSource productsLoadingType;
    public SearchMode pageType;
    public String searchInput;

    public CoordinatorLayout rootCoordinator;
    public RelativeLayout rootLayout;
    public CoordinatorLayout contentCoordinator;
    public AppBarLayout appBar;
    public View topDivider;
    public RelativeLayout viewSelectionLayout;
    public LinearLayout viewSelectionButtons;
    /**
     * onResume reads productsIds.length for the three BY_PRODUCTS_IDS sources, so it must be
     * non-null whenever one of them is the loading type; openCategory sets it to null together
     * with switching to BY_CATEGORY_ID.
     */
    public long[] productsIds;
    public ImageButton viewSelectionButton1;
    public boolean forceHideSortFilter;
    public ImageButton viewSelectionButton2;
    public boolean useAlternativeNavigation;
    public ImageButton viewSelectionButton3;
    public ImageButton viewSelectionButton4;
    public ImageButton viewSelectionButton5;
    /**
     * Created in onCreateView from the inflater's context and used for cart lookups, cart writes
     * and the badge counts.
     */
    public ProductDatabaseHelper cartManager;
    public ImageButton viewSelectionButton6;
    /**
     * Set in onAttach and cleared in onDetach; code that casts it to MainActivity must run between
     * the two.
     */
    public MainActivity host;
    public ImageButton viewSelectionButton7;
    public ApiCall searchCall;
    public View bottomDivider;
    public ApiCall categoryCall;
    public RecyclerView productsRecycler;
    public ApiCall brandCall;
    public LinearLayout bottomSheet;
    public ApiCall idsCall;
    public ImageButton backToTopButton;
    public ApiCall productStockCall;
    public WebView descriptionWebView;
    public ApiCall suggestionCall;

    /**
     * onViewStateRestored reads productWasOpened to decide whether to start the postponed enter
     * transition; openedItemPosition and both flags travel through the saved bundle.
     */
    public int openedItemPosition = 0;
    public AtomicBoolean productWasOpened = new AtomicBoolean();
    public AtomicBoolean postponedTransitionStarted = new AtomicBoolean();
    /**
     * Null means the total is not known; updateItemCount then clears the count display instead of
     * showing a number.
     */
    public Integer totalItemsCount = null;
    public int loadedProductsSize = 0;
    /**
     * The same instance is handed to the adapter in onCreateView; onCreate replaces it on restore
     * before that happens, which keeps adapter and fragment on one list.
     */
    public ArrayList<Product> loadedProducts = new ArrayList<>();
    /**
     * The loaders request pages of 100 items starting here; onResume treats offset 0 with an empty
     * list as a page that still needs its first request.
     */
    public int productsLoadingOffset = 0;
    /**
     * productsLoading, productsLoadingFailed and productsListFinished guard onResume so a first
     * request is not started twice or after the list has ended; cancelPendingRequests resets the
     * first two.
     */
    public boolean productsLoading = false;
    public boolean productsLoadingFailed = false;
    public boolean productsListFinished = false;
    public String toolbarTitle = null;
    /**
     * Either null or a from/to pair; onResume forwards it only when it has two entries and differs
     * from the pair 0.0, 1.01.
     */
    public double[] searchPrice = null;
    /**
     * The id fields use -1 for unset; onResume passes search ids of 0 or less to searchProducts as
     * null, so no brand or category filter is sent for them.
     */
    public long searchBrandId = -1L;
    public long searchCategoryId = -1L;
    public long selectedNavDrawerId = -1L;
    public long selectedCategoryId = -1L;
    public long selectedBrandId = -1L;
    public long selectedLookbookId = -1L;
    /**
     * Path of categories leading to the selected one, scanned from its end by findSubCategories;
     * the host's categoryHistoryIds is pointed at this same list object, so edits here are seen
     * there.
     */
    public ArrayList<CatalogData.Category> categoryHistory = new ArrayList<>();
    public String loadedBrandName = null;
    public boolean firebaseViewEventSent = false;
    public float lastSlideOffset = 0.0F;

    // Shows a picker for the first option that has no selected value yet
    public static void showNextOptionPicker(ProductsListFragment fragment, Product product,
            PromotionsResponse.ProductSummary response, ArrayList selectedIds) {
        // Options are visited in response order; those with a value in selectedIds are skipped,
        // and the first without one ends the loop through the break below, whether or not a picker
        // was shown. Example: with options Size and Colour and a size value id selected, Size is
        // skipped and the picker, if any, is for Colour.
        for (Product2.ProductOption option : response.getOptions()) {
            if (OptionUtils.hasAnyMatchingValue(option, selectedIds)) {
                continue;
            }
            // The id found here may be null; it is passed to toOptionItems as the current value
            // and removed from the copied selection list further down.
            Product2.ProductOption.ProductOptionValue selectedValue = OptionUtils.findMatchingValue(option, selectedIds);
            String selectedValueId = selectedValue == null ? null : selectedValue.getId();
            // Builds the values offered for this option against the product's variants; an empty
            // result opens no picker but still ends the loop.
            ArrayList availableValues = OptionUtils.toOptionItems(option, selectedValueId, response.getVariants());
            if (!availableValues.isEmpty()) {
                // Works on a copy so the caller's selectedIds list is not changed; removing this
                // option's own id leaves only the other selections for the state update.
                ArrayList otherSelectedIds = new ArrayList<>(selectedIds);
                otherSelectedIds.remove(selectedValueId);
                // The picker values are updated using the other selections and the variants that
                // findVariantsByOptions matches to them.
                OptionUtils.updateActiveStates(2, otherSelectedIds, availableValues, response.getVariants(),
                        OptionUtils.findVariantsByOptions(response.getVariants(), otherSelectedIds));
                // The picker receives the option name and the values; OptionSelectionListener is
                // given the fragment, the original selections, the current value id, the response,
                // the product and the picker itself.
                AttributeFragment picker = AttributeFragment.newInstance(option.getName(), availableValues, false);
                picker.viewModel = new OptionSelectionListener(fragment, selectedIds, selectedValueId, response, product,
                        picker);
                // Added with container id 0, so the picker is not placed into a view container of
                // this page; commitAllowingStateLoss lets the commit go through after the state is
                // saved, at the cost of the transaction being lost on a restore.
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(0, picker, AttributeFragment.class.getSimpleName());
                transaction.commitAllowingStateLoss();
            }
            break;
        }
    }

    public static void addVariantToCart(ProductsListFragment fragment, Product product,
            PromotionsResponse.ProductSummary response, ArrayList selectedIds) {
        // Picks the variant matching the selected option value ids; with no match the cart row
        // uses an empty variant id and a tax rate of 0.0.
        Product2.ProductVariant variant = OptionUtils.findVariantByOptions(response.getVariants(), selectedIds);
        String variantId = variant == null ? "" : variant.getId();
        double taxRate = variant == null ? 0.0 : variant.getTaxRate();
        // Clamps the requested quantity to the stock of a variant that does not allow backorders,
        // changing the passed product in place. Example: quantity 5 with 3 in stock becomes 3; a
        // backorder variant keeps 5.
        if (variant != null && !variant.isBackorder() && variant.getInStock() < product.getQuantity()) {
            product.setQuantity(variant.getInStock());
        }
        // A cart row is identified by product id, variant id and selected option ids together, so
        // the same product with other options gets its own row.
        CartItem dbItem = fragment.cartManager.findCartItem(product.getId(), variantId, selectedIds);
        if (dbItem != null) {
            // For an existing row the quantity becomes the sum: 2 already in the cart plus 3
            // requested stores 5.
            fragment.cartManager.updateCartQuantity(
                    product.getId(),
                    variantId,
                    selectedIds,
                    product.getQuantity() + dbItem.getQuantity(),
                    true
            );
        } else {
            // A new row also records the names of the chosen option values and the variant's tax
            // rate.
            fragment.cartManager.addVariantToCart(product, response, variantId, selectedIds,
                    OptionUtils.getMatchingValueNames(response.getOptions(), selectedIds), taxRate,
                    product.getQuantity());
        }
        // Both counts are read from the cart after the write, so the toolbar and the host badges
        // show the updated totals.
        fragment.topBarController.setBadgeCounts(fragment.cartManager.getWishlistCount(),
                fragment.cartManager.getShoppingCartQuantity());
        ((MainActivity) fragment.host).updateCartBadges(fragment.cartManager.getWishlistCount(),
                fragment.cartManager.getShoppingCartQuantity());
        // Kept in cartSnackbar so dismissPendingDialogs can close it; its open action is a
        // SheetClickListener given 2, where setFavorite's plain cart add passes 1.
        MessageBar snackbar = SnackbarFactory.make(fragment.rootCoordinator,
                ResourceStrings.getText(R.string.snackbar_item_added_to_cart), -1);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_open), new SheetClickListener(fragment, 2));
        fragment.cartSnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Undoes showLoader for the configured loader style; with LOADER_3 it also decides whether the
     * category description sheet is shown, using the same rules as onResume.
     */
    public static void hideLoader(ProductsListFragment fragment) {
        // LOADER_3 path: stop the shimmer and the loader animation if they run and bring back the
        // app bar that showLoader hid.
        if (AppCache.getStartupSettings().getOverviewPage().getLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_3) {
            Animator2 shimmer = fragment.loadingShimmer;
            if (shimmer.running) {
                shimmer.stop();
            }
            if (fragment.loaderAnimation.isRunning()) {
                fragment.loaderAnimation.stop();
            }
            fragment.appBar.setVisibility(View.VISIBLE);
            // Chooses the category whose content may be shown: searchCategoryId for a search,
            // selectedCategoryId for the category and category-filtered id sources, and 0
            // otherwise. Example: a brand page gets 0.
            long exposedCategoryId = fragment.productsLoadingType == ProductListSource.BY_SEARCH_INPUT ? fragment.searchCategoryId : 0;
            if (fragment.productsLoadingType == ProductListSource.BY_CATEGORY_ID || fragment.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_WITH_CATEGORY) {
                exposedCategoryId = fragment.selectedCategoryId;
            }
            // The sheet is shown collapsed when the overview setting allows content, the source is
            // a search or category-based, and the category found has non-blank content; in the
            // remaining LOADER_3 cases it is hidden.
            if (AppCache.getStartupSettings().getOverviewPage().isShowContent() && (fragment.productsLoadingType == ProductListSource.BY_SEARCH_INPUT || fragment.productsLoadingType == ProductListSource.BY_CATEGORY_ID || fragment.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_WITH_CATEGORY)) {
                CatalogData.Category category = CategoryUtils.findFirstCategory(exposedCategoryId, AppCache.getProductCategories());
                if (category != null && category.getContent() != null && !category.getContent().trim().isEmpty()) {
                    BottomSheetBehavior.from(fragment.bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                    fragment.bottomSheet.setVisibility(View.VISIBLE);

                    return;
                }
            }
            fragment.bottomSheet.setVisibility(View.GONE);
            return;
        }
        // LOADER_1 shows no indicator while loading, so ending it just reveals the recycler again.
        if (AppCache.getStartupSettings().getOverviewPage().getLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_1) {
            fragment.productsRecycler.setVisibility(View.VISIBLE);
            return;
        }
        // Other styles swap the progress view back for the recycler, and only when the progress
        // view is present and not already GONE.
        if (fragment.progressView != null && fragment.progressView.getVisibility() != View.GONE) {
            fragment.progressView.setVisibility(View.GONE);
            fragment.productsRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other failure helpers it reports the message in a toast and leaves emptyText as
     * it is, then hides the list and offers a retry with the lookbook id.
     */
    public static void onLookbookProductsLoadFailed(ProductsListFragment fragment, Context context, long lookbookId,
            String[] errors) {
        fragment.productsLoadingFailed = true;
        // Server errors are joined with a comma and a newline, e.g. {"Out of stock", "Try later"}
        // becomes "Out of stock,\nTry later"; a null array falls back to a generic string
        // resource.
        Toaster.make(context, errors == null ? ResourceStrings.getText(2131886288) : TextUtils.join(",\n", errors))
                .show();
        fragment.productsRecycler.setVisibility(View.GONE);
        // Stored as retrySnackbar so dismissPendingDialogs can close it; the EntityClickListener
        // gets 0 here, while loadLookbookProducts' offline retry passes 1.
        MessageBar snackbar = SnackbarFactory.make(fragment.rootCoordinator, ResourceStrings.getText(2131886744), -2);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                new EntityClickListener(fragment, context, lookbookId, 0));
        fragment.retrySnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Shows the server message in emptyText in place of the list and offers a retry carrying the
     * same category id, offset and sorting.
     */
    public static void onCategoryProductsLoadFailed(ProductsListFragment fragment, Context context, long id,
            int offset, String sortingMode, String[] errors) {
        fragment.productsLoadingFailed = true;
        fragment.emptyText.setText(errors == null ? ResourceStrings.getText(2131886288) : TextUtils.join(",\n", errors));
        fragment.productsRecycler.setVisibility(View.GONE);
        fragment.emptyText.setVisibility(View.VISIBLE);
        MessageBar snackbar = SnackbarFactory.make(fragment.rootCoordinator, ResourceStrings.getText(2131886744), -2);
        // The final 0 matches what loadCategoryProducts passes for its offline retry, and
        // onBrandProductsLoadFailed passes 1 like loadBrandProducts, so one listener class serves
        // category and brand retries.
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                new ItemActionClickListener(fragment, context, id, offset, sortingMode, 0));
        fragment.retrySnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Same failure handling as the category helper, for a brand id.
     */
    public static void onBrandProductsLoadFailed(ProductsListFragment fragment, Context context, long id,
            int offset, String sortingMode, String[] errors) {
        fragment.productsLoadingFailed = true;
        fragment.emptyText.setText(errors == null ? ResourceStrings.getText(2131886288) : TextUtils.join(",\n", errors));
        fragment.productsRecycler.setVisibility(View.GONE);
        fragment.emptyText.setVisibility(View.VISIBLE);
        MessageBar snackbar = SnackbarFactory.make(fragment.rootCoordinator, ResourceStrings.getText(2131886744), -2);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                new ItemActionClickListener(fragment, context, id, offset, sortingMode, 1));
        fragment.retrySnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Same failure handling for an id list; the retry keeps categoryId and ignoreSort, so the
     * category-filtered and post-sorted variants repeat with their own arguments.
     */
    public static void onProductsByIdsLoadFailed(ProductsListFragment fragment, Context context, long[] ids,
            int offset, String sortingMode, Long categoryId, Boolean ignoreSort, String[] errors) {
        fragment.productsLoadingFailed = true;
        fragment.emptyText.setText(errors == null ? ResourceStrings.getText(2131886288) : TextUtils.join(",\n", errors));
        fragment.productsRecycler.setVisibility(View.GONE);
        fragment.emptyText.setVisibility(View.VISIBLE);
        MessageBar snackbar = SnackbarFactory.make(fragment.rootCoordinator, ResourceStrings.getText(2131886744), -2);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                new FilteredProductsClickListener(fragment, context, ids, offset, sortingMode, categoryId,
                        ignoreSort, 1));
        fragment.retrySnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Same failure handling for a search; the retry carries the search text, the optional brand
     * and category ids and the price range unchanged.
     */
    public static void onSearchProductsLoadFailed(ProductsListFragment fragment, Context context, String searchInput,
            Long searchBrandId, Long searchCategoryId, Double[] priceRange, int offset, String sortingMode,
            String[] errors) {
        fragment.productsLoadingFailed = true;
        fragment.emptyText.setText(errors == null ? ResourceStrings.getText(2131886288) : TextUtils.join(",\n", errors));
        fragment.productsRecycler.setVisibility(View.GONE);
        fragment.emptyText.setVisibility(View.VISIBLE);
        MessageBar snackbar = SnackbarFactory.make(fragment.rootCoordinator, ResourceStrings.getText(2131886744), -2);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                new PriceRangeClickListener(fragment, context, searchInput, searchBrandId, searchCategoryId,
                        priceRange, offset, sortingMode, 0));
        fragment.retrySnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Requests autocomplete suggestions for the input; unlike the product loaders it leaves the
     * loading flags alone and shows the progress container rather than the page loader.
     */
    public final void loadSuggestions(String input) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(rootCoordinator, ResourceStrings.getText(R.string.snackbar_no_connection),
                    -2);
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                    new ActionClickListener(this, 13, input));
            errorSnackbar = snackbar;
            errorSnackbar.show();
            return;
        }

        // The progress container and view are made visible only if the progress view exists and is
        // not visible yet.
        if (this.progressView != null && this.progressView.getVisibility() != View.VISIBLE) {
            this.progressContainer.setVisibility(View.VISIBLE);
            this.progressView.setVisibility(View.VISIBLE);
        }

        this.suggestionCall = ApiService2.create(0, false).getAutocompleteSuggestions(input);
        this.suggestionCall.enqueue(new ResultHandler(this, input, 8));
    }

    /**
     * Loads a lookbook in a single request with no offset or page size; the full loader is shown
     * on each call that passes the connectivity check.
     */
    public final void loadLookbookProducts(Context context, long lookbookId) {
        // Offline, nothing is requested and the flags are untouched; the snackbar's retry carries
        // the same context and lookbook id.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(rootCoordinator, ResourceStrings.getText(R.string.snackbar_no_connection),
                    -2);
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                    new EntityClickListener(this, context, lookbookId, 1));
            errorSnackbar = snackbar;
            errorSnackbar.show();
            return;
        }

        this.productsLoading = true;
        this.productsLoadingFailed = false;
        showLoader();

        this.lookbookCall = ApiService2.create(0, false).getLookbook(lookbookId);
        this.lookbookCall.enqueue(new LookbookCallback(this, context, lookbookId, 1));
    }

    /**
     * Requests one page of up to 100 products of a brand starting at offset, with optional
     * sorting.
     */
    public final void loadBrandProducts(Context context, long brandId, int offset, String sortingMode) {
        // Offline, nothing is requested and the loading flags stay as they were, so onResume may
        // try again later; the snackbar is kept in errorSnackbar for dismissal.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(rootCoordinator, ResourceStrings.getText(R.string.snackbar_no_connection),
                    -2);
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                    new ItemActionClickListener(this, context, brandId, offset, sortingMode, 1));
            errorSnackbar = snackbar;
            errorSnackbar.show();
            return;
        }

        // Flags are set before the request so onResume will not start a duplicate while it is in
        // flight.
        this.productsLoading = true;
        this.productsLoadingFailed = false;
        // With products already on screen the full loader would hide them, so a
        // PendingItemRunnable is posted to the recycler's queue instead; the full loader appears
        // for an empty list, as on a first page.
        if (!this.loadedProducts.isEmpty()) {
            this.productsRecycler.post(new PendingItemRunnable(this, 1));
        } else {
            showLoader();
        }

        // Page size is fixed at 100; the callback is given the brand id, offset and sorting with
        // 1, where loadCategoryProducts passes 0.
        this.brandCall = ApiService2.create(0, false).getProductsByBrand(brandId, offset, 100,
                sortingMode == null ? null : sortingMode);
        this.brandCall.enqueue(new ProductListCallback(this, context, brandId, offset, sortingMode, 1));
    }

    /**
     * Same flow as loadBrandProducts for a category id; openCategory and onResume call it with
     * offset 0.
     */
    public final void loadCategoryProducts(Context context, long categoryId, int offset, String sortingMode) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(rootCoordinator, ResourceStrings.getText(R.string.snackbar_no_connection),
                    -2);
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                    new ItemActionClickListener(this, context, categoryId, offset, sortingMode, 0));
            errorSnackbar = snackbar;
            errorSnackbar.show();
            return;
        }

        this.productsLoading = true;
        this.productsLoadingFailed = false;
        if (!this.loadedProducts.isEmpty()) {
            // The int given to PendingItemRunnable differs per loader: 0 for id lists, 1 for
            // brands, 2 for categories and 3 for searches.
            this.productsRecycler.post(new PendingItemRunnable(this, 2));
        } else {
            showLoader();
        }

        this.categoryCall = ApiService2.create(0, false).getProductsByCategory(categoryId, offset, 100,
                sortingMode == null ? null : sortingMode);
        this.categoryCall.enqueue(new ProductListCallback(this, context, categoryId, offset, sortingMode, 0));
    }

    /**
     * Sends the ids, paging and filters as a JSON body instead of query parameters.
     */
    public final void loadProductsByIds(Context context, long[] ids, int offset, String sortingMode,
                                        Long categoryId, Boolean ignoreSort) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(rootCoordinator, ResourceStrings.getText(R.string.snackbar_no_connection),
                    -2);
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                    new FilteredProductsClickListener(this, context, ids, offset,
                            sortingMode, categoryId, ignoreSort, 0));
            errorSnackbar = snackbar;
            errorSnackbar.show();
            return;
        }

        this.productsLoading = true;
        this.productsLoadingFailed = false;
        if (!this.loadedProducts.isEmpty()) {
            this.productsRecycler.post(new PendingItemRunnable(this, 0));
        } else {
            showLoader();
        }

        // Example body for ids 3 and 7 at offset 0 with no category and no sorting:
        // {"ids":[3,7],"offset":0,"quantity":100}. org.json drops a key whose value is put as
        // null, so categoryid and sorting appear only when given.
        JSONObject object = new JSONObject();
        try {
            object.put("ids", new JSONArray(ids));
            object.put("offset", offset);
            object.put("quantity", 100);
            object.put("categoryid", categoryId == null ? null : categoryId);
            object.put("sorting", sortingMode != null ? sortingMode : null);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        String requestBodyJson = object.toString();

        Pattern pattern = PatternHolder.pattern;
        // The body is sent with the UTF-8 JSON media type.
        JsonRequestBody requestBody = RequestBodyFactory.create(requestBodyJson,
                MediaTypeUtil.parse("application/json; charset=utf-8"));

        this.idsCall = ApiService2.create(0, false).getProductsByIds(requestBody);
        // ListOwner is filled through its fields rather than a constructor and receives every
        // request argument, including ignoreSort, which onResume sets to TRUE for
        // BY_PRODUCTS_IDS_POST_SORTING.
        ListOwner callback = new ListOwner();
        callback.fragment = this;
        callback.context = context;
        callback.ids = ids;
        callback.offset = offset;
        callback.sortingMode = sortingMode;
        callback.categoryId = categoryId;
        callback.ignoreSort = ignoreSort;
        this.idsCall.enqueue(callback);
    }

    /**
     * Searches by text with optional brand, category and price filters, one page of up to 100
     * results per call.
     */
    public final void searchProducts(
            Context context,
            String searchInput,
            Long searchBrandId,
            Long searchCategoryId,
            Double[] priceRange,
            int offset,
            String sortingMode
    ) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(rootCoordinator, ResourceStrings.getText(R.string.snackbar_no_connection),
                    -2);
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry),
                    new PriceRangeClickListener(this, context, searchInput, searchBrandId,
                            searchCategoryId, priceRange, offset, sortingMode, 1));
            errorSnackbar = snackbar;
            errorSnackbar.show();
            return;
        }

        this.productsLoading = true;
        this.productsLoadingFailed = false;
        if (!this.loadedProducts.isEmpty()) {
            this.productsRecycler.post(new PendingItemRunnable(this, 3));
        } else {
            showLoader();
        }

        // Query values go as strings; the optional keys are added for non-null arguments alone.
        HashMap<String, String> map = new HashMap<>();
        map.put("input", searchInput);
        map.put("offset", String.valueOf(offset));
        map.put("quantity", String.valueOf(100));

        if (sortingMode != null) {
            map.put("sorting", sortingMode);
        }

        if (searchCategoryId != null) {
            map.put("categoryid", String.valueOf(searchCategoryId));
        }
        if (searchBrandId != null) {
            map.put("brandid", String.valueOf(searchBrandId));
        }

        // A price range counts only with exactly two entries: {10.0, 50.0} sends pricefrom=10.0
        // and priceto=50.0, while a one-entry array sends no price filter.
        if (priceRange != null && priceRange.length == 2) {
            map.put("pricefrom", String.valueOf(priceRange[0]));
            map.put("priceto", String.valueOf(priceRange[1]));
        }

        this.searchCall = ApiService2.create(0, false).searchProducts(map);
        // ItemListHolder is given the same search arguments and offset that went into the request.
        this.searchCall.enqueue(new ItemListHolder(this,
                context, searchInput, searchBrandId, searchCategoryId,
                priceRange, offset, sortingMode));
    }

    /**
     * Cancels each non-null ApiCall field. The product list calls also clear productsLoading and
     * productsLoadingFailed, so onResume's start tests can trigger a fresh load; the stock and
     * suggestion calls leave the flags alone. The fields keep their references after cancelling.
     */
    public final void cancelPendingRequests() {
        if (this.searchCall != null) {
            this.searchCall.cancel();
            this.productsLoading = false;
            this.productsLoadingFailed = false;
        }
        if (this.categoryCall != null) {
            this.categoryCall.cancel();
            this.productsLoading = false;
            this.productsLoadingFailed = false;
        }
        if (this.brandCall != null) {
            this.brandCall.cancel();
            this.productsLoading = false;
            this.productsLoadingFailed = false;
        }
        if (this.idsCall != null) {
            this.idsCall.cancel();
            this.productsLoading = false;
            this.productsLoadingFailed = false;
        }
        if (this.productStockCall != null) {
            this.productStockCall.cancel();
        }
        if (this.lookbookCall != null) {
            this.lookbookCall.cancel();
            this.productsLoading = false;
            this.productsLoadingFailed = false;
        }
        if (this.suggestionCall != null) {
            this.suggestionCall.cancel();
        }
    }

    /**
     * Steps back up the category path and loads the category it lands on; onEdit calls it with
     * more than one history entry and under SEARCH_10_OVERVIEW, where searchHeaderController
     * exists.
     */
    public final void navigateUpCategory() {
        if (!categoryHistory.isEmpty()) {
            // Removes one entry per test, the empty body leaving the work to the condition:
            // removal goes on while the removed category had no subcategory list, more than one
            // entry is left and the entry f_2.n(1, ...) gives also has none. The size > 1 test
            // after each removal leaves at least one entry.
            while (categoryHistory.remove(categoryHistory.size() - 1).getSubCategories() == null
                    && categoryHistory.size() > 1
                    && ((CatalogData.Category) f_2.n(1, categoryHistory)).getSubCategories() == null) {
            }

            ((MainActivity) this.host).categoryHistoryIds = categoryHistory;

            // openCategory resets the page and loads that category from offset 0; it does not
            // change categoryHistory.
            openCategory(((CatalogData.Category) f_2.n(1, categoryHistory)).getId());

            // The subcategory row follows the history: with a list found it is refilled for the
            // new category, otherwise hidden.
            ArrayList<CatalogData.Category> categories = findSubCategories();
            if (categories != null) {
                searchHeaderController.updateItems(((CatalogData.Category) f_2.n(1, categoryHistory)).getId(),
                        categories);
                return;
            }
            searchHeaderController.rowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the list to another overview layout; unless force is true, choosing the current one
     * does nothing. onCreateView forces it once so the layout manager is set up at start.
     */
    public final void applyPreviewType(StartupConfig.ListingConfig.OverviewView overviewView, Context context, boolean force) {
        if (this.productsPreviewType == overviewView && !force) {
            return;
        }

        this.productsPreviewType = overviewView;

        // Button i is highlighted when the view at index i of the available overview views equals
        // the new one. Example: available {OVERVIEW_1_ROW_1, OVERVIEW_2_ROW_1} and new view
        // OVERVIEW_2_ROW_1 give button 2 the rect_shape background and clear the rest, including
        // buttons past the available count.
        ArrayList<ImageButton> buttonList = new ArrayList<>();
        buttonList.add(this.viewSelectionButton1);
        buttonList.add(this.viewSelectionButton2);
        buttonList.add(this.viewSelectionButton3);
        buttonList.add(this.viewSelectionButton4);
        buttonList.add(this.viewSelectionButton5);
        buttonList.add(this.viewSelectionButton6);
        buttonList.add(this.viewSelectionButton7);

        for (int i = 0; i < buttonList.size(); i++) {
            if (StoreConfig.getAvailableOverviewViews().length > i && overviewView == StoreConfig.getAvailableOverviewViews()[i]) {
                ((ImageView) buttonList.get(i)).setBackgroundResource(R.drawable.rect_shape);
            } else {
                ((ImageView) buttonList.get(i)).setBackgroundResource(0);
            }
        }

        // The adapter's row type is updated and the adapter set again so its rows are bound in the
        // new layout; item animations are turned off.
        OverviewAdapter adapter = this.productsAdapter;
        adapter.rowType = this.productsPreviewType;
        this.productsRecycler.setAdapter(adapter);
        this.productsRecycler.setItemAnimator(null);
        DividerStyle style2 = null;
        // Old dividers are removed one at a time from index 0 until none remain, so switching
        // layouts does not stack decorations.
        while (this.productsRecycler.getItemDecorationCount() > 0) {
            this.productsRecycler.removeItemDecorationAt(0);
        }

        // Image-left and single-row types get a linear setup through ErrorLogger.setupList(1,
        // ...), the multi-column types get a grid; a type outside both groups keeps the current
        // layout manager and gets no divider.
        switch (overviewView) {
            case OVERVIEW_IMAGELEFT_1:
            case OVERVIEW_IMAGELEFT_2:
            case OVERVIEW_IMAGELEFT_3:
            case OVERVIEW_IMAGELEFT_4:
            case OVERVIEW_IMAGELEFT_5:
            case OVERVIEW_1_ROW_1:
            case OVERVIEW_1_ROW_2: {
                ErrorLogger.setupList(1, this.productsRecycler);
                switch (this.productsPreviewType) {
                    case OVERVIEW_IMAGELEFT_1:
                    case OVERVIEW_IMAGELEFT_2:
                    case OVERVIEW_IMAGELEFT_3:
                    case OVERVIEW_IMAGELEFT_4:
                    case OVERVIEW_IMAGELEFT_5:
                    case OVERVIEW_1_ROW_1:
                    case OVERVIEW_1_ROW_2:
                    case OVERVIEW_2_ROW_3:
                    case OVERVIEW_2_ROW_4:
                    case OVERVIEW_2_ROW_6:
                    case OVERVIEW_2_ROW_7:
                    case OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4:
                    case OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7:
                    case OVERVIEW_2_ROW_10:
                    case OVERVIEW_2_ROW_11:
                    case OVERVIEW_2_ROW_13:
                    case OVERVIEW_2_ROW_D1:
                        style2 = DividerStyle.DEFAULT;
                        break;
                    case OVERVIEW_S_ROW_1:
                    case OVERVIEW_2_ROW_1:
                    case OVERVIEW_2_ROW_2:
                    case OVERVIEW_2_ROW_5:
                    case OVERVIEW_3_ROW_1:
                    case OVERVIEW_3_ROW_2:
                        style2 = DividerStyle.DIVIDER_1;
                        break;
                    default:
                        break;
                }

                if (style2 != null) {
                    // The divider uses the style's colour and passes its size for both size
                    // arguments.
                    this.productsRecycler.addItemDecoration(new DividerDecoration(context, style2.color, style2.size, style2.size));
                }
                break;
            }
            case OVERVIEW_S_ROW_1:
            case OVERVIEW_2_ROW_1:
            case OVERVIEW_2_ROW_2:
            case OVERVIEW_2_ROW_3:
            case OVERVIEW_2_ROW_4:
            case OVERVIEW_2_ROW_5:
            case OVERVIEW_2_ROW_6:
            case OVERVIEW_2_ROW_7:
            case OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4:
            case OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7:
            case OVERVIEW_2_ROW_10:
            case OVERVIEW_2_ROW_11:
            case OVERVIEW_2_ROW_13:
            case OVERVIEW_2_ROW_D1:
            case OVERVIEW_3_ROW_1:
            case OVERVIEW_3_ROW_2: {
                // The span count comes from the preview type, and OverviewSpanLookup, built with
                // the fragment, sets the span of each position.
                GridLayoutManager layoutManager = new GridLayoutManager(this.productsRecycler.getContext(), this.productsPreviewType.spanCount());
                layoutManager.setSpanSizeLookup(new OverviewSpanLookup(this));

                this.productsRecycler.setLayoutManager(layoutManager);

                // In the grid branch S_ROW_1, 2_ROW_1, 2_ROW_2, 2_ROW_5 and the 3-row types get
                // DIVIDER_1, while the other listed 2-row types get DEFAULT.
                switch (this.productsPreviewType) {
                    case OVERVIEW_IMAGELEFT_1:
                    case OVERVIEW_IMAGELEFT_2:
                    case OVERVIEW_IMAGELEFT_3:
                    case OVERVIEW_IMAGELEFT_4:
                    case OVERVIEW_IMAGELEFT_5:
                    case OVERVIEW_1_ROW_1:
                    case OVERVIEW_1_ROW_2:
                    case OVERVIEW_2_ROW_3:
                    case OVERVIEW_2_ROW_4:
                    case OVERVIEW_2_ROW_6:
                    case OVERVIEW_2_ROW_7:
                    case OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4:
                    case OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7:
                    case OVERVIEW_2_ROW_10:
                    case OVERVIEW_2_ROW_11:
                    case OVERVIEW_2_ROW_13:
                    case OVERVIEW_2_ROW_D1:
                        style2 = DividerStyle.DEFAULT;
                        break;
                    case OVERVIEW_S_ROW_1:
                    case OVERVIEW_2_ROW_1:
                    case OVERVIEW_2_ROW_2:
                    case OVERVIEW_2_ROW_5:
                    case OVERVIEW_3_ROW_1:
                    case OVERVIEW_3_ROW_2:
                        style2 = DividerStyle.DIVIDER_1;
                        break;
                    default:
                        break;
                }

                if (style2 != null) {
                    this.productsRecycler.addItemDecoration(new DividerDecoration(context, style2.color, style2.size, style2.size));
                }
                break;
            }
            default:
                break;
        }

        // The loader animation is rebuilt for the new type and recycler so showLoader animates the
        // current layout.
        this.loaderAnimation = OverviewAdapter.createAnimation(this.productsPreviewType, this.productsRecycler);
    }

    /**
     * Replaces the page with a category listing loaded from offset 0.
     */
    public final void openCategory(long selectedCategoryId) {
        // Snackbars and calls of the old page go first; cancelling also clears productsLoading,
        // which loadCategoryProducts then sets again for the new request.
        dismissPendingDialogs();

        cancelPendingRequests();

        AppCache.clearFilterCache();

        // The paging fields return to their start values and the list is emptied in place, so the
        // adapter, holding the same list, sees it empty before its d() is called.
        totalItemsCount = null;
        loadedProductsSize = 0;
        loadedProducts.clear();
        productsAdapter.d();

        productsLoadingOffset = 0;
        productsLoading = false;
        productsLoadingFailed = false;
        productsListFinished = false;
        toolbarTitle = null;
        // productsIds goes null together with the switch to BY_CATEGORY_ID, which keeps onResume
        // out of the id branches that read its length.
        productsIds = null;
        firebaseViewEventSent = false;
        productsLoadingType = ProductListSource.BY_CATEGORY_ID;
        this.selectedCategoryId = selectedCategoryId;

        // A null title and a null count clear the toolbar title and the count display.
        updateSearchTitle(null);
        updateItemCount(totalItemsCount);
        loadCategoryProducts(getContext(), this.selectedCategoryId,
                productsLoadingOffset, productsSortingType);

        // The host gets the new id and source so its own navigation state matches this page.
        MainActivity activity = (MainActivity) this.host;
        activity.selectedCategoryId = this.selectedCategoryId;
        activity.productsLoadingType = this.productsLoadingType;
    }

    /**
     * Toggles between the "no products found" text and the list; onResume calls it with true for
     * an empty id list and with false before requesting ids.
     */
    public final void setEmptyState(boolean enableEmptyView) {
        if (enableEmptyView) {
            this.emptyText.setText(ResourceStrings.getText(R.string.no_products_found));
            this.productsRecycler.setVisibility(View.GONE);
            this.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyText.setVisibility(View.GONE);
        this.productsRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the subcategories of the deepest history entry with a non-empty list, or null when
     * none has one or the history is empty. Example: [Women (with subcategories), Shoes (with
     * subcategories), Boots (none)] returns Shoes' subcategories.
     */
    public final ArrayList<CatalogData.Category> findSubCategories() {
        // Try from the last added
        for (int i = categoryHistory.size() - 1; i >= 0; i--) {
            if (categoryHistory.get(i).getSubCategories() != null
                    && !categoryHistory.get(i).getSubCategories().isEmpty()) {
                return categoryHistory.get(i).getSubCategories();
            }
        }

        return null;
    }

    /**
     * Closes the dialog if showing and the four kept snackbars; the fields stay set, so a later
     * call dismisses them again.
     */
    public final void dismissPendingDialogs() {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
        MessageBar errorHandle = this.errorSnackbar;
        if (errorHandle != null) {
            errorHandle.dismiss();
        }
        MessageBar retryHandle = this.retrySnackbar;
        if (retryHandle != null) {
            retryHandle.dismiss();
        }
        MessageBar cartHandle = this.cartSnackbar;
        if (cartHandle != null) {
            cartHandle.dismiss();
        }
        MessageBar infoHandle = this.infoSnackbar;
        if (infoHandle != null) {
            infoHandle.dismiss();
        }
    }

    /**
     * Offers the text to a chooser of apps that accept plain text, with FLAG_ACTIVITY_NEW_TASK
     * added on the send intent.
     */
    public final void shareText(String shareBody) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sharingIntent, ResourceStrings.getText(R.string.share_with)));
    }

    /**
     * Counterpart of hideLoader, chosen by the same loader style setting.
     */
    public final void showLoader() {
        // LOADER_3 starts the shimmer and the loader animation if idle and hides the app bar and
        // the description sheet, which hideLoader brings back.
        if (AppCache.getStartupSettings().getOverviewPage().getLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_3) {
            Animator2 shimmer = loadingShimmer;
            if (!shimmer.running) {
                shimmer.start();
            }
            if (!loaderAnimation.isRunning()) {
                loaderAnimation.start();
            }
            appBar.setVisibility(View.GONE);
            bottomSheet.setVisibility(View.GONE);
            return;
        }
        // LOADER_1 hides the list, the empty text and the progress view, leaving no indicator on
        // screen.
        if (AppCache.getStartupSettings().getOverviewPage().getLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_1) {
            productsRecycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            return;
        }
        // Other styles replace the list and the empty text with the progress view, but only when
        // it exists and is not visible yet.
        if (this.progressView != null && this.progressView.getVisibility() != View.VISIBLE) {
            this.productsRecycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            this.progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the total on the toolbar and on the sort/filter section when a count is known and the
     * overview settings ask for it; otherwise clears the toolbar subtitle and the section's count.
     */
    public final void updateItemCount(Integer newTotalItemCount) {
        if (newTotalItemCount != null && AppCache.getStartupSettings().getOverviewPage().isShowNumberOfItems()) {
            if (this.topBarController != null) {
                this.topBarController.setItemCount(newTotalItemCount);
            }

            if (sortFilterController != null) {
                this.sortFilterController.updateCount(newTotalItemCount);
            }
        } else {
            if (this.topBarController != null) {
                this.topBarController.setSubtitle(null);
            }

            if (sortFilterController != null) {
                this.sortFilterController.updateCount(null);
            }
        }
    }

    /**
     * A null or blank title such as "  " clears the toolbar title and hides the bold label with
     * INVISIBLE, which keeps its space in the layout.
     */
    public final void updateSearchTitle(String searchTitle) {
        if (searchTitle != null && !searchTitle.trim().isEmpty()) {
            if (this.topBarController != null) {
                this.topBarController.setTitle(searchTitle);
            }
            if (sortFilterController != null) {
                if (sortFilterController.boldLabel != null) {
                    sortFilterController.boldLabel.setText(searchTitle);
                    sortFilterController.boldLabel.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (this.topBarController != null) {
                this.topBarController.setTitle(null);
            }
            if (sortFilterController != null) {
                if (sortFilterController.boldLabel != null) {
                    sortFilterController.boldLabel.setText("");
                    sortFilterController.boldLabel.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Stores the activity as the host; a different activity type is reported to Crashlytics
        // and rethrown as a ClassCastException naming the activity.
        try {
            host = (MainActivity) requireActivity();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(requireActivity().toString()
                    + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved bundle takes precedence over the arguments; the arguments are read on a first
        // creation alone.
        if (savedInstanceState != null) {
            openedItemPosition = savedInstanceState.getInt(INSTANCE_STATE_VISIBLE_OPENED_ITEM_ADAPTER_POSITION);
            productWasOpened = new AtomicBoolean(savedInstanceState.getBoolean(INSTANCE_STATE_VISIBLE_IS_PRODUCT_WAS_OPENED));
            postponedTransitionStarted = new AtomicBoolean(savedInstanceState.getBoolean(INSTANCE_STATE_VISIBLE_POSTPONED_ENTER_TRANSITION_STARTED));
            // -1 is the stored marker for an unknown total and becomes null again.
            totalItemsCount = savedInstanceState.getInt(INSTANCE_STATE_VISIBLE_ITEMS_COUNT) == -1 ? null : Integer.valueOf(savedInstanceState.getInt(INSTANCE_STATE_VISIBLE_ITEMS_COUNT));
            loadedProductsSize = savedInstanceState.getInt(INSTANCE_STATE_VISIBLE_PRODUCTS_LIST_SIZE);
            // The bundle holds a key string; the product list itself is fetched from Preferences
            // under it.
            loadedProducts = Preferences.getArrayList(savedInstanceState.getString(INSTANCE_STATE_VISIBLE_PRODUCTS_LIST), Product.CREATOR,
                    true, null);
            productsLoadingOffset = savedInstanceState.getInt(INSTANCE_STATE_VISIBLE_PRODUCTS_LOADING_OFFSET);
            productsLoading = savedInstanceState.getBoolean(INSTANCE_STATE_VISIBLE_IS_PRODUCTS_LOADING);
            productsLoadingFailed = savedInstanceState.getBoolean(INSTANCE_STATE_VISIBLE_IS_PRODUCTS_LOADING_FAILED);
            productsListFinished = savedInstanceState.getBoolean(INSTANCE_STATE_VISIBLE_IS_PRODUCTS_LIST_FINISHED);

            productsPreviewType = (StartupConfig.ListingConfig.OverviewView) savedInstanceState.getSerializable(ARGUMENT_VISIBLE_PRODUCTS_PREVIEW_TYPE);
            productsSortingType = savedInstanceState.getString(ARGUMENT_VISIBLE_PRODUCTS_SORTING_TYPE);
            productsLoadingType = (ProductListSource) savedInstanceState.getSerializable(ARGUMENT_VISIBLE_PRODUCTS_LOADING_TYPE);
            pageType = (SearchMode) savedInstanceState.getSerializable(ARGUMENT_VISIBLE_PRODUCTS_PAGE_TYPE);
            toolbarTitle = savedInstanceState.getString("toolbarTitleString");
            searchInput = savedInstanceState.getString(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_INPUT);
            searchPrice = savedInstanceState.getDoubleArray(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_PRICE);
            searchBrandId = savedInstanceState.getLong(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_BRAND_ID);
            searchCategoryId = savedInstanceState.getLong(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_CATEGORY_ID);
            selectedNavDrawerId = savedInstanceState.getLong(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_NAV_DRAWER_ID);
            selectedCategoryId = savedInstanceState.getLong(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_CATEGORY_ID);
            selectedBrandId = savedInstanceState.getLong(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_BRAND_ID);
            selectedLookbookId = savedInstanceState.getLong(ARGUMENT_VISIBLE_PRODUCTS_LOOKBOOK_ID);
            categoryHistory = Preferences.getArrayList(savedInstanceState.getString(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_CATEGORIES_HISTORY),
                    CatalogData.Category.CREATOR, true, null);
            loadedBrandName = savedInstanceState.getString(INSTANCE_STATE_BRAND_NAME);
            productsIds = savedInstanceState.getLongArray(INSTANCE_STATE_PRODUCTS_IDS);
            forceHideSortFilter = savedInstanceState.getBoolean(ARGUMENT_VISIBLE_FORCE_HIDE_SORT_FILTER);
            useAlternativeNavigation = savedInstanceState.getBoolean(ARGUMENT_VISIBLE_USE_ALTERNATIVE_NAVIGATION);
            firebaseViewEventSent = savedInstanceState.getBoolean(INSTANCE_STATE_VISIBLE_FIREBASE_VIEW_EVENT_SENT);
        } else {
            Bundle arguments = getArguments();
            // Arguments are required on a first creation; without them the fragment throws
            // IllegalArgumentException.
            if (arguments == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            productsPreviewType = (StartupConfig.ListingConfig.OverviewView) arguments.getSerializable(ARGUMENT_VISIBLE_PRODUCTS_PREVIEW_TYPE);
            productsSortingType = arguments.getString(ARGUMENT_VISIBLE_PRODUCTS_SORTING_TYPE);
            productsLoadingType = (ProductListSource) arguments.getSerializable(ARGUMENT_VISIBLE_PRODUCTS_LOADING_TYPE);
            pageType = (SearchMode) arguments.getSerializable(ARGUMENT_VISIBLE_PRODUCTS_PAGE_TYPE);
            toolbarTitle = arguments.getString(ARGUMENT_VISIBLE_PRODUCTS_TOOLBAR_TITLE);
            searchInput = arguments.getString(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_INPUT);
            searchPrice = arguments.getDoubleArray(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_PRICE);
            // Missing ids default to -1, the unset marker used by the rest of the page.
            searchBrandId = arguments.getLong(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_BRAND_ID, -1L);
            searchCategoryId = arguments.getLong(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_CATEGORY_ID, -1L);
            selectedNavDrawerId = arguments.getLong(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_NAV_DRAWER_ID, -1L);
            selectedCategoryId = arguments.getLong(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_CATEGORY_ID, -1L);
            categoryHistory = Preferences.getArrayList(arguments.getString("selectedCategoriesIdsHistoryUuid"), CatalogData.Category.CREATOR, true, null);
            // A passed history is kept when non-empty and the entry f_2.n(1, ...) gives has
            // selectedCategoryId; otherwise, or when none was passed, the path is rebuilt from the
            // cached category tree by CategoryUtils.findCategoryPath.
            if (categoryHistory == null) {
                categoryHistory = new ArrayList<>(CategoryUtils.findCategoryPath(selectedCategoryId, AppCache.getProductCategories()));
            } else if (categoryHistory.isEmpty() || ((CatalogData.Category) f_2.n(1, categoryHistory)).getId() != selectedCategoryId) {
                categoryHistory.clear();
                categoryHistory.addAll(new ArrayList<>(CategoryUtils.findCategoryPath(selectedCategoryId, AppCache.getProductCategories())));
            }
            selectedBrandId = arguments.getLong(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_BRAND_ID, -1L);
            selectedLookbookId = arguments.getLong(ARGUMENT_VISIBLE_PRODUCTS_LOOKBOOK_ID, -1L);
            productsIds = arguments.getLongArray(ARGUMENT_VISIBLE_PRODUCTS_IDS);
            forceHideSortFilter = arguments.getBoolean(ARGUMENT_VISIBLE_FORCE_HIDE_SORT_FILTER, false);
            useAlternativeNavigation = arguments.getBoolean(ARGUMENT_VISIBLE_USE_ALTERNATIVE_NAVIGATION, false);
        }
    }

    /**
     * Builds the view in a fixed order: host state first, then the layout and its section
     * controllers, then the adapter and preview type, then the listeners; applyPreviewType needs
     * productsRecycler and productsAdapter, so it runs after both are set.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Configure the host activity's toolbar, navigation state and drawer menu for this page
        MainActivity activity = (MainActivity) this.host;
        // The navigation button is shown for a special top bar style, otherwise only when a bottom
        // navigation exists and has a MENU destination.
        boolean hasNavigationButton = ToolbarViewHolder.isSpecialType(AppCache.getStartupSettings().getNavigation().getTopBarOverviewPage());
        boolean showNavigationButton;
        if (!hasNavigationButton) {
            BottomNavigationBinder tabBarController = activity.bottomNavigation;
            showNavigationButton = tabBarController != null && tabBarController.hasDestination(TabBarItem.TabDestination.MENU);
        } else {
            showNavigationButton = true;
        }
        activity.setNavigationButtonVisible(showNavigationButton);
        activity.setToolbarVisible(true);
        // The host is given the page's ids, history and search parameters; categoryHistoryIds
        // points at this fragment's own list.
        activity.selectedCategoryId = selectedCategoryId;
        activity.selectedBrandId = selectedBrandId;
        activity.categoryHistoryIds = categoryHistory;
        activity.loadedBrandName = loadedBrandName;
        activity.searchInput = searchInput;
        activity.searchPrice = searchPrice;
        activity.searchBrandId = searchBrandId;
        activity.searchCategoryId = searchCategoryId;
        activity.useAlternativeNavigation = useAlternativeNavigation;
        // The drawer controller gets MenuController.copyMenuStack of the host's stack; unless the
        // menu is a single list, its adapter is refilled from the top of that stack with the
        // controller's category id and menu type.
        Stack menuStack = activity.menuStack;
        if (menuStack != null) {
            MenuController drawerController = activity.drawerController;
            drawerController.menuStack = MenuController.copyMenuStack(menuStack);
            if (!MenuController.isSingleListMenu()) {
                AbstractCollection drawerStack = drawerController.menuStack;
                if (drawerStack != null && !drawerStack.isEmpty()) {
                    ((MenuAdapter) drawerController.getRecyclerView(true).getAdapter()).setItems(
                            (List) drawerController.menuStack.peek(), drawerController.categoryId,
                            drawerController.menuType);
                }
            }
        }
        // The bottom bar item is selected by index 2 and the drawer item by the id passed in the
        // arguments.
        activity.selectBottomBarItem(2);
        activity.selectNavDrawerItem(selectedNavDrawerId, null);
        activity.setCustomToolbarTitle(null);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_products, container, false);

        // Replaced on each view creation, so the flag restored in onCreate does not carry into a
        // new view.
        postponedTransitionStarted = new AtomicBoolean();

        Context context = inflater.getContext();

        // A new cart helper per view; its counts also seed the toolbar badges.
        cartManager = new ProductDatabaseHelper(context);
        // The toolbar takes the wishlist count in its spacing field and the cart quantity in its
        // padding field, with columnCount 5; the fragment is the click listener and
        // DynamicLinkShareAction the long-click listener.
        ProfileViewState topBarState = new ProfileViewState();
        topBarState.container = (ViewGroup) view.findViewById(R.id.toolbar_container);
        topBarState.layoutType = AppCache.getStartupSettings().getNavigation().getTopBarOverviewPage();
        topBarState.columnCount = 5;
        topBarState.spacing = cartManager.getWishlistCount();
        topBarState.padding = cartManager.getShoppingCartQuantity();
        topBarState.clickListener = this;
        topBarState.longClickListener = new DynamicLinkShareAction(this);
        topBarController = new ToolbarViewHolder(topBarState);

        StartupConfig.HeaderSettings headerStyles = AppCache.getStartupSettings().getHeaderStyles();
        // A page header is built when the overview header style exists, custom header content is
        // configured and the style names a page header; the builder is not kept after build().
        if ((headerStyles.getOverview() != null && AppCache.getStartupCustomContent().getHeaderStyleOverviewPageHeader() != null
                ? headerStyles.getOverview().getPageHeader() : null) != null) {
            SectionBuilder sectionState = new SectionBuilder();
            sectionState.container = (ViewGroup) view.findViewById(R.id.header_container);
            StartupConfig.HeaderSettings currentHeaderStyles = AppCache.getStartupSettings().getHeaderStyles();
            sectionState.headerType = currentHeaderStyles.getOverview() != null && AppCache.getStartupCustomContent().getHeaderStyleOverviewPageHeader() != null
                    ? currentHeaderStyles.getOverview().getPageHeader() : null;
            sectionState.spacing = 2;
            sectionState.listener = new StartupDataListener(this);
            sectionState.itemConfig = AppCache.getStartupCustomContent().getHeaderStyleOverviewPageHeader();
            sectionState.build();
        }

        // The search section exists for search types other than SEARCH_1; its fields are first
        // reset and then set to the real container, type, position 2 and four
        // DynamicLinkShareAction listeners.
        if (StoreConfig.getOverviewSearchType() != StartupConfig.StyleSettings2.SearchType.SEARCH_1) {
            FormSection sectionState = new FormSection();
            sectionState.container = null;
            sectionState.layoutType = StartupConfig.StyleSettings2.SearchType.SEARCH_1;
            sectionState.position = 0;
            sectionState.primaryText = null;
            sectionState.secondaryText = null;
            sectionState.hintText = null;
            sectionState.errorText = null;
            sectionState.container = (ViewGroup) view.findViewById(R.id.customSearchContainer);
            sectionState.layoutType = StoreConfig.getOverviewSearchType();
            sectionState.position = 2;
            sectionState.primaryText = new DynamicLinkShareAction(this);
            sectionState.secondaryText = new DynamicLinkShareAction(this);
            sectionState.hintText = new DynamicLinkShareAction(this);
            sectionState.errorText = new DynamicLinkShareAction(this);
            searchHeaderController = new StartupSectionView(sectionState);

            // The subcategory row is hidden for lookbooks; with SEARCH_10_OVERVIEW it shows the
            // nearest subcategories for category-based sources with a history and is hidden
            // otherwise; other search types keep the row as built.
            if (productsLoadingType == ProductListSource.BY_LOOKBOOK_ID) {
                searchHeaderController.rowLayout.setVisibility(View.GONE);
            } else if (StoreConfig.getOverviewSearchType() == StartupConfig.StyleSettings2.SearchType.SEARCH_10_OVERVIEW) {
                if (!categoryHistory.isEmpty() && (productsLoadingType == ProductListSource.BY_CATEGORY_ID || productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_WITH_CATEGORY)) {
                    ArrayList<CatalogData.Category> subcategories = findSubCategories();

                    if (subcategories != null) {
                        searchHeaderController.updateItems(this.selectedCategoryId, subcategories
                        );
                        searchHeaderController.rowLayout.setVisibility(View.VISIBLE);
                    } else {
                        searchHeaderController.rowLayout.setVisibility(View.GONE);
                    }
                } else {
                    searchHeaderController.rowLayout.setVisibility(View.GONE);
                }
            }
        }

        // The sort/filter section exists for styles other than SORTFILTER_1 and receives
        // forceHideSortFilter as its selected value.
        if (StoreConfig.getOverviewSortFilter() != StartupConfig.ListingConfig.SortFilter.SORTFILTER_1) {
            RowHolder sectionState = new RowHolder();
            sectionState.container = null;
            sectionState.secondaryContainer = null;
            sectionState.type = StartupConfig.ListingConfig.SortFilter.SORTFILTER_1;
            sectionState.item = null;
            sectionState.selected = false;
            sectionState.container = (ViewGroup) view.findViewById(R.id.container_1);
            sectionState.secondaryContainer = (ViewGroup) view.findViewById(R.id.container_2);
            sectionState.type = StoreConfig.getOverviewSortFilter();
            sectionState.item = new MainNavigator(this);
            sectionState.selected = forceHideSortFilter;
            sortFilterController = new ProfileSectionHolder(sectionState);
        }

        // Snackbars attach to the activity's coordinator, looked up on the activity rather than in
        // this fragment's view.
        this.rootCoordinator = (CoordinatorLayout) requireActivity().findViewById(R.id.coordinator);
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.groupRoot);
        this.contentCoordinator = (CoordinatorLayout) view.findViewById(R.id.coordinator_layout);
        this.appBar = (AppBarLayout) view.findViewById(R.id.appBar);
        this.topDivider = view.findViewById(R.id.viewTopDivider);
        this.viewSelectionLayout = (RelativeLayout) view.findViewById(R.id.viewSelectionLayout);
        this.viewSelectionButtons = (LinearLayout) view.findViewById(R.id.viewSelectionButtons);
        this.viewSelectionButton1 = (ImageButton) view.findViewById(R.id.viewSelectionButton1);
        this.viewSelectionButton2 = (ImageButton) view.findViewById(R.id.viewSelectionButton2);
        this.viewSelectionButton3 = (ImageButton) view.findViewById(R.id.viewSelectionButton3);
        this.viewSelectionButton4 = (ImageButton) view.findViewById(R.id.viewSelectionButton4);
        this.viewSelectionButton5 = (ImageButton) view.findViewById(R.id.viewSelectionButton5);
        this.viewSelectionButton6 = (ImageButton) view.findViewById(R.id.viewSelectionButton6);
        this.viewSelectionButton7 = (ImageButton) view.findViewById(R.id.viewSelectionButton7);
        this.bottomDivider = view.findViewById(R.id.viewBottomDivider);
        this.productsRecycler = (RecyclerView) view.findViewById(R.id.recyclerViewProductsList);
        this.bottomSheet = (LinearLayout) view.findViewById(R.id.bottomSheet);
        this.backToTopButton = (ImageButton) view.findViewById(R.id.backToTopButton);
        this.descriptionWebView = (WebView) view.findViewById(R.id.descriptionWebView);
        this.emptyText = (TextView) view.findViewById(R.id.emptyTextProductsList);
        this.progressContainer = (LinearLayout) view.findViewById(R.id.progressContainer);
        this.progressView = (ApptonizeCircularProgressIndicator) view.findViewById(R.id.progressView);

        Context context1 = inflater.getContext();
        this.rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context1));
        this.viewSelectionLayout.setBackgroundColor(AppCache.getStartupSettings().getLayout().getViewSelectionColorInt(context1));

        // Places the view selection buttons at the start, in the centre, or just before
        // container_2, according to the configured view selection.
        switch (AppCache.getStartupSettings().getOverviewPage().getViewSelection()) {
            case VIEW_1: {
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                params1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                this.viewSelectionButtons.setLayoutParams(params1);
                break;
            }
            case VIEW_2: {
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                this.viewSelectionButtons.setLayoutParams(params2);
                break;
            }
            case VIEW_3: {
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params3.addRule(RelativeLayout.START_OF, R.id.container_2);
                params3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                this.viewSelectionButtons.setLayoutParams(params3);
                break;
            }
            default:
                break;
        }

        // The buttons are hidden when at most one overview view is available or the page shows a
        // lookbook. Otherwise button i shows the icon of the i-th available view and the rest are
        // GONE: with three available views, buttons 1 to 3 show and 4 to 7 hide.
        if (StoreConfig.getAvailableOverviewViews().length <= 1 || productsLoadingType == ProductListSource.BY_LOOKBOOK_ID) {
            this.viewSelectionButtons.setVisibility(View.GONE);
        } else {
            this.viewSelectionButtons.setVisibility(View.VISIBLE);

            CountingArrayList viewSelectionButtons = new CountingArrayList();
            viewSelectionButtons.add(this.viewSelectionButton1);
            viewSelectionButtons.add(this.viewSelectionButton2);
            viewSelectionButtons.add(this.viewSelectionButton3);
            viewSelectionButtons.add(this.viewSelectionButton4);
            viewSelectionButtons.add(this.viewSelectionButton5);
            viewSelectionButtons.add(this.viewSelectionButton6);
            viewSelectionButtons.add(this.viewSelectionButton7);

            for (int i = 0; i < viewSelectionButtons.size(); i++) {
                if (StoreConfig.getAvailableOverviewViews().length > i) {
                    ((ImageView) viewSelectionButtons.get(i)).setVisibility(View.VISIBLE);
                    ImageView button = (ImageView) viewSelectionButtons.get(i);
                    int iconResource;
                    // The icon is chosen by layout family rather than exact view, so the listed
                    // two-column variants share one icon; -1 is passed for an unlisted view.
                    switch (StoreConfig.getAvailableOverviewViews()[i]) {
                        case OVERVIEW_S_ROW_1:
                            iconResource = 2131231787;
                            break;
                        case OVERVIEW_IMAGELEFT_1:
                        case OVERVIEW_IMAGELEFT_2:
                        case OVERVIEW_IMAGELEFT_3:
                        case OVERVIEW_IMAGELEFT_4:
                        case OVERVIEW_IMAGELEFT_5:
                            iconResource = 2131231788;
                            break;
                        case OVERVIEW_1_ROW_1:
                        case OVERVIEW_1_ROW_2:
                            iconResource = 2131231789;
                            break;
                        case OVERVIEW_2_ROW_1:
                        case OVERVIEW_2_ROW_2:
                        case OVERVIEW_2_ROW_3:
                        case OVERVIEW_2_ROW_4:
                        case OVERVIEW_2_ROW_5:
                        case OVERVIEW_2_ROW_6:
                        case OVERVIEW_2_ROW_7:
                        case OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4:
                        case OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7:
                        case OVERVIEW_2_ROW_10:
                        case OVERVIEW_2_ROW_11:
                        case OVERVIEW_2_ROW_13:
                        case OVERVIEW_2_ROW_D1:
                            iconResource = 2131231790;
                            break;
                        case OVERVIEW_3_ROW_1:
                        case OVERVIEW_3_ROW_2:
                            iconResource = 2131231791;
                            break;
                        default:
                            iconResource = -1;
                            break;
                    }
                    button.setImageResource(iconResource);
                } else {
                    ((ImageView) viewSelectionButtons.get(i)).setVisibility(View.GONE);
                }
            }
        }

        // Stays false in this method, so the adapter's hasLocalLookbook depends on the lookbook
        // source alone.
        boolean showLookbookOverviewContent = false;

        // forceHideSortFilter removes the top divider and keeps the view selection bar when
        // several views exist outside a lookbook. With one view or a lookbook the bar stays for
        // SORTFILTER_5 and is hidden otherwise; in the remaining case the bar is shown and the
        // divider appears unless the style is SORTFILTER_1.
        if (forceHideSortFilter) {
            this.topDivider.setVisibility(View.GONE);
            this.viewSelectionLayout.setVisibility(StoreConfig.getAvailableOverviewViews().length <= 1 || productsLoadingType == ProductListSource.BY_LOOKBOOK_ID ? View.GONE : View.VISIBLE);
        } else if (StoreConfig.getAvailableOverviewViews().length <= 1 || productsLoadingType == ProductListSource.BY_LOOKBOOK_ID ) {
            if (StoreConfig.getOverviewSortFilter() != StartupConfig.ListingConfig.SortFilter.SORTFILTER_5) {
                this.topDivider.setVisibility(View.GONE);
                this.viewSelectionLayout.setVisibility(View.GONE);

                // Under SEARCH_10_OVERVIEW the search row loses its bottom padding;
                // searchHeaderController is built for that search type, so it is not null here.
                if (StoreConfig.getOverviewSearchType() == StartupConfig.StyleSettings2.SearchType.SEARCH_10_OVERVIEW && StoreConfig.getOverviewSortFilter() != StartupConfig.ListingConfig.SortFilter.SORTFILTER_5) {
                    searchHeaderController.rowLayout.setPaddingRelative(
                            searchHeaderController.rowLayout.getPaddingLeft(),
                            searchHeaderController.rowLayout.getPaddingTop(),
                            searchHeaderController.rowLayout.getPaddingRight(),
                            0
                    );
                }
            } else {
                this.topDivider.setVisibility(
                        StoreConfig.getOverviewSortFilter() != StartupConfig.ListingConfig.SortFilter.SORTFILTER_1 ? View.VISIBLE : View.GONE
                );
                this.viewSelectionLayout.setVisibility(View.VISIBLE);

                if (StoreConfig.getOverviewSearchType() == StartupConfig.StyleSettings2.SearchType.SEARCH_10_OVERVIEW && StoreConfig.getOverviewSortFilter() != StartupConfig.ListingConfig.SortFilter.SORTFILTER_5) {
                    searchHeaderController.rowLayout.setPaddingRelative(
                            searchHeaderController.rowLayout.getPaddingLeft(),
                            searchHeaderController.rowLayout.getPaddingTop(),
                            searchHeaderController.rowLayout.getPaddingRight(),
                            0
                    );
                }
            }
        } else {
            this.topDivider.setVisibility(
                    StoreConfig.getOverviewSortFilter() != StartupConfig.ListingConfig.SortFilter.SORTFILTER_1 ? View.VISIBLE : View.GONE
            );
            this.viewSelectionLayout.setVisibility(View.VISIBLE);

            if (StoreConfig.getOverviewSearchType() == StartupConfig.StyleSettings2.SearchType.SEARCH_10_OVERVIEW && StoreConfig.getOverviewSortFilter() != StartupConfig.ListingConfig.SortFilter.SORTFILTER_5) {
                searchHeaderController.rowLayout.setPaddingRelative(
                        searchHeaderController.rowLayout.getPaddingLeft(),
                        searchHeaderController.rowLayout.getPaddingTop(),
                        searchHeaderController.rowLayout.getPaddingRight(),
                        0
                );
            }
        }

        Context context2 = inflater.getContext();
        // Applied now that the controllers exist, so a restored title and count reappear.
        updateSearchTitle(toolbarTitle);
        updateItemCount(totalItemsCount);
        emptyText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Both dividers use the default view-line colour and size, the size cast to whole pixels.
        this.topDivider.setBackgroundColor(DividerStyle.DEFAULT_VIEW_LINE.color);
        this.topDivider.getLayoutParams().height = (int) DividerStyle.DEFAULT_VIEW_LINE.size;
        this.bottomDivider.setBackgroundColor(DividerStyle.DEFAULT_VIEW_LINE.color);
        this.bottomDivider.getLayoutParams().height = (int) DividerStyle.DEFAULT_VIEW_LINE.size;

        // A fresh adapter per view shares loadedProducts; its timestamp is -1 until setFavorite
        // stores a product id in it.
        OverviewAdapter adapter = new OverviewAdapter();
        adapter.timestamp = -1L;
        adapter.items = this.loadedProducts;
        adapter.rowType = this.productsPreviewType;
        adapter.hasLocalLookbook = productsLoadingType == ProductListSource.BY_LOOKBOOK_ID || showLookbookOverviewContent;
        adapter.clickListener = this;
        this.productsAdapter = adapter;

        this.productsAdapter.r(true);
        // Forced because productsPreviewType already equals the type, and an unforced call would
        // return before setting the layout manager.
        applyPreviewType(this.productsPreviewType, context2, true);

        // The shimmer is bound to this view's content coordinator.
        this.loadingShimmer = AnimationFactory.create(this.contentCoordinator);

        this.loaderAnimation = OverviewAdapter.createAnimation(
                this.productsPreviewType,
                this.productsRecycler
        );

        // ProductsScrollListener receives the fragment and the context for its scroll handling.
        this.productsRecycler.addOnScrollListener(new ProductsScrollListener(this, context2));

        // Links tapped in the category description are passed to ProductNavigationListener through
        // the web view client.
        this.descriptionWebView.setWebViewClient(DescriptionWebView.createWebViewClient(context2, new ProductNavigationListener(this)));

        // Bottom sheet options
        this.bottomSheet.setOnClickListener(new SheetClickListener(this, 0));
        // Taps on the sheet go to a SheetClickListener given 0, and RotationAnimCallback receives
        // the sheet's state and slide callbacks.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(this.bottomSheet);
        RotationAnimCallback rotationCallback = new RotationAnimCallback(1, this);
        behavior.addBottomSheetCallback(rotationCallback);

        // Button n gets index n-1, the same index applyPreviewType uses to match buttons with the
        // available overview views.
        this.viewSelectionButton1.setOnClickListener(new SortOptionClickListener(this, context2, 0));
        this.viewSelectionButton2.setOnClickListener(new SortOptionClickListener(this, context2, 1));
        this.viewSelectionButton3.setOnClickListener(new SortOptionClickListener(this, context2, 2));
        this.viewSelectionButton4.setOnClickListener(new SortOptionClickListener(this, context2, 3));
        this.viewSelectionButton5.setOnClickListener(new SortOptionClickListener(this, context2, 4));
        this.viewSelectionButton6.setOnClickListener(new SortOptionClickListener(this, context2, 5));
        this.viewSelectionButton7.setOnClickListener(new SortOptionClickListener(this, context2, 6));

        ((MainActivity) this.host).updateCartBadges(cartManager.getWishlistCount(), cartManager.getShoppingCartQuantity());

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Once host is cleared, the toolbar actions and helpers that cast it to MainActivity must not
     * run.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        this.host = null;
    }

    /**
     * Snackbars close and calls stop on pause; because cancelling clears productsLoading, onResume
     * requests the first page again if it never arrived.
     */
    @Override
    public final void onPause() {
        super.onPause();

        dismissPendingDialogs();
        cancelPendingRequests();
    }

    /**
     * Resets the description sheet, then starts the first request for the current source when one
     * is needed.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Same category choice as hideLoader: searchCategoryId for a search, selectedCategoryId
        // for category-based sources, otherwise 0.
        long exposedCategoryId = this.productsLoadingType == ProductListSource.BY_SEARCH_INPUT ? searchCategoryId : 0;
        if (this.productsLoadingType == ProductListSource.BY_CATEGORY_ID || this.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_WITH_CATEGORY) {
            exposedCategoryId = selectedCategoryId;
        }

        CatalogData.Category category;
        if (AppCache.getStartupSettings().getOverviewPage().isShowContent()
                && (this.productsLoadingType == ProductListSource.BY_SEARCH_INPUT || this.productsLoadingType == ProductListSource.BY_CATEGORY_ID || this.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_WITH_CATEGORY)
                && (category = CategoryUtils.findFirstCategory(exposedCategoryId, AppCache.getProductCategories())) != null
                && category.getContent() != null && !category.getContent().trim().isEmpty()) {
            // With a description, the list gets a bottom padding of dimmer_44dp and clips to it,
            // keeping room at the bottom for the collapsed sheet.
            this.productsRecycler.setPaddingRelative(
                    this.productsRecycler.getPaddingLeft(),
                    this.productsRecycler.getPaddingTop(),
                    this.productsRecycler.getPaddingRight(),
                    (int) getResources().getDimension(R.dimen.dimmer_44dp)
            );
            this.productsRecycler.setClipToPadding(true);

            BottomSheetBehavior.from(this.bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            this.bottomSheet.setVisibility(View.VISIBLE);

            // Each "--SPLIT--" marker in the content becomes a closing paragraph tag before the
            // HTML page is built.
            String content = category.getContent().replace("--SPLIT--", "</p>").trim();

            String html = HtmlUtils.buildHtmlPage(
                    getContext(),
                    content,
                    true
            );

            // Loaded as UTF-8 text/html with a null base URL.
            this.descriptionWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            // Without a description the extra padding is removed and the sheet hidden.
            this.productsRecycler.setPaddingRelative(
                    this.productsRecycler.getPaddingLeft(),
                    this.productsRecycler.getPaddingTop(),
                    this.productsRecycler.getPaddingRight(),
                    0
            );
            this.productsRecycler.setClipToPadding(false);

            this.bottomSheet.setVisibility(View.GONE);
        }

        // A search starts when nothing is loading, the list has not ended, the offset is 0 and no
        // product is loaded; the category and brand sources use the same four tests, and the id
        // sources add a non-empty id check.
        if (this.productsLoadingType == ProductListSource.BY_SEARCH_INPUT && !productsLoading && !productsListFinished && productsLoadingOffset == 0 && loadedProducts.isEmpty()) {
            Double[] priceRange = null;
            // The price pair is forwarded when it differs from 0.0 and 1.01: {5.0, 1.01} is sent,
            // while {0.0, 1.01} sends no price filter. DoubleBoxer boxes each value into the
            // Double array.
            if (searchPrice != null && searchPrice.length == 2 && (searchPrice[0] != 0.0 || searchPrice[1] != 1.01)) {
                if (searchPrice.length == 0) {
                    priceRange = ArrayConstants.EMPTY_DOUBLE_OBJECT_ARRAY;
                } else {
                    priceRange = new Double[searchPrice.length];
                    Arrays.setAll(priceRange, new DoubleBoxer(searchPrice));
                }
            }
            searchProducts(
                    getContext(),
                    searchInput,
                    searchBrandId <= 0 ? null : searchBrandId,
                    searchCategoryId <= 0 ? null : searchCategoryId,
                    priceRange,
                    productsLoadingOffset,
                    productsSortingType
            );
        }

        if (this.productsLoadingType == ProductListSource.BY_CATEGORY_ID && !productsLoading && !productsListFinished && productsLoadingOffset == 0 && loadedProducts.isEmpty()) {
            loadCategoryProducts(getContext(), selectedCategoryId, productsLoadingOffset, productsSortingType);
        }

        if (this.productsLoadingType == ProductListSource.BY_BRAND_ID && !productsLoading && !productsListFinished && productsLoadingOffset == 0 && loadedProducts.isEmpty()) {
            loadBrandProducts(getContext(), selectedBrandId, productsLoadingOffset, productsSortingType);
        }

        // Lookbooks skip the finished and offset tests; lookbook loads take no offset.
        if (this.productsLoadingType == ProductListSource.BY_LOOKBOOK_ID && !productsLoading && loadedProducts.isEmpty()) {
            loadLookbookProducts(getContext(), selectedLookbookId);
        }

        // An empty id list shows the empty state without a request; a non-empty list hides it and
        // requests the first page with the current sorting.
        if (this.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS && !productsLoading && !productsListFinished && productsLoadingOffset == 0 && productsIds.length != 0 && loadedProducts.isEmpty()) {
            setEmptyState(false);
            loadProductsByIds(getContext(), productsIds, productsLoadingOffset, productsSortingType, null, null);
        } else if (this.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS && productsIds.length == 0) {
            setEmptyState(true);
        }

        // The post-sorting variant sends no sorting and ignoreSort TRUE.
        if (this.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_POST_SORTING && !productsLoading && !productsListFinished && productsLoadingOffset == 0 && productsIds.length != 0 && loadedProducts.isEmpty()) {
            setEmptyState(false);
            loadProductsByIds(getContext(), productsIds, productsLoadingOffset, null, null, Boolean.TRUE);
        } else if (this.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_POST_SORTING && productsIds.length == 0) {
            setEmptyState(true);
        }

        // The category variant sends selectedCategoryId along with the ids.
        if (this.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_WITH_CATEGORY && !productsLoading && !productsListFinished && productsLoadingOffset == 0 && productsIds.length != 0 && loadedProducts.isEmpty()) {
            setEmptyState(false);
            loadProductsByIds(getContext(), productsIds, productsLoadingOffset, productsSortingType, selectedCategoryId, null);
        } else if (this.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_WITH_CATEGORY && productsIds.length == 0) {
            setEmptyState(true);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Mirrors onCreate's restore keys; the toolbar title goes under "toolbarTitleString".
        outState.putInt(INSTANCE_STATE_VISIBLE_OPENED_ITEM_ADAPTER_POSITION, openedItemPosition);
        outState.putBoolean(INSTANCE_STATE_VISIBLE_IS_PRODUCT_WAS_OPENED, productWasOpened.get());
        outState.putBoolean(INSTANCE_STATE_VISIBLE_POSTPONED_ENTER_TRANSITION_STARTED, postponedTransitionStarted.get());
        outState.putInt(INSTANCE_STATE_VISIBLE_ITEMS_COUNT, totalItemsCount == null ? -1 : totalItemsCount);
        outState.putInt(INSTANCE_STATE_VISIBLE_PRODUCTS_LIST_SIZE, loadedProductsSize);
        // A new random UUID per save names where Preferences keeps the product list, so the bundle
        // carries the key string and not the products; the category history uses the same scheme.
        outState.putString(INSTANCE_STATE_VISIBLE_PRODUCTS_LIST, UUID.randomUUID().toString());
        Preferences.putArrayList(outState.getString(INSTANCE_STATE_VISIBLE_PRODUCTS_LIST), loadedProducts, true);
        outState.putInt(INSTANCE_STATE_VISIBLE_PRODUCTS_LOADING_OFFSET, productsLoadingOffset);
        outState.putBoolean(INSTANCE_STATE_VISIBLE_IS_PRODUCTS_LOADING, productsLoading);
        outState.putBoolean(INSTANCE_STATE_VISIBLE_IS_PRODUCTS_LOADING_FAILED, productsLoadingFailed);
        outState.putBoolean(INSTANCE_STATE_VISIBLE_IS_PRODUCTS_LIST_FINISHED, productsListFinished);

        outState.putSerializable(ARGUMENT_VISIBLE_PRODUCTS_PREVIEW_TYPE, productsPreviewType);
        outState.putString(ARGUMENT_VISIBLE_PRODUCTS_SORTING_TYPE, productsSortingType);
        outState.putSerializable(ARGUMENT_VISIBLE_PRODUCTS_LOADING_TYPE, productsLoadingType);
        outState.putSerializable(ARGUMENT_VISIBLE_PRODUCTS_PAGE_TYPE, pageType);
        outState.putString("toolbarTitleString", toolbarTitle);
        outState.putString(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_INPUT, searchInput);
        outState.putDoubleArray(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_PRICE, searchPrice);
        outState.putLong(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_BRAND_ID, searchBrandId);
        outState.putLong(ARGUMENT_VISIBLE_PRODUCTS_SEARCH_CATEGORY_ID, searchCategoryId);
        outState.putLong(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_NAV_DRAWER_ID, selectedNavDrawerId);
        outState.putLong(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_CATEGORY_ID, selectedCategoryId);
        outState.putLong(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_BRAND_ID, selectedBrandId);
        outState.putLong(ARGUMENT_VISIBLE_PRODUCTS_LOOKBOOK_ID, selectedLookbookId);
        outState.putString(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_CATEGORIES_HISTORY, UUID.randomUUID().toString());
        Preferences.putArrayList(outState.getString(ARGUMENT_VISIBLE_PRODUCTS_SELECTED_CATEGORIES_HISTORY), categoryHistory, true);
        outState.putString(INSTANCE_STATE_BRAND_NAME, loadedBrandName);
        outState.putLongArray(INSTANCE_STATE_PRODUCTS_IDS, productsIds);
        outState.putBoolean(ARGUMENT_VISIBLE_FORCE_HIDE_SORT_FILTER, forceHideSortFilter);
        outState.putBoolean(ARGUMENT_VISIBLE_USE_ALTERNATIVE_NAVIGATION, useAlternativeNavigation);
        outState.putBoolean(INSTANCE_STATE_VISIBLE_FIREBASE_VIEW_EVENT_SENT, firebaseViewEventSent);
    }

    /**
     * With TOPBAR_35, SEARCH_10_OVERVIEW and a category-based page more than one level deep, it
     * moves up the category path; otherwise it opens the drawer under alternative navigation or
     * lets the host handle back.
     */
    @Override
    public final void onEdit() {
        if (AppCache.getStartupSettings().getNavigation().getTopBarOverviewPage() == StartupConfig.StyleSettings.TopBarStyle.TOPBAR_35
                && StoreConfig.getOverviewSearchType() == StartupConfig.StyleSettings2.SearchType.SEARCH_10_OVERVIEW && categoryHistory.size() > 1) {
            if (this.productsLoadingType == ProductListSource.BY_CATEGORY_ID || this.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_WITH_CATEGORY) {
                navigateUpCategory();
                return;
            }
        }

        if (useAlternativeNavigation) {
            ((MainActivity) this.host).drawerController.openDrawer();
            return;
        }
        ((MainActivity) this.host).onBackPressed();
    }

    /**
     * With added true, fetches the product's variants and marks the product in the adapter through
     * its timestamp; with false, puts the product straight into the cart without a variant or
     * options.
     */
    public final void setFavorite(Product product, boolean added) {
        if (added) {
            Context context = getContext();

            // Offline, a snackbar without a retry action is shown and nothing else changes.
            if (!ApptonizeApplication.connectivity.isConnected()) {
                errorSnackbar = SnackbarFactory.make(rootCoordinator, ResourceStrings.getText(R.string.snackbar_no_connection),
                        -1);
                errorSnackbar.show();
                return;
            }

            OverviewAdapter adapter = productsAdapter;
            // The adapter gets this product's id and its d() is called before the variant request
            // starts; VariantCallback receives the fragment, the context and the product.
            adapter.timestamp = product.getId();
            adapter.d();

            this.productStockCall = ApiService2.create(0, false).getProductVariants(String.valueOf(product.getId()));
            this.productStockCall.enqueue(new VariantCallback(this, context, product));
            return;
        }
        // The cart row key is the product id with an empty variant id and an empty option list; an
        // existing row's quantity grows by the requested amount, e.g. 1 plus 2 gives 3.
        CartItem dbItem = this.cartManager.findCartItem(
                product.getId(),
                "",
                new ArrayList<>()
        );
        if (dbItem != null) {
            this.cartManager.updateCartQuantity(
                    product.getId(),
                    "",
                    new ArrayList<>(),
                    product.getQuantity() + dbItem.getQuantity(),
                    true
            );
        } else {
            this.cartManager.addSummaryToCart(
                    product.getQuantity(),
                    product
            );
        }
        // Redraw the action buttons in toolbar
        this.topBarController.setBadgeCounts(
                this.cartManager.getWishlistCount(),
                this.cartManager.getShoppingCartQuantity()
        );
        ((MainActivity) this.host).updateCartBadges(this.cartManager.getWishlistCount(),
                this.cartManager.getShoppingCartQuantity());

        // Kept as cartSnackbar; its open action is a SheetClickListener given 1, where
        // addVariantToCart passes 2.
        MessageBar snackbar = SnackbarFactory.make(rootCoordinator, ResourceStrings.getText(R.string.snackbar_item_added_to_cart),
                -1);
        snackbar.setAction(
                ResourceStrings.getText(R.string.snackbar_open),
                new SheetClickListener(this, 1)
        );
        cartSnackbar = snackbar;
        snackbar.show();
    }

    /**
     * The postponed enter transition is started when a product had been opened, the custom loader,
     * animation style ANIMATION_2 and fast loading are enabled, and products are already loaded.
     */
    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (productWasOpened.get() && StoreConfig.isCustomLoader()
                && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2
                && StoreConfig.isFastLoadingEnabled()) {
            if (loadedProducts != null && !loadedProducts.isEmpty()) {
                startPostponedEnterTransition();
            }
        }
    }

    /**
     * onSelect, onRemove and onConfirm open the cart, the search page and the wishlist through the
     * host, and onOpenDetails opens the drawer.
     */
    @Override
    public final void onSelect() {
        ((MainActivity) this.host).navigateTo(
                new CartFragment(),
                null
        );
    }

    /**
     * The search page is created with the EAN search setting from the store config.
     */
    @Override
    public final void onRemove() {
        ((MainActivity) this.host).navigateTo(
                SearchFragment.newInstance(StoreConfig.isEanSearchEnabled()),
                null
        );
    }

    @Override
    public final void onConfirm() {
        ((MainActivity) this.host).navigateTo(
                new WishlistFragment(),
                null
        );
    }

    @Override
    public final void onOpenDetails() {
        ((MainActivity) this.host).drawerController.openDrawer();
    }
}
