package nl.ixlevik.ixlevik.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;

import j2.AnimationController;

import app.checkout.AccountFragment;
import app.checkout.AccountTabsFragment;
import app.checkout.AddressFormFragment;
import app.checkout.AddressType;
import app.checkout.CartBottomSheet;
import app.checkout.CartFragment;
import app.checkout.CheckoutFragment;
import app.checkout.HomeFragment;
import app.checkout.NoticeFragment;
import app.checkout.PageFragment;
import app.checkout.PaymentConfirmationFragment;
import app.checkout.PaymentFragment;
import app.checkout.ProductListSource;
import app.checkout.ProductsListFragment;
import app.checkout.SearchFragment;
import app.checkout.SearchMode;
import app.checkout.StartPageTab;
import app.checkout.StartupFragment;
import app.checkout.WishlistFragment;
import app.content.AppNavigator;
import app.content.ColorUtils;
import app.content.ErrorParser;
import app.content.Toaster;
import app.content.UrlUtils;
import app.customer.CustomerProfile;
import app.deeplink.DeepLinkResult;
import app.drawer.DrawerViews;
import app.filtercache.AppCache;
import app.filtercache.Preferences;
import app.listeners.ActionClickListener;
import app.listeners.DeepLinkHandler;
import app.listeners.DialogActionListener;
import app.listeners.MissingAddressDialogListener;
import app.listeners.NotificationPermissionRunnable;
import app.menu.MenuController;
import app.model.catalog.CatalogData;
import app.model.catalog.Product;
import app.model.checkout.PaymentStatusResponse.PaymentStatus.PaymentStatusValue;
import app.model.checkout.PurchaseOrder;
import app.network.api.ApiService2;
import app.parcel.DrawerBinding;
import app.product.BaseProductFragment;
import app.product.ProductFragmentBuilder;
import app.ui.click.MenuAdapter2;
import app.transition.FunctionFactory;
import app.ui.click.MenuAdapter;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.listeners.SharedElementMap;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.BottomNavigationBinder;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeBottomNavigationView;

/**
 * The one activity: it shows every screen as a fragment in its container, starting with the
 * splash (StartupFragment), which loads the startup settings and then calls initUi. It holds the
 * drawer menu, the bottom tab bar, and the state the screens hand each other (list and checkout
 * settings, search input, the purchase order).
 */
public class MainActivity extends g.g_2 {
    /** Request codes of the activities started for a result: sort, filter, barcode scan. */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_SORT = 2;
    public static final int REQUEST_FILTER = 3;
    public static final int REQUEST_SCAN = 4;
    public static int stateCode;
    public static Object flags;

    public ProductDatabaseHelper dbHelper;
    public CoordinatorLayout coordinatorLayout;
    public DrawerLayout drawerLayout;
    public MenuController drawerController;
    public BottomNavigationBinder bottomNavigation;
    public Stack menuStack;
    public ActivityResultLauncher<String[]> activityResultLauncher;
    public boolean splashFinished;
    public boolean backPressedOnce;
    public boolean toolbarVisible = true;
    public boolean showBackButton;
    public boolean navigationButtonVisible;
    public int navigationLevel;
    public int checkoutStep;
    public String customToolbarTitle;
    public long selectedNavItemId = -1L;
    public Object selectedMenuItem;

    // The product list's settings, kept for the sort and filter screens and for going back.
    public StartupConfig.ListingConfig.OverviewView productsPreviewType;
    public StartupConfig.ListingConfig.OverviewView sortProductsPreviewType;
    public String productsSortingType;
    public String selectedSortingType;
    public ProductListSource productsLoadingType;
    public long selectedCategoryId = -1L;
    public long selectedBrandId = -1L;
    public ArrayList categoryHistoryIds;
    public ArrayList categoryPath;
    public String loadedBrandName;
    public String searchInput;
    public double[] searchPrice;
    public long searchBrandId = -1L;
    public long searchCategoryId = -1L;
    public boolean useAlternativeNavigation;
    public ArrayList wishlistData;
    public String productId;

    // Checkout state handed between the checkout, address and payment screens.
    public PurchaseOrder purchaseOrderData;
    public String appliedDiscountCode;
    public String userComments;
    public boolean redeemLoyaltyPoints;
    public CustomerProfile.CustomerDetails orderCustomerInfo;
    public CustomerProfile.CustomerDetails checkoutCustomerInfo;
    public ArrayList<CustomerProfile.CustomerAddress> checkoutCustomerAddresses;
    public long purchaseOrderId = -1L;
    public String purchaseOrderIdentifier;
    public Object paymentResult;
    public Z4.f_2 fetchTask;
    public Z6.d_2 guestOrderCall;
    public Z6.d_2 pendingRequest;
    public AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), FunctionFactory.INSTANCE_ZERO);
        dbHelper = new ProductDatabaseHelper(this);
        coordinatorLayout = findViewById(R.id.coordinator);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        findViewById(R.id.bottom_navigation).setVisibility(View.GONE);
        // The checkout hides the tab bar while it is open; the bar comes back once the checkout is gone.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager manager, Fragment fragment) {
                if (fragment instanceof CheckoutFragment) {
                    setNavigationBarVisible(true);
                }
            }
        }, false);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            showFragment(StartupFragment.newInstance(intent.getBooleanExtra("isApiPickerEnabled", false), intent.getBooleanExtra("forceReload", false)));
        } else if (savedInstanceState.getBoolean("splashFinished", false)) {
            // The restored screen stays; only the frame around it is built again.
            setUpFrame();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("splashFinished", splashFinished);
    }

    /** Called by the splash once the settings and fonts are loaded: builds the frame, opens the start page. */
    public void initUi() {
        setUpFrame();
        replaceFragment(HomeFragment.newInstance(-1L));
        handleDynamicLink(getIntent());
    }

    /** The drawer, the tab bar and their badges. */
    private void setUpFrame() {
        splashFinished = true;
        drawerController = createDrawerMenu();
        // The activity keeps its own copy of the root menu: the drawer's stack changes as submenus open.
        menuStack = drawerController.menuStack == null ? null : MenuController.copyMenuStack(drawerController.menuStack);
        ArrayList<TabBarItem> tabs = AppCache.getStartupTabBar();
        if (tabs != null && !tabs.isEmpty()) {
            bottomNavigation = new BottomNavigationBinder(new AnimationController(findViewById(R.id.bottom_navigation), tabs, new DeepLinkHandler(this)));
            ((ApptonizeBottomNavigationView) findViewById(R.id.bottom_navigation)).reapplyTheme(this);
            findViewById(R.id.bottom_navigation).setVisibility(View.VISIBLE);
        }
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // The drawer's listener (inlined into DrawerLayout's drag callback, app/drawer/DrawerDragCallback):
        // a closed sliding menu goes back to its root, an opened drawer hides the keyboard.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawer) {
                if (MenuController.usesBackButton()) {
                    drawerController.popToRoot();
                }
            }

            @Override
            public void onDrawerOpened(View drawer) {
                if (getCurrentFocus() != null) {
                    ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        });
        updateCartBadges(dbHelper.getWishlistCount(), dbHelper.getShoppingCartQuantity());
    }

    /** The drawer menu from the startup menu: one list, or a stack of lists for the styles that slide. */
    MenuController createDrawerMenu() {
        MenuController menu = new MenuController();
        menu.activity = menu.hostActivity = this;
        menu.drawerBinding = new DrawerBinding(new DrawerViews(drawerLayout, Gravity.START, findViewById(R.id.drawer_menu)));
        menu.recyclerView = menu.drawerRecyclerView = findViewById(R.id.drawer_menu_list);
        menu.secondaryRecyclerView = findViewById(R.id.drawer_menu_list_2);
        menu.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        menu.secondaryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menu.layoutMode = 1;
        ArrayList<MenuItem2> items = Preferences.getArrayList("STARTUP_MENU", MenuItem2.CREATOR, false, new ArrayList<>());
        if (MenuController.isSingleListMenu()) {
            MenuAdapter2 adapter = new MenuAdapter2();
            menu.primaryItems = MenuController.buildTypedItems(0L, null, items);
            adapter.items = new ArrayList<>(menu.primaryItems);
            adapter.listener = menu;
            menu.menuAdapter = adapter;
            menu.recyclerView.setAdapter(adapter);
        } else {
            menu.menuStack = new Stack<>();
            menu.menuStack.push(MenuController.buildMenuItems(0, 0, MenuController.convertStartupItems(items, 0, 0), false));
            menu.adapter = new MenuAdapter(menu);
            menu.secondaryAdapter = new MenuAdapter(menu);
            menu.recyclerView.setAdapter(menu.adapter);
            menu.secondaryRecyclerView.setAdapter(menu.secondaryAdapter);
            menu.adapter.setItems(menu.menuStack.peek(), null, null);
            MenuController.setupDivider(this, menu.adapter);
            MenuController.setupDivider(this, menu.secondaryAdapter);
        }
        return menu;
    }

    // ---- Fragments ----

    /** Opens a screen on top of the current one; back returns to it. */
    public void navigateTo(Fragment fragment, SharedElementMap sharedElements) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (sharedElements != null) {
            transaction.setReorderingAllowed(true);
            for (Map.Entry<String, View> element : sharedElements.entrySet()) {
                transaction.addSharedElement(element.getValue(), element.getKey());
            }
        }
        transaction.replace(R.id.container, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commitAllowingStateLoss();
    }

    public void openFragment(Fragment fragment) {
        navigateTo(fragment, null);
    }

    public void openProduct(Fragment fragment, SharedElementMap sharedElements) {
        navigateTo(fragment, sharedElements);
    }

    public void openProduct(Product product) {
        navigateTo(productFragment(product), null);
    }

    public void openProductDirect(Product product) {
        showFragment(productFragment(product));
    }

    static BaseProductFragment productFragment(Product product) {
        ProductFragmentBuilder builder = new ProductFragmentBuilder();
        builder.setProductId(product.getId());
        builder.setProductImageUrl(product.getImgUrl());
        builder.setProductBrand(product.getBrand());
        builder.setProductName(product.getName());
        builder.setProductFullTitle(product.getFullTitle());
        return builder.createFragment();
    }

    /** Shows a screen in place of the current one. */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment, SharedElementMap sharedElements) {
        showFragment(fragment);
    }

    /** Shows a screen as the new root: the screens on the back stack are dropped. */
    public void replaceFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        showFragment(fragment);
    }

    /** Goes back the given number of screens. */
    public void popBackStack(int count) {
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < count && manager.getBackStackEntryCount() > 0; i++) {
            manager.popBackStackImmediate();
        }
    }

    public Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(findViewById(R.id.drawer_menu))) {
            drawerLayout.closeDrawers();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else if (splashFinished && !(currentFragment() instanceof HomeFragment)) {
            replaceFragment(HomeFragment.newInstance(-1L));
        } else if (backPressedOnce) {
            finishAffinity();
        } else {
            // leaves the app on the second back press within two seconds
            backPressedOnce = true;
            Toast.makeText(this, ResourceStrings.getText(R.string.click_back_to_exit), Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new NotificationPermissionRunnable(this, 0), 2000L);
        }
    }

    public void navigateBack() {
        onBackPressed();
    }

    public void goBack() {
        onBackPressed();
    }

    /** Opens the app's store page (to rate or update it); with exit, the app closes as well. */
    public void rateOrExit(boolean exit) {
        openUrl("market://details?id=" + getPackageName());
        if (exit) {
            finishAffinity();
        }
    }

    // ---- Tabs, drawer and toolbar state ----

    public void openCart() {
        navigateTo(new CartFragment(), null);
    }

    /** Opens the screen of a bottom tab. */
    public void openTab(TabBarItem.TabDestination destination) {
        switch (destination) {
            case HOME: replaceFragment(HomeFragment.newInstance(-1L)); break;
            case MENU: drawerController.openDrawer(); break;
            case WISHLIST: replaceFragment(new WishlistFragment()); break;
            case SEARCH: replaceFragment(SearchFragment.newInstance(StoreConfig.isEanSearchEnabled())); break;
            case CART: replaceFragment(new CartFragment()); break;
            case PROFILE: replaceFragment(PreferenceStore.isLoggedIn() ? AccountFragment.newInstance(-1L) : AccountTabsFragment.newInstance(-1L, NavigationAction.OPEN_MY_PROFILE, false)); break;
            case LOOKBOOKS: replaceFragment(CartBottomSheet.createWithPageType(-1L, null, StartPageTab.LOOKBOOKS)); break;
            default: handleUrl(destination == TabBarItem.TabDestination.WHATSAPP ? "https://wa.me/" + AppCache.getStartupSettings().getGeneral().getWhatsapp() : null, null);
        }
    }

    public void updateCartBadges(int wishlistCount, int cartCount) {
        if (bottomNavigation != null) {
            bottomNavigation.updateBadge(TabBarItem.TabDestination.WISHLIST, wishlistCount);
            bottomNavigation.updateBadge(TabBarItem.TabDestination.CART, cartCount);
        }
    }

    public void updateMenuBadges(int wishlistCount, int cartCount) {
        updateCartBadges(wishlistCount, cartCount);
    }

    public void updateNavigation() {
        updateCartBadges(dbHelper.getWishlistCount(), dbHelper.getShoppingCartQuantity());
    }

    /** Marks the bottom tab of the screen on show; null marks none. */
    public void setSelectedMenuItem(Object item) {
        selectedMenuItem = item;
        if (bottomNavigation != null) {
            android.view.Menu menu = bottomNavigation.navigationView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setChecked(item instanceof TabBarItem.TabDestination && menu.getItem(i).getItemId() == ((TabBarItem.TabDestination) item).id());
            }
        }
    }

    public void setSelectedTab(Object item) {
        setSelectedMenuItem(item);
    }

    public void setActiveNavItem(Object item) {
        setSelectedMenuItem(item);
    }

    public void setCurrentSection(Object item) {
        setSelectedMenuItem(item);
    }

    public void selectTabBarItem(Object item) {
        setSelectedMenuItem(item);
    }

    /** Marks the tab of the destination with this id (TabBarItem.TabDestination's ids); none if the tab bar has no such tab. */
    public void selectTab(int id) {
        setSelectedMenuItem(tabDestination(id));
    }

    /** The tab destination with this id (the tab bar's item ids are these), or null. */
    public static TabBarItem.TabDestination tabDestination(int id) {
        for (TabBarItem.TabDestination destination : TabBarItem.TabDestination.values()) {
            if (destination.id() == id) {
                return destination;
            }
        }
        return null;
    }

    public void selectBottomBarItem(int id) {
        selectTab(id);
    }

    /** Marks the drawer entry of the screen on show: its id, or its link type. */
    public void setSelectedNavItem(long id, MenuItem2.MenuType type) {
        selectedNavItemId = id;
        if (drawerController != null) {
            drawerController.categoryId = id;
            drawerController.menuType = type;
            drawerController.refreshAdapter();
        }
    }

    public void setSelectedNavItem(int id, MenuItem2.MenuType type) {
        setSelectedNavItem((long) id, type);
    }

    public void selectNavDrawerItem(long id, MenuItem2.MenuType type) {
        setSelectedNavItem(id, type);
    }

    public void setCurrentItem(long id, MenuItem2.MenuType type) {
        setSelectedNavItem(id, type);
    }

    public void refreshTopLevelNavState(long id, MenuItem2.MenuType type) {
        setSelectedNavItem(id, type);
    }

    /** A drawer entry was tapped: opens what it links to. */
    public void handleStartupMenuItem(long id, MenuItem2 item) {
        drawerController.closeDrawer();
        setSelectedNavItem(id, item.getType());
        openLink(item.getType().id(), item.getUrl(), item.getName());
    }

    public void setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
    }

    public void setShowBackButton(boolean show) {
        showBackButton = show;
    }

    public void setNavigationButtonVisible(boolean visible) {
        navigationButtonVisible = visible;
    }

    public void setNavigationLevel(int level) {
        navigationLevel = level;
    }

    public void setCustomToolbarTitle(String title) {
        customToolbarTitle = title;
    }

    public void refreshToolbar() {
        updateNavigation();
    }

    public void setShowBottomNavigation(boolean show) {
        setNavigationButtonVisible(show);
    }

    public void setNavigationBarVisible(boolean visible) {
        findViewById(R.id.bottom_navigation).setVisibility(visible && bottomNavigation != null ? View.VISIBLE : View.GONE);
    }

    /** The system bars follow the shop's colours once the splash is gone. */
    public void applySystemBars() {
        ColorUtils.setStatusBarColor(getWindow(), StoreConfig.getTopBarColor(this));
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(this).setView(new android.widget.ProgressBar(this)).setCancelable(false).create();
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // ---- Links ----

    /** Opens what a content block, banner or menu entry links to (AppStyleSettings.PageLink.LinkType ids). */
    public boolean openLink(int linkType, String url, String title) {
        // the drawer's Home and Settings rows (UI_HOME 14, UI_SETTINGS 15) have no url
        if (url == null && linkType != 14 && linkType != 15) {
            return false;
        }
        switch (linkType) {
            case 1: openCategoryById(url); return true;
            case 2: navigateTo(productFragment(UrlUtils.parseLong(url, -1L)), null); return true;
            case 3: navigateTo(PageFragment.newInstance(UrlUtils.parseLong(url, -1L)), null); return true;
            case 4: return handleUrl(url, title);
            case 5: openBrandById(url); return true;
            case 6: openProductList(ProductListSource.BY_LOOKBOOK_ID, "selectedLookbookId", UrlUtils.parseLong(url, -1L), null); return true;
            case 7: navigateTo(CartBottomSheet.createWithPageType(-1L, title, StartPageTab.BRANDS), null); return true;
            case 8: case 14: replaceFragment(HomeFragment.newInstance(-1L)); return true;
            case 9: case 15: openTab(TabBarItem.TabDestination.PROFILE); return true;
            case 10: openTab(TabBarItem.TabDestination.WISHLIST); return true;
            case 11: openTab(TabBarItem.TabDestination.CART); return true;
            case 12: openTab(TabBarItem.TabDestination.SEARCH); return true;
            case 13: openTab(TabBarItem.TabDestination.LOOKBOOKS); return true;
            default: return false;
        }
    }

    static BaseProductFragment productFragment(long id) {
        ProductFragmentBuilder builder = new ProductFragmentBuilder();
        builder.setProductId(id);
        return builder.createFragment();
    }

    public void openStartupLink(AppStyleSettings.PageLink link) {
        openLink(link.getLinkType().id(), link.getLinkUrl(), link.getText1());
    }

    public void handleStartupLink(AppStyleSettings.PageLink link) {
        openStartupLink(link);
    }

    public void handleLink(AppStyleSettings.PageLink link) {
        openStartupLink(link);
    }

    /**
     * A URL, as the URL reply handler (Preferences kind 8) opens one that no page link answers (no
     * request of ApiService answers a URL with a page link): in the app's web page when the shop
     * shows web pages there, else as a view intent, which the manifest's link filters take for the
     * shop's own hosts (the app opens them) and the browser for others.
     */
    public boolean handleUrl(String url, String title) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        if (url.startsWith("intent:")) {
            openIntentUri(url);
            return true;
        }
        if (AppCache.getStartupSettings().getGeneral().isShowWebPagesViaWebview()) {
            NoticeFragment page = new NoticeFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putString("urlTitle", title);
            page.o0(args);
            navigateTo(page, null);
            return true;
        }
        // false when nothing takes the link: the caller tells the user
        return AppNavigator.openUrl(this, url);
    }

    public void openDeepLink(String url) {
        handleDynamicLink(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * An app link or a push message's link (its data key "link"): Dynamic Links resolves a dynamic
     * link to the shop's link, and the deep-link handler opens its category, brand or product.
     */
    public void handleDynamicLink(Intent intent) {
        String url = intent == null ? null : intent.getData() != null ? intent.getData().toString() : intent.getStringExtra("link");
        if (url != null) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(url)).addOnCompleteListener(task ->
                    new DeepLinkHandler(this).onDeepLink(task.isSuccessful() && task.getResult() != null ? task.getResult() : new DeepLinkResult(url)));
        }
    }

    public void openIntentUri(String uri) {
        try {
            startActivity(Intent.parseUri(uri, Intent.URI_INTENT_SCHEME));
        } catch (Exception e) {
            Toaster.make(this, ResourceStrings.getText(R.string.unknown_link)).show();
        }
    }

    void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toaster.make(this, ResourceStrings.getText(R.string.unknown_link)).show();
        }
    }

    /** A category page when the category has subcategories to show, else its product list. */
    public void openCategory(CatalogData.Category category) {
        if (category.getSubCategories() != null && !category.getSubCategories().isEmpty()
                && !CatalogData.Category.CategoryKind.PRODUCTS.getId().equals(category.getDisplayType())) {
            navigateTo(CartBottomSheet.createForCategory(-1L, category.getName(), category), null);
        } else {
            openProductList(ProductListSource.BY_CATEGORY_ID, "selectedCategoryId", category.getId(), category.getSorting());
        }
    }

    public void openCategoryById(String id) {
        CatalogData.Category category = CategoryUtils.findFirstCategory(UrlUtils.parseLong(id, -1L), AppCache.getProductCategories());
        if (category != null) {
            openCategory(category);
        }
    }

    public void openBrandById(String id) {
        openProductList(ProductListSource.BY_BRAND_ID, "selectedBrandId", UrlUtils.parseLong(id, -1L), null);
    }

    void openProductList(ProductListSource source, String idKey, long id, String sorting) {
        Bundle args = new Bundle();
        args.putSerializable("productsPreviewType", productsPreviewType = StoreConfig.getAvailableOverviewViews()[0]);
        args.putString("productsSortingType", productsSortingType = sorting);
        args.putSerializable("productsLoadingType", productsLoadingType = source);
        args.putSerializable("pageType", SearchMode.OVERVIEW);
        args.putLong("selectedNavDrawerId", -1L);
        args.putLong(idKey, id);
        // a new list starts without the filters of an earlier one, as the other list openers do
        AppCache.clearFilterCache();
        ProductsListFragment fragment = new ProductsListFragment();
        fragment.setArguments(args);
        navigateTo(fragment, null);
    }

    /** The filter screen for the product list on show; its choice comes back in onActivityResult. */
    public void openFilter(StartupConfig.ListingConfig.OverviewView previewType, Object pageType) {
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("selectedCategoryId", selectedCategoryId);
        intent.putExtra("selectedSearchInput", searchInput);
        intent.putExtra("pageType", (java.io.Serializable) pageType);
        sortProductsPreviewType = previewType;
        startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = currentFragment();
        if (requestCode == REQUEST_SORT && resultCode == RESULT_OK && data != null && fragment instanceof ProductsListFragment) {
            // the chosen sorting: the list on show is loaded again with it
            Bundle args = new Bundle(fragment.getArguments());
            args.putString("productsSortingType", productsSortingType = selectedSortingType = data.getStringExtra("selectedSortingType"));
            ProductsListFragment list = new ProductsListFragment();
            list.setArguments(args);
            showFragment(list);
        } else if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null && fragment instanceof ProductsListFragment) {
            // the chosen filters: a search runs again with them, a category list shows the products they leave
            Bundle args = new Bundle(fragment.getArguments());
            if (((ProductsListFragment) fragment).pageType == SearchMode.SEARCH) {
                args.putLong("searchBrandId", searchBrandId = data.getLongExtra("selectedSearchBrandId", -1L));
                args.putDoubleArray("searchPrice", searchPrice = data.getDoubleArrayExtra("selectedSearchPrice"));
                args.putLong("searchCategoryId", searchCategoryId = data.getLongExtra("selectedSearchCategoryId", -1L));
            } else {
                long[] ids = Preferences.getLongArray("FILTERED_PRODUCTS_IDS");
                if (ids == null) {
                    // left before the filters had loaded: nothing was chosen
                    return;
                }
                args.putSerializable("productsLoadingType", productsLoadingType = ProductListSource.BY_PRODUCTS_IDS_WITH_CATEGORY);
                args.putLongArray("productsIds", ids);
                args.putLong("selectedCategoryId", selectedCategoryId = data.getLongExtra("selectedCategoryId", selectedCategoryId));
            }
            ProductsListFragment list = new ProductsListFragment();
            list.setArguments(args);
            showFragment(list);
        } else if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (splashFinished) {
            handleDynamicLink(intent);
        }
    }

    // ---- Checkout ----

    /** Checkout: a guest's with the details the guest form saved; a customer's with the addresses fetched first. */
    public void placeOrder() {
        if (!PreferenceStore.isLoggedIn()) {
            navigateTo(CheckoutFragment.newInstance(PreferenceStore.getGuestAddressParams(), PreferenceStore.getGuestAddresses(), null, appliedDiscountCode, userComments), null);
            return;
        }
        showProgress();
        Z6.d_2 call = ApiService2.create(0, false).getAccount(PreferenceStore.getCustomerId(), PreferenceStore.getCustomerIdentifier());
        pendingRequest = call;
        call.q(new Z6.g_2() {
            @Override
            public void g(Z6.d_2 call, Z6.Q_2 response) {
                hideProgress();
                if (response.a.e() && response.b != null) {
                    CustomerProfile profile = (CustomerProfile) response.b;
                    orderCustomerInfo = profile.getCustomer();
                    // A customer without an address adds one first; its form then opens the checkout.
                    if (profile.getAddresses() == null || profile.getAddresses().isEmpty()) {
                        showOptionsDialog(profile.getCustomer(), profile.getAddresses(), NavigationAction.OPEN_ORDER_DETAILS);
                        return;
                    }
                    navigateTo(CheckoutFragment.newInstance(profile.getCustomer(), profile.getAddresses(), null, appliedDiscountCode, userComments), null);
                } else {
                    Toaster.make(MainActivity.this, TextUtils.join(",\n", ErrorParser.parse(response, ResourceStrings.getText(R.string.creating_order_failed)).getErrorMessage())).show();
                }
            }

            @Override
            public void p(Z6.d_2 call, Throwable t) {
                hideProgress();
                Toaster.make(MainActivity.this, ResourceStrings.getText(R.string.snackbar_no_connection)).show();
            }
        });
    }

    /** A guest's address form for the kind of address that checkout asks for. */
    public void openOrderDetails(AddressType type, PurchaseOrder purchaseOrder, String discountCode, String comments) {
        purchaseOrderData = purchaseOrder;
        appliedDiscountCode = discountCode;
        userComments = comments;
        Bundle args = new Bundle();
        args.putSerializable("addressType", type);
        args.putSerializable("nextStep", NavigationAction.OPEN_ORDER_DETAILS);
        AddressFormFragment fragment = new AddressFormFragment();
        fragment.setArguments(args);
        navigateTo(fragment, null);
    }

    /** A web checkout (the shop's checkout page) with its total; the purchase order set last is polled for its result. */
    public void startCheckout(double total, String checkoutUrl, boolean webview) {
        navigateTo(PaymentFragment.newInstance(webview, checkoutUrl, total, 0L, null, purchaseOrderId < 0 ? null : String.valueOf(purchaseOrderId), purchaseOrderIdentifier), null);
    }

    /** The order is placed: the payment page follows, or the result when there is none to show. */
    public void handlePaymentResult(String paymentUrl, String paymentOrderId, String purchaseOrderId, String purchaseOrderIdentifier, long leavingTime) {
        this.purchaseOrderIdentifier = purchaseOrderIdentifier;
        this.purchaseOrderId = UrlUtils.parseLong(purchaseOrderId, -1L);
        navigateTo(PaymentFragment.newInstance(AppCache.getStartupSettings().getGeneral().isShowInAppPaymentPage(), paymentUrl, 0.0, leavingTime, paymentOrderId, purchaseOrderId, purchaseOrderIdentifier), null);
    }

    /** The payment's final status: paid empties the cart; the confirmation page shows it paid or, awaiting, processing. A cancelled payment stays on the payment page with its failure message and retry. */
    public void handlePurchaseOrderStatus(PaymentStatusValue status, long leavingTime, String orderId, String orderNumber, String accessKey, boolean fromPoll) {
        if (status == PaymentStatusValue.CANCELLED) {
            String message = ResourceStrings.getText(R.string.payment_failed);
            if (currentFragment() instanceof PaymentFragment) {
                PaymentFragment page = (PaymentFragment) currentFragment();
                // The status is final: the page's poll stops.
                if (page.handler != null) {
                    page.handler.removeCallbacksAndMessages(null);
                }
                PaymentFragment.showPaymentFailure(page, this, orderNumber, accessKey, new String[] {message});
            } else {
                Toaster.make(this, message).show();
            }
            return;
        }
        if (status == PaymentStatusValue.PAID) {
            clearCart();
        }
        replaceFragment(PaymentConfirmationFragment.newInstance(orderId, status == PaymentStatusValue.AWAITING));
    }

    /** The payment page's own status check, whose status need not be final: a payment still awaiting stays on that page. */
    public void showPaymentStatus(PaymentStatusValue status, long leavingTime, String orderId, String orderNumber, String accessKey, boolean fromPoll) {
        if (status != PaymentStatusValue.AWAITING) {
            handlePurchaseOrderStatus(status, leavingTime, orderId, orderNumber, accessKey, fromPoll);
        }
    }

    public void clearCart() {
        for (CartItem item : dbHelper.getShoppingCartItems()) {
            dbHelper.removeFromCart(item, false);
        }
        dbHelper.clearGifts();
        updateNavigation();
    }

    public void handleInvoicePayment() {
        clearCart();
    }

    public void setCheckoutStep(int step) {
        checkoutStep = step;
    }

    public void setPurchaseOrder(long id, String identifier) {
        purchaseOrderId = id;
        purchaseOrderIdentifier = identifier;
    }

    public void setPaymentResult(Object result) {
        paymentResult = result;
    }

    /** A product that the cart check found changed: its page, to choose again. */
    public void checkProduct(String productId, String variantId) {
        navigateTo(productFragment(UrlUtils.parseLong(productId, -1L)), null);
    }

    // ---- Dialogs that checkout shows about the customer's addresses ----

    public void showWarningDialog(CustomerProfile profile) {
        Toaster.createDialog(this, null, ResourceStrings.getText(R.string.phone_number_required), ResourceStrings.getText(R.string.alert_dialog_ok),
                new DialogActionListener(this, 0, profile), ResourceStrings.getText(R.string.alert_dialog_cancel), null).show();
    }

    public void showOptionsDialog(CustomerProfile.CustomerDetails customer, ArrayList<CustomerProfile.CustomerAddress> addresses, NavigationAction action) {
        Toaster.createDialog(this, null, ResourceStrings.getText(R.string.delivery_billing_addresses_missing), ResourceStrings.getText(R.string.add_address),
                new ActionClickListener(this, customer, addresses, action), ResourceStrings.getText(R.string.alert_dialog_cancel), null).show();
    }

    public void showConfirmDialog(boolean billingMissing, boolean deliveryMissing) {
        int message = billingMissing && deliveryMissing ? R.string.default_delivery_billing_addresses_missing
                : billingMissing ? R.string.default_billing_address_missing : R.string.default_delivery_address_missing;
        Toaster.createDialog(this, null, ResourceStrings.getText(message), ResourceStrings.getText(R.string.select_address),
                new MissingAddressDialogListener(this, billingMissing, deliveryMissing), ResourceStrings.getText(R.string.alert_dialog_cancel), null).show();
    }

    public void showOrderDialog(CustomerProfile.CustomerDetails customer, CustomerProfile.CustomerAddress address, ArrayList<CustomerProfile.CustomerAddress> others) {
        Toaster.createDialog(this, null, ResourceStrings.getText(R.string.province_missing), ResourceStrings.getText(R.string.edit_address),
                new ActionClickListener(this, others, address, customer, 0), ResourceStrings.getText(R.string.alert_dialog_cancel), null).show();
    }
}
