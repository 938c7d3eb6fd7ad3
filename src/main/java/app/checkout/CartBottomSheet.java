/*
 * Shows categories, brands or lookbooks as a grid or list, with an optional bottom sheet holding a
 * category's HTML description, and routes taps to product lists or nested category screens. The
 * factories pack the drawer id, title and page type into a Bundle. For categories they also park
 * the root category in Preferences under a random UUID key. V reads these back from the arguments
 * or from what d0 saved. W builds the items and layout from pageType and the store's category page
 * layout, c0 fills the sheet and starts lookbook loading, and b0 cancels requests. listener is set
 * in U and cleared in Z, and W and every handler cast it.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import app.content.HtmlUtils;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.filtercache.AppCache;
import app.logging.ErrorLogger;
import app.filtercache.Preferences;
import app.home.ClickHandler;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.model.catalog.CatalogData;
import nl.ixlevik.ixlevik.app.model.gson.startup.Article;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import network.ApiCall;
import app.network.api.ApiService2;
import app.ui.click.ActionClickListener;
import app.ui.click.CategoryAdapter2;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;
import nl.ixlevik.ixlevik.app.utils.BottomNavigationBinder;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.OrderActions;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ProfileViewState;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link CartHost}
 * interface.
 */
public class CartBottomSheet extends m0.u_2 implements OrderActions {
    public static final int NO_FLAG = 0;
    /**
     * Host activity cast in U and set back to null in Z; W, openCategoryItem and the OrderActions
     * handlers all dereference it.
     */
    public MainActivity listener;
    /**
     * Passed to MainActivity.selectNavDrawerItem in W; nested screens opened from openCategoryItem
     * get -1.
     */
    public long selectedNavDrawerId;
    public String toolbarTitle;
    public CategoryAdapter2 adapter;
    public RecyclerView recyclerView;
    public WebView descriptionView;

    public float sheetSlideOffset = 0;

    public LinearLayout bottomSheet;
    public ImageButton toggleButton;

    /**
     * Chooses the item source in W and the drawer and tab selection. It also decides whether c0
     * shows a description or loads lookbooks, and which branch openCategoryItem takes.
     */
    public StartPageTab pageType;
    /**
     * Read back from Preferences in V; it must be non-null when pageType is CATEGORIES, since W
     * and c0 call its getters on that path.
     */
    public CatalogData.Category rootCategory;

    public ToolbarViewHolder headerController;

    /**
     * Source of the wishlist count and cart quantity; W feeds both into the header view state and
     * into the bottom-navigation badges.
     */
    public ProductDatabaseHelper displayMetrics;

    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout contentLayout;

    public LinearLayout progressContainer;
    public ApptonizeCircularProgressIndicator progressView;
    /**
     * errorSnackbar holds the no-connection bar from the two loaders and retrySnackbar the one
     * from showLoadError; both are kept so b0 can dismiss them.
     */
    public MessageBar errorSnackbar;
    public MessageBar retrySnackbar;

    /**
     * Kept so b0 can cancel a request still in flight; categoryRequest comes from
     * loadBrandProducts, lookbooksRequest from loadLookbooks.
     */
    public ApiCall categoryRequest;
    public ApiCall lookbooksRequest;

    /**
     * No root category is stored, so V finds no rootCategoryUuid in the arguments. The page type
     * should therefore be LOOKBOOKS or BRANDS, because the CATEGORIES paths in W and c0 call
     * rootCategory's getters.
     */
    public static CartBottomSheet createWithPageType(long selectedNavDrawerId, String title, StartPageTab pageType) {
        CartBottomSheet fragment = new CartBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putLong("selectedNavDrawerId", selectedNavDrawerId);
        arguments.putString("toolbarTitle", title);
        arguments.putSerializable("pageType", pageType);
        fragment.o0(arguments);
        return fragment;
    }

    /**
     * The page type is always CATEGORIES. The category itself does not go into the Bundle: it is
     * written to Preferences under a fresh random UUID, and only that key is stored, under
     * rootCategoryUuid, which V uses to fetch it again.
     */
    public static CartBottomSheet createForCategory(long selectedNavDrawerId,
                                                      String title, CatalogData.Category rootCategory) {
        StartPageTab pageType = StartPageTab.CATEGORIES;

        CartBottomSheet shoppingCartFragment = new CartBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putLong("selectedNavDrawerId", selectedNavDrawerId);
        arguments.putString("toolbarTitle", title);
        arguments.putString("rootCategoryUuid", UUID.randomUUID().toString());
        Preferences.putParcelable(arguments.getString("rootCategoryUuid"), rootCategory);
        arguments.putSerializable("pageType", pageType);
        shoppingCartFragment.o0(arguments);
        return shoppingCartFragment;
    }


    @Override
    public final void U(Context context) {
        super.U(context);
        // A host that is not a MainActivity is reported to Crashlytics and then fails here with a
        // new ClassCastException whose message names the host.
        try {
            listener = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        // Saved state wins over the arguments. The two sources use different keys for the title
        // and the category key: toolbarTitleStr and rootCategory-uuid here, toolbarTitle and
        // rootCategoryUuid in the arguments. So each must match d0 and the factories respectively.
        if (savedInstanceState != null) {
            selectedNavDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            toolbarTitle = savedInstanceState.getString("toolbarTitleStr");
            rootCategory = (CatalogData.Category) Preferences.getObject(savedInstanceState.getString("rootCategory-uuid"), CatalogData.Category.CREATOR, true);
            pageType = (StartPageTab) savedInstanceState.getSerializable("pageType");
        } else {
            if (q != null) {
                selectedNavDrawerId = q.getLong("selectedNavDrawerId");
                toolbarTitle = q.getString("toolbarTitle");
                rootCategory = (CatalogData.Category) Preferences.getObject(q.getString("rootCategoryUuid"), CatalogData.Category.CREATOR, true);
                pageType = (StartPageTab) q.getSerializable("pageType");
            } else {
                // With neither saved state nor arguments there is no page type or title to work
                // with, so creation stops here; build instances through one of the two factories.
                throw new IllegalArgumentException("getArguments() == null");
            }
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();

        MainActivity activity = (MainActivity) listener;
        // The menu button is forced on when the top bar category-page type counts as special in
        // ToolbarViewHolder. Otherwise it appears only if a bottom navigation exists and has a
        // MENU destination, so it is off when bottomNavigation is null.
        boolean showMenu;
        if (!ToolbarViewHolder.isSpecialType(AppCache.getStartupSettings().getNavigation().getTopBarCategoryPage())) {
            BottomNavigationBinder bottomNavigation = activity.bottomNavigation;
            showMenu = bottomNavigation != null && bottomNavigation.hasDestination(TabBarItem.TabDestination.MENU);
        } else {
            showMenu = true;
        }
        ErrorLogger.setupActivity(activity, showMenu, true, 1);
        // The lookbooks and brands pages mark their own drawer menu types while categories pass
        // null, and only the lookbooks page selects a tab bar item.
        if (pageType == StartPageTab.LOOKBOOKS) {
            activity.selectNavDrawerItem(selectedNavDrawerId, MenuItem2.MenuType.URL_LOOKBOOKS);
        } else if (pageType == StartPageTab.BRANDS) {
            activity.selectNavDrawerItem(selectedNavDrawerId, MenuItem2.MenuType.URL_BRANDS);
        } else {
            activity.selectNavDrawerItem(selectedNavDrawerId, null);
        }
        activity.selectTabBarItem(pageType == StartPageTab.LOOKBOOKS ? TabBarItem.TabDestination.LOOKBOOKS : null);

        View rootView = inflater.inflate(R.layout.content_category_list_with_bottom_sheet2, container, false);

        displayMetrics = new ProductDatabaseHelper(inflater.getContext());

        // Header configuration: it uses the top bar category-page style and 4 columns, with this
        // class, an OrderActions, as the click listener.
        ProfileViewState viewState = new ProfileViewState();
        viewState.container = (ViewGroup) rootView.findViewById(R.id.headerContainer);
        viewState.layoutType = AppCache.getStartupSettings().getNavigation().getTopBarCategoryPage();
        viewState.columnCount = 4;
        viewState.spacing = displayMetrics.getWishlistCount();
        viewState.padding = displayMetrics.getShoppingCartQuantity();
        viewState.clickListener = this;

        headerController = new ToolbarViewHolder(viewState);

        // Looked up in E()'s view hierarchy rather than in rootView; it anchors every snackbar
        // this class makes.
        coordinatorLayout = E().findViewById(R.id.coordinator);

        contentLayout = rootView.findViewById(R.id.contentLayout);
        recyclerView = rootView.findViewById(R.id.categoryList);
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        toggleButton = rootView.findViewById(R.id.toggleButton);
        descriptionView = rootView.findViewById(R.id.categoryDescription);

        progressContainer = rootView.findViewById(R.id.progressContainer);
        progressView = rootView.findViewById(R.id.contentLoading);

        contentLayout.setBackgroundColor(StoreConfig.getBackgroundColor(inflater.getContext()));

        headerController.setTitle(toolbarTitle);

        // Lookbooks start with an empty list; c0 then calls loadLookbooks, whose response goes to
        // ResultHandler.
        if (pageType == StartPageTab.LOOKBOOKS) {
            ArrayList<CatalogData.Category> items = new ArrayList<>();
            adapter = new CategoryAdapter2(items, CartBottomSheet.this);
        }
        else
            if (pageType == StartPageTab.BRANDS) {
                ArrayList<CatalogData.Category> items;
                // Layouts 6, 8 and 9 wrap every startup brand with no visibility filter and no
                // padding. The other layouts keep only non-null visible brands and pad to an even
                // count, so 5 visible brands give 6 items with a trailing null.
                if (StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_6 ||
                        StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_8 ||
                        StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_9) {
                    ArrayList<Article> articles = AppCache.getStartupBrands();
                    items = new ArrayList<>();
                    for (Article article : articles) {
                        items.add(new CatalogData.Category(article));
                    }
                } else {
                    ArrayList<Article> rootBrands = AppCache.getStartupBrands();
                    items = new ArrayList<>();
                    for (Article brand : rootBrands) {
                        if (brand != null && brand.isVisibility()) {
                            items.add(new CatalogData.Category(brand));
                        }
                    }
                    // Fill the last row of the two-column grid.
                    if (items.size() % 2 != 0) {
                        items.add(null);
                    }
                }
                adapter = new CategoryAdapter2(items, CartBottomSheet.this);
            }
            else {
                ArrayList<CatalogData.Category> items;
                // Layouts 6, 8 and 9 list the root itself at level 0, followed by each direct
                // subcategory at level 1, so a root with 3 subcategories gives 4 items. The other
                // layouts list only the non-null subcategories.
                if (StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_6 ||
                        StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_8 ||
                        StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_9) {
                    CatalogData.Category category = rootCategory;
                    items = new ArrayList<>();
                    items.add(new CatalogData.Category(category, 0));
                    if (category.getSubCategories() != null && !category.getSubCategories().isEmpty()) {
                        for (CatalogData.Category subcategory : category.getSubCategories()) {
                            items.add(new CatalogData.Category(subcategory, 1));
                        }
                    }
                } else {
                    CatalogData.Category category = rootCategory;
                    items = new ArrayList<>();
                    if (category.getSubCategories() != null && !category.getSubCategories().isEmpty()) {
                        for (CatalogData.Category categoryItem : category.getSubCategories()) {
                            if (categoryItem != null) {
                                items.add(categoryItem);
                            }
                        }
                    }
                    // With 3 subcategories this adds a null fourth item, so the adapter must
                    // accept null entries in both the brand and the category lists.
                    if (items.size() % 2 != 0) {
                        items.add(null);
                    }
                }
                adapter = new CategoryAdapter2(items, CartBottomSheet.this);
            }

        adapter.r(true);
        recyclerView.setAdapter(adapter);

        // A null animator turns off RecyclerView's item animations.
        recyclerView.setItemAnimator(null);

        RecyclerView.LayoutManager layoutManager = null;
        // Layouts 1 to 6 use a two-column grid and 7 to 9 a vertical list; a layout value outside
        // these cases leaves the manager null.
        switch (StoreConfig.getCategoryPageLayout()) {
            case CATEGORYPAGE_1:
            case CATEGORYPAGE_2:
            case CATEGORYPAGE_3:
            case CATEGORYPAGE_4:
                layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
                break;
            case CATEGORYPAGE_5:
            case CATEGORYPAGE_6:
                layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
                break;
            case CATEGORYPAGE_7:
            case CATEGORYPAGE_8:
            case CATEGORYPAGE_9:
                layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                break;
        }
        recyclerView.setLayoutManager(layoutManager);

        @Nullable DividerStyle dividerStyle = null;
        // Only layouts 2, 3, 5, 6 and 8 get the default divider; layouts 1, 4, 7 and 9 get none.
        switch (StoreConfig.getCategoryPageLayout()) {
            case CATEGORYPAGE_1:
            case CATEGORYPAGE_4:
            case CATEGORYPAGE_7:
            case CATEGORYPAGE_9:
                break;
            case CATEGORYPAGE_2:
            case CATEGORYPAGE_3:
            case CATEGORYPAGE_5:
            case CATEGORYPAGE_6:
            case CATEGORYPAGE_8:
                dividerStyle = DividerStyle.DEFAULT;
                break;
        }

        if (dividerStyle != null) {
            DividerDecoration decoration = null;
            float size = dividerStyle.size;
            int color = dividerStyle.color;
            // Grid layouts also get an item filter and grid mode, which list layout 8 does not.
            // Because dividerStyle is set only for layouts 2, 3, 5, 6 and 8, decoration is never
            // null when added.
            switch (StoreConfig.getCategoryPageLayout()) {
                case CATEGORYPAGE_1:
                case CATEGORYPAGE_2:
                case CATEGORYPAGE_3:
                case CATEGORYPAGE_4:
                case CATEGORYPAGE_5:
                case CATEGORYPAGE_6:
                    decoration = new DividerDecoration(context, color, size, size);
                    decoration.itemFilter = new CartPageKeyboardListener(this);
                    decoration.gridMode = true;
                    break;
                case CATEGORYPAGE_7:
                case CATEGORYPAGE_8:
                case CATEGORYPAGE_9:
                    decoration = new DividerDecoration(context, color, size, size);
                    break;
                default:
                    break;
            }
            recyclerView.addItemDecoration(decoration);
        }
        else {
            // Without dividers, every existing decoration is removed, one at index 0 at a time,
            // until none remain.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
        }

        // The description WebView's client comes from DescriptionWebView, wired to
        // CategoryNavigationCallbacks for this screen.
        descriptionView.setWebViewClient(DescriptionWebView.createWebViewClient(context, new CategoryNavigationCallbacks(this)));

        bottomSheet.setOnClickListener(new ClickHandler(11, this));

        // RotationAnimCallback is registered on the sheet's BottomSheetBehavior, so it is notified
        // as the sheet slides or changes state.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        RotationAnimCallback callback = new RotationAnimCallback(0, CartBottomSheet.this);
        behavior.addBottomSheetCallback(callback);

        // Badges are refreshed only when the host has a bottom navigation: the wishlist badge gets
        // the wishlist count and the cart badge the cart quantity.
        int wishlistCount = displayMetrics.getWishlistCount();
        int cartQuantity = displayMetrics.getShoppingCartQuantity();
        MainActivity hostActivity = (MainActivity) listener;
        BottomNavigationBinder bottomNavigation = hostActivity.bottomNavigation;
        if (bottomNavigation != null) {
            bottomNavigation.updateBadge(TabBarItem.TabDestination.WISHLIST, wishlistCount);
            hostActivity.bottomNavigation.updateBadge(TabBarItem.TabDestination.CART, cartQuantity);
        }

        return rootView;
    }

    @Override
    public final void Y() {
        N = true;
    }

    @Override
    public final void Z() {
        N = true;
        // From here on listener is null, so W and the click handlers must not run after this.
        listener = null;
    }

    @Override
    public final void b0() {
        N = true;
        // Stops both requests and hides both snackbars if they were ever created; each field stays
        // null until its first use, hence the checks.
        if (lookbooksRequest != null) {
            lookbooksRequest.cancel();
        }
        if (categoryRequest != null) {
            categoryRequest.cancel();
        }
        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }
        if (retrySnackbar != null) {
            retrySnackbar.dismiss();
        }
    }

    @Override
    public final void d0(Bundle outState) {
        outState.putLong("selectedNavDrawerId", selectedNavDrawerId);
        outState.putString("toolbarTitleStr", toolbarTitle);
        // A new UUID key is made on every save and the root category is written to Preferences
        // under it; V reads it back through rootCategory-uuid.
        outState.putString("rootCategory-uuid", UUID.randomUUID().toString());
        Preferences.putParcelable(outState.getString("rootCategory-uuid"), rootCategory);
        outState.putSerializable("pageType", pageType);
    }

    @Override
    public final void c0() {
        N = true;

        // The description sheet is used only on a CATEGORIES page with the category page's
        // show-content setting on. It also needs the root's id to be found in the full product
        // category tree.
        CatalogData.Category categoryFromTree = null;
        if (pageType == StartPageTab.CATEGORIES &&
                AppCache.getStartupSettings().getCategoryPage().isShowContent()) {
            categoryFromTree = CategoryUtils.findFirstCategory(rootCategory.getId(), AppCache.getProductCategories());
        }

        // Content that is null, empty or only whitespace hides the sheet instead.
        if (categoryFromTree != null &&
                categoryFromTree.getContent() != null && !categoryFromTree.getContent().trim().isEmpty()) {
            // While the sheet is shown, the list takes the category_description_offset dimension
            // as bottom padding and clips to it; the else branch resets that padding to 0 and
            // stops clipping.
            recyclerView.setPaddingRelative(recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(),
                    (int)K().getDimension(R.dimen.category_description_offset));
            recyclerView.setClipToPadding(true);

            // The sheet is put back to collapsed each time this runs.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheet.setVisibility(View.VISIBLE);

            String rawUrl = categoryFromTree.getContent();
            // Each --SPLIT-- marker becomes a closing paragraph tag before the text is trimmed and
            // wrapped into a full page by HtmlUtils.buildHtmlPage.
            rawUrl = rawUrl.replace("--SPLIT--", "</p>");
            rawUrl = rawUrl.trim();
            rawUrl = HtmlUtils.buildHtmlPage(G(), rawUrl, true);

            // Loaded as UTF-8 HTML with no base URL and no history URL.
            descriptionView.loadDataWithBaseURL(null, rawUrl, "text/html", "UTF-8", null);
        }
        else {
            recyclerView.setPaddingRelative(recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(),
                    0);
            recyclerView.setClipToPadding(false);

            bottomSheet.setVisibility(View.GONE);
        }

        // Lookbooks are requested again on every run of c0, not just once.
        if (pageType == StartPageTab.LOOKBOOKS) {
            loadLookbooks(G());
        }
    }

    /**
     * The OrderActions handlers map to host actions: onEdit a back press, onSelect the wishlist,
     * onRemove the cart, onConfirm search and onOpenDetails the navigation drawer. All of them
     * need listener set.
     */
    @Override
    public final void onEdit() {
        ((MainActivity) listener).onBackPressed();
    }

    @Override
    public final void onSelect() {
        MainActivity activity = (MainActivity) listener;
        activity.showFragment(new WishlistFragment(), null);
    }

    @Override
    public final void onRemove() {
        MainActivity activity = (MainActivity) listener;
        activity.showFragment(new CartFragment(), null);
    }

    @Override
    public final void onConfirm() {
        MainActivity activity = (MainActivity) listener;
        activity.showFragment(new SearchFragment(), null);
    }

    @Override
    public final void onOpenDetails() {
        ((MainActivity) listener).drawerController.openDrawer();
    }

    /**
     * Lookbooks and brands always open a product list with sort and filter hidden, while
     * categories open either a nested category screen or a product list. Each product-list path
     * writes the preview, sorting and loading types into both the bundle and the host activity
     * through chained assignments. It also clears the filter cache before showing the new screen.
     */
    public final void openCategoryItem(CatalogData.Category item) {
        MainActivity activity = (MainActivity) listener;
        SearchMode overview = SearchMode.OVERVIEW;
        if (pageType == StartPageTab.LOOKBOOKS) {
            Bundle bundle = new Bundle();
            // Lookbook lists use the overview page's special view and no sorting.
            bundle.putSerializable("productsPreviewType", activity.productsPreviewType = AppCache.getStartupSettings().getOverviewPage().getSpecialView());
            activity.productsSortingType = null;
            bundle.putString("productsSortingType", null);
            bundle.putSerializable("productsLoadingType", activity.productsLoadingType = ProductListSource.BY_LOOKBOOK_ID);
            bundle.putSerializable("pageType", overview);
            bundle.putLong("selectedNavDrawerId", -1L);
            bundle.putLong("selectedLookbookId", item.getId());
            bundle.putBoolean("forceHideSortFilter", true);
            AppCache.clearFilterCache();
            ProductsListFragment fragment = new ProductsListFragment();
            fragment.o0(bundle);
            activity.showFragment(fragment, null);
            return;
        }
        if (pageType == StartPageTab.BRANDS) {
            Bundle bundle = new Bundle();
            // Brand lists use the first available overview view and the store's default sort.
            bundle.putSerializable("productsPreviewType", activity.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0]);
            bundle.putString("productsSortingType", activity.productsSortingType = StoreConfig.getDefaultSortValue());
            bundle.putSerializable("productsLoadingType", activity.productsLoadingType = ProductListSource.BY_BRAND_ID);
            bundle.putSerializable("pageType", overview);
            bundle.putLong("selectedNavDrawerId", -1L);
            bundle.putLong("selectedBrandId", item.getId());
            bundle.putBoolean("forceHideSortFilter", true);
            AppCache.clearFilterCache();
            ProductsListFragment fragment = new ProductsListFragment();
            fragment.o0(bundle);
            activity.showFragment(fragment, null);
            return;
        }
        // The tapped item is looked up by id in the full category tree, so its subcategories and
        // sorting come from there. For example, a non-PRODUCTS category with two subcategories
        // opens a nested screen under layout 1, but a product list under layouts 6 and 8.
        CatalogData.Category category = CategoryUtils.findFirstCategory(item.getId(), AppCache.getProductCategories());
        if (category != null && !category.getDisplayType().equals(CatalogData.Category.CategoryKind.PRODUCTS.getId())
                && category.getSubCategories() != null && !category.getSubCategories().isEmpty()
                && StoreConfig.getCategoryPageLayout() != StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_6
                && StoreConfig.getCategoryPageLayout() != StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_8) {
            // The nested screen gets drawer id -1 and the category's name as its title.
            activity.showFragment(createForCategory(-1L, category.getName(), category), null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("productsPreviewType", activity.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0]);
        String sorting;
        // A category missing from the tree still opens a product list by the tapped item's id,
        // with no sorting. Unlike the other paths, sort and filter are not force-hidden.
        if (category != null) {
            sorting = category.getSorting();
        } else {
            sorting = null;
        }
        activity.productsSortingType = sorting;
        bundle.putString("productsSortingType", sorting);
        bundle.putSerializable("productsLoadingType", activity.productsLoadingType = ProductListSource.BY_CATEGORY_ID);
        bundle.putSerializable("pageType", overview);
        bundle.putLong("selectedNavDrawerId", -1L);
        bundle.putLong("selectedCategoryId", item.getId());
        AppCache.clearFilterCache();
        ProductsListFragment fragment = new ProductsListFragment();
        fragment.o0(bundle);
        activity.showFragment(fragment, null);
    }

    /**
     * Static, acting on the instance passed as how. The toast joins the errors with a comma and a
     * line break, so a and b show on two lines; a null array shows the generic loading error. The
     * list is then hidden, and a retry snackbar whose action is a NavigateClickListener with code
     * 1 is kept in retrySnackbar so b0 can dismiss it.
     */
    public static void showLoadError(CartBottomSheet how, Context applicationContext, String[] errors) {
        Toaster.make(applicationContext,
                errors == null ? ResourceStrings.getText(R.string.error_loading_data_text) : TextUtils.join(",\n", errors))
                .show();

        how.recyclerView.setVisibility(View.GONE);

        MessageBar snackbar = SnackbarFactory.make(how.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed), -2);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new NavigateClickListener(how, applicationContext, 1));

        how.retrySnackbar = snackbar;
        how.retrySnackbar.show();
    }

    public final void loadBrandProducts(String slug) {
        // Offline, nothing is requested: a snackbar offers a retry through an ActionClickListener
        // carrying code 6 and the slug, and it replaces any earlier errorSnackbar reference.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ActionClickListener(this, 6, slug));

            errorSnackbar = snackbar;
            errorSnackbar.show();
        }
        else {
            // The container and indicator are made visible only if the indicator exists and is not
            // already visible.
            if (progressView != null && progressView.getVisibility() != View.VISIBLE) {
                progressContainer.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
            }

            // The product is fetched by its URL slug, and the call is kept in categoryRequest so
            // b0 can cancel it. ResultHandler receives the slug and code 0.
            categoryRequest = ApiService2.create(0, false).getProductByUrl(slug);
            categoryRequest.enqueue(new ResultHandler(this, slug, 0));
        }
    }

    public final void loadLookbooks(Context context) {
        // Same offline handling as loadBrandProducts, but the retry action is a
        // NavigateClickListener with the given context and code 0.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new NavigateClickListener(this, context, 0));

            errorSnackbar = snackbar;
            errorSnackbar.show();
        }
        else {
            // Unlike loadBrandProducts, this hides the list while the indicator shows and leaves
            // progressContainer unchanged.
            if (progressView != null && progressView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
            }

            // Stored in lookbooksRequest for b0; ResultHandler receives the context and code 1.
            lookbooksRequest = ApiService2.create(0, false).getLookbooks();
            lookbooksRequest.enqueue(new ResultHandler(this, context, 1));
        }
    }
}
