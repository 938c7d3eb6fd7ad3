/*
 * Drives the store's home screen: builds an ordered list of home items from startup configuration,
 * cached content blocks, stored promotions and the local product database, shows it through a
 * HomeAdapter, and routes taps to other screens through the host cast to MainActivity. U captures
 * that host, V restores saved state or reads the navigation id, W builds the view and gives the
 * adapter the same list and scroll-state map this class changes, and c0 fills or rebuilds the
 * list. d0 writes what V reads back, and b0 cancels the pending request, the message bar and
 * countdown timers. Four slot helpers decide which content blocks have items before or after them.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import network.ApiCall;
import wishlist.WishlistStore;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;
import app.logging.ErrorLogger;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import app.content.AnalyticsLogger;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.filtercache.Preferences;
import app.home.HomeAdapter;
import app.layout.DividerStyle;
import app.layout.DividerStyleMapper;
import nl.ixlevik.ixlevik.app.listeners.SharedElementMap;
import app.model.Promotion;
import app.model.catalog.CatalogData;
import app.model.catalog.Product;
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.model.homepage.ContentBlockItem;
import nl.ixlevik.ixlevik.app.model.homepage.FeaturedHeaderItem;
import nl.ixlevik.ixlevik.app.model.homepage.FeaturedProductsItem;
import nl.ixlevik.ixlevik.app.model.homepage.FeaturedTimerItem;
import nl.ixlevik.ixlevik.app.model.homepage.HeaderItem;
import nl.ixlevik.ixlevik.app.model.homepage.HomeItem;
import nl.ixlevik.ixlevik.app.model.homepage.ProductsSection;
import nl.ixlevik.ixlevik.app.model.homepage.SearchItem;
import app.network.api.ApiService2;
import app.product.BaseProductFragment;
import app.product.ProductFragment;
import app.product.ProductFragment2;
import app.product.ProductFragment3;
import app.product.ProductDetailFragment;
import app.product.ProductFragment5;
import app.product.ProductFragment6;
import app.product.ProductFragmentBuilder;
import app.product.variants.ProductListType;
import nl.ixlevik.ixlevik.app.utils.BottomNavigationBinder;
import nl.ixlevik.ixlevik.app.utils.DatabaseChangeNotifier;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.HeaderViewHolder;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.OrderActions;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ProfileViewState;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements WishlistStore and OrderActions itself, so W hands this instance to the adapter and
 * the top bar as their callback target. Most public methods cast hostCallbacks to MainActivity
 * without a null check, so they must run after U has set it and before Z clears it.
 */
public class HomeFragment extends m0.u_2 implements WishlistStore, OrderActions {

    /**
     * Value openedItemPosition holds before any product is opened, and also after a restore from a
     * bundle without the position key, since Bundle.getInt returns 0 for a missing key.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Found through E() rather than in this screen's inflated root, so it comes from outside the
     * home layout; reloadFeaturedProducts anchors its no-connection message bar to it.
     */
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    /**
     * reloadFeaturedProducts makes it visible and sets recyclerView to INVISIBLE while the
     * featured-products request is queued; INVISIBLE keeps the list's layout space.
     */
    public ApptonizeCircularProgressIndicator loadingView;
    public View previewBanner;

    /**
     * Adapter position, list type and banner slot of the last product tapped, written by
     * onProductOpened. onItemVisible compares incoming visibility reports against these three
     * values to find the card that should trigger s0, and d0 and V carry them across recreation.
     */
    public int openedItemPosition = DEFAULT_POSITION;
    public ProductListType openedItemType = null;

    public Promotion.BannerPosition openedFeaturedPosition = null;

    /**
     * productWasOpened becomes true only when onProductOpened sets up a shared-element transition;
     * g0 reads it and onItemVisible clears it. transitionStarted is replaced with a false flag in
     * every W call, and onItemVisible flips it with getAndSet(true), so s0 fires at most once per
     * created view.
     */
    public AtomicBoolean productWasOpened = new AtomicBoolean();
    public AtomicBoolean transitionStarted = new AtomicBoolean();

    /**
     * Raw list of HomeItem objects that W assigns by reference to the adapter's items, so the
     * clear and addAll in c0 change what the adapter shows. Each change is followed by a call on
     * adapter.a with 0 and the affected size. b0 and V treat every element as a HomeItem.
     */
    public ArrayList homeItems = new ArrayList<>();
    /**
     * Starts at the counter's value when the instance is created, so the first c0 sees no mismatch
     * and does not clear, yet still builds because the list is empty.
     */
    public int builtAtChange = DatabaseChangeNotifier.changes;
    /**
     * Both hold only the most recent object created, so b0 can dismiss the no-connection bar and
     * cancel the featured-products call that is still in flight.
     */
    public MessageBar snackbar;
    public ApiCall pendingTask;

    /**
     * Created in W from the inflater's context; isInWishlist, onWishlistToggled and the slot
     * helpers that read recently viewed counts dereference it, so they depend on W having run
     * first.
     */
    public ProductDatabaseHelper productStore;

    public HomeAdapter adapter;

    /**
     * Scroll states keyed by Integer and shared by reference with the adapter as
     * savedScrollStates. A Bundle has no map type, so d0 writes the map as a size plus parallel
     * key and value lists and V rebuilds it entry by entry; LinkedHashMap keeps that insertion
     * order.
     */
    public LinkedHashMap recyclerViewStates = new LinkedHashMap<>();
    /**
     * Comes from the newInstance argument on first creation or from saved state afterwards; W
     * passes it to refreshTopLevelNavState. Calls to newInstance made inside this class pass -1L.
     */
    public long selectedNavDrawerId;

    public ToolbarViewHolder topBarController;
    /**
     * Set in U by casting E() to MainActivity and set to null in Z; every navigation method below
     * goes through it.
     */
    public MainActivity hostCallbacks;

    /**
     * Stores the id under the same key V reads from q when there is no saved state, and hands the
     * bundle to o0. The id is not checked, so the -1L used by openContentBlock passes through
     * unchanged.
     */
    public static HomeFragment newInstance(long navigationItemId) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putLong("selectedNavDrawerId", navigationItemId);
        fragment.o0(args);
        return fragment;
    }

    /**
     * Requires E() to return a MainActivity. A failed cast is recorded to Crashlytics and then
     * thrown again as a new ClassCastException whose message names the object and the required
     * type; the new exception carries no cause, so the recorded one holds the original stack
     * trace.
     */
    @Override
    public final void U(Context context) {
        super.U(context);
        try {
            hostCallbacks = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    /**
     * With saved state, restores every value d0 wrote. The item list is not in the bundle: only a
     * UUID key is, and Preferences.getArrayList fetches the list d0 stored under that key, falling
     * back to a new empty list. Without saved state, only the navigation id is read, from q.
     */
    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        if (savedInstanceState != null) {
            // restore item position
            openedItemPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            openedItemType = (ProductListType) savedInstanceState.getSerializable("openedItemProductType");
            openedFeaturedPosition = (Promotion.BannerPosition) savedInstanceState.getSerializable("openedItemFeaturedPosition");
            productWasOpened = new AtomicBoolean(savedInstanceState.getBoolean("isProductWasOpened"));
            transitionStarted = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            // restore items list
            homeItems = Preferences.getArrayList(savedInstanceState.getString("homeItems-uuid"), HomeItem.CREATOR, true, new ArrayList());
            // restore states
            recyclerViewStates = new LinkedHashMap<Integer, Parcelable>(savedInstanceState.getInt("recyclerViewsSavedStates-size"));
            // keys of map
            ArrayList<Integer> keys = savedInstanceState.getIntegerArrayList("recyclerViewsSavedStates-keys");
            // values of map
            ArrayList<Parcelable> values = savedInstanceState.getParcelableArrayList("recyclerViewsSavedStates-values");
            // put them one by one
            for (int i = 0; i < savedInstanceState.getInt("recyclerViewsSavedStates-size"); i++) {
                // Index i reads the same position in both lists, which d0 filled in one pass over
                // the map's entries, so each key meets its own state. The saved size bounds the
                // loop, so the three entries must have been written together by d0.
                recyclerViewStates.put(keys.get(i), values.get(i));
            }
            // restore nav menu id
            selectedNavDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
        } else {
            // Reached only on a first creation; q must hold the bundle given by newInstance,
            // otherwise creation stops with IllegalArgumentException because the screen would have
            // no navigation id.
            BaseBundle arguments = this.q;
            if (arguments == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            selectedNavDrawerId = arguments.getLong("selectedNavDrawerId");
        }
    }

    /**
     * Before inflating, computes whether the menu entry applies: special top-bar types always show
     * it, otherwise it needs a bottom navigation that offers a MENU tab. Example: a non-special
     * top bar and a null bottomNavigation give showMenu false. The host is then told to mark the
     * home tab and refresh its toolbar.
     */
    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {

        MainActivity activity = (MainActivity) hostCallbacks;
        boolean showMenu;
        if (!ToolbarViewHolder.isSpecialType(AppCache.getStartupSettings().getNavigation().getTopBarHome())) {
            BottomNavigationBinder bottomNavigation = activity.bottomNavigation;
            showMenu = bottomNavigation != null && bottomNavigation.hasDestination(TabBarItem.TabDestination.MENU);
        } else {
            showMenu = true;
        }
        ErrorLogger.setupActivity(activity, showMenu, true, 1);
        activity.refreshTopLevelNavState(selectedNavDrawerId, MenuItem2.MenuType.URL_HOME);
        activity.selectTabBarItem(TabBarItem.TabDestination.HOME);
        activity.refreshToolbar();

        // attachToRoot is false: container only supplies layout parameters, and the returned root
        // is not yet added to it.
        View root = inflater.inflate(R.layout.home_layout, container, false);

        // A new view gets a fresh false flag, so the once-only check in onItemVisible can fire
        // again after the view is recreated.
        transitionStarted = new AtomicBoolean();

        productStore = new ProductDatabaseHelper(inflater.getContext());

        coordinatorLayout = (CoordinatorLayout) E().findViewById(R.id.coordinator);
        contentLayout = root.findViewById(R.id.layout_content);
        recyclerView = root.findViewById(R.id.recycler_view_home);
        previewBanner = root.findViewById(R.id.preview_container);
        loadingView = root.findViewById(R.id.loading_view);

        contentLayout.setBackgroundColor(StoreConfig.getBackgroundColor(inflater.getContext()));

        // MARGIN_2 pads start and end by padding_6 and the bottom by padding_7 with no top
        // padding; MARGIN_1 zeroes all padding. Any other margin value keeps the padding from the
        // layout file. setClipToPadding(false) lets rows draw and scroll through the padded area
        // instead of being cut at its edge.
        switch (AppCache.getStartupSettings().getHomePage().getMargins()) {
            case MARGIN_2:
                recyclerView.setPaddingRelative((int) K().getDimension(R.dimen.padding_6),
                        0,
                        (int) K().getDimension(R.dimen.padding_6),
                        (int) K().getDimension(R.dimen.padding_7));
                recyclerView.setClipToPadding(false);
                break;
            case MARGIN_1:
                recyclerView.setPaddingRelative(0, 0, 0, 0);
                recyclerView.setClipToPadding(false);
                break;
        }

        // The preview banner is visible only in the preview build of the app; its click listener
        // is attached further down in this method.
        previewBanner.setVisibility(AppCache.getStartupSettings().getGeneral().isPreviewApp() ? View.VISIBLE : View.GONE);

        // The fields named spacing and padding receive the wishlist count and cart quantity, the
        // same two numbers onWishlistToggled later passes to setBadgeCounts. columnCount is fixed
        // at 3.
        ProfileViewState cvs = new ProfileViewState();
        cvs.container = root.findViewById(R.id.top_bar_container);
        cvs.secondaryContainer = root.findViewById(R.id.recycler_view_home);
        cvs.layoutType = AppCache.getStartupSettings().getNavigation().getTopBarHome();
        cvs.columnCount = 3;
        cvs.spacing = productStore.getWishlistCount();
        cvs.padding = productStore.getShoppingCartQuantity();
        cvs.clickListener = this;
        // This instance becomes the profile listener only when the messages page is enabled and a
        // messages page id exists; openDefaultPage repeats the id check before navigating.
        cvs.profile = AppCache.getStartupSettings().getGeneral().isShowMessagesPage() && StoreConfig.getMessagesPageId() != null ? this : null;

        topBarController = new ToolbarViewHolder(cvs);

        topBarController.setTitle(ResourceStrings.getText(R.string.home_topbar_title));
        // Only the TOPBAR_6 home top bar gets a subtitle; every other style receives null.
        topBarController.setSubtitle(AppCache.getStartupSettings().getNavigation().getTopBarHome() == StartupConfig.StyleSettings.TopBarStyle.TOPBAR_6 ? ResourceStrings.getText(R.string.home_topbar_subtitle) : null);

        // The adapter receives the live list and map, not copies, so the rebuild in c0 and the
        // adapter's stored scroll states act on the same objects that d0 saves. This instance
        // serves as the product, click and banner callback.
        HomeAdapter homeAdapter = new HomeAdapter();
        homeAdapter.items = homeItems;
        homeAdapter.savedScrollStates = recyclerViewStates;
        homeAdapter.productActions = this;
        homeAdapter.clickHandler = this;
        homeAdapter.bannerActions = this;
        adapter = homeAdapter;

        recyclerView.setAdapter(homeAdapter);
        // A null item animator makes rows change without animation, and setHasFixedSize(true)
        // tells RecyclerView that changes to its items do not alter its own size.
        recyclerView.setItemAnimator(null);
        ErrorLogger.setupList(1, recyclerView);
        recyclerView.setHasFixedSize(true);

        previewBanner.setOnClickListener(new NavigationClickListener(this, 1));

        // Badges are refreshed only when the host has a bottom navigation; the counts come from
        // productStore, the same source as the numbers given to the top bar above.
        int wishlistCount = productStore.getWishlistCount();
        int cartQuantity = productStore.getShoppingCartQuantity();
        MainActivity host = (MainActivity) hostCallbacks;
        BottomNavigationBinder bottomNavigation = host.bottomNavigation;
        if (bottomNavigation != null) {
            bottomNavigation.updateBadge(TabBarItem.TabDestination.WISHLIST, wishlistCount);
            host.bottomNavigation.updateBadge(TabBarItem.TabDestination.CART, cartQuantity);
        }

        return root;
    }

    @Override
    public final void Y() {
        super.Y();
    }

    /**
     * Drops the host reference after super; any later callback that casts hostCallbacks, such as
     * onSelect or openContentBlock, would then dereference null.
     */
    @Override
    public final void Z() {
        super.Z();
        hostCallbacks = null;
    }

    /**
     * Records which card was opened, optionally sets up a shared-element transition, then builds a
     * product page prefilled from the product and navigates there with the card image as shared
     * element. The transition is set up, and productWasOpened set, only when the custom loader,
     * ANIMATION_2 and fast loading are all on.
     */
    @Override
    public final void onProductOpened(Product product, String imageUrl, int adapterPosition, View clickedView, ProductListType isFeaturedList, Promotion.BannerPosition bannerPosition) {

        openedItemPosition = adapterPosition;
        openedItemType = isFeaturedList;
        openedFeaturedPosition = bannerPosition;

        if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled()) {
            productWasOpened.set(true);
            p0(new HomeSharedElementCallback(this));
            // The transition is inflated from the shared_element_transform resource and gets a
            // TransitionEndListener bound to this instance before it is passed to q0.
            Transition sharedTransition = TransitionInflater.from(G()).inflateTransition(R.transition.shared_element_transform);
            sharedTransition.addListener(new TransitionEndListener(0, this));
            q0(sharedTransition);
        }
        // bind views
        ImageView productImage = (ImageView) clickedView.findViewById(R.id.product_card_image_imageview);

        // The two branches differ only in the full title: a recently viewed product uses its name,
        // every other list uses getFullTitle. The threshold given to isSale is 0.0 for
        // PRODUCT_PAGE_9 and 15.0 for every other product page layout.
        if (isFeaturedList == ProductListType.RECENTLY_VIEWED) {
            MainActivity main = (MainActivity) hostCallbacks;
            ProductFragmentBuilder builder = new ProductFragmentBuilder();
            builder.setProductId(product.getId());
            builder.setImageUrl(imageUrl);
            builder.setBrand(product.getBrand());
            builder.setName(product.getName());
            builder.setFullTitle(product.getName());
            builder.setPrice(product.getPriceRespectVat());
            builder.setOriginalPrice(product.getOriginalPriceRespectVat());
            builder.setManyPrices(product.isManyPrices());
            builder.setVariants(product.getAllVariants());
            builder.setLabelName(product.getProductLabelName());
            builder.setLabelColor(product.getProductLabelColorInt(G()));
            builder.setSale(product.isSale(StoreConfig.getProductPageLayout() == StartupConfig.ProductPageSettings.ProductPageLayout.PRODUCT_PAGE_9 ? 0.0 : 15.0));
            builder.setDiscountPercentage(product.getDiscountPercentage());
            // prepare() runs before build(), and the built fragment is handed to the host together
            // with a one-entry map from the image's transition name to the image view.
            builder.prepare();
            BaseProductFragment fragment = builder.build();
            SharedElementMap sharedElements = new SharedElementMap();
            sharedElements.put(productImage.getTransitionName(), productImage);
            main.navigateTo(fragment, sharedElements);
        } else {
            MainActivity main = (MainActivity) hostCallbacks;
            ProductFragmentBuilder builder = new ProductFragmentBuilder();
            builder.setProductId(product.getId());
            builder.setImageUrl(imageUrl);
            builder.setBrand(product.getBrand());
            builder.setName(product.getName());
            builder.setFullTitle(product.getFullTitle());
            builder.setPrice(product.getPriceRespectVat());
            builder.setOriginalPrice(product.getOriginalPriceRespectVat());
            builder.setManyPrices(product.isManyPrices());
            builder.setVariants(product.getAllVariants());
            builder.setLabelName(product.getProductLabelName());
            builder.setLabelColor(product.getProductLabelColorInt(G()));
            builder.setSale(product.isSale(StoreConfig.getProductPageLayout() == StartupConfig.ProductPageSettings.ProductPageLayout.PRODUCT_PAGE_9 ? 0.0 : 15.0));
            builder.setDiscountPercentage(product.getDiscountPercentage());
            builder.prepare();
            BaseProductFragment fragment = builder.build();
            SharedElementMap sharedElements = new SharedElementMap();
            sharedElements.put(productImage.getTransitionName(), productImage);
            main.navigateTo(fragment, sharedElements);
        }
    }

    /**
     * Stops work tied to this screen: the featured-products call is cancelled, the message bar
     * dismissed, and the countdown of every FEATURED_HEADER2 item stopped. Both fields may be null
     * if no request or bar was ever created.
     */
    @Override
    public final void b0() {
        super.b0();
        ApiCall task = pendingTask;
        if (task != null) task.cancel();
        MessageBar bar = snackbar;
        if (bar != null) bar.dismiss();
        // stop timers
        for (HomeItem item : (ArrayList<HomeItem>) homeItems) {
            // createFeaturedItems creates FEATURED_HEADER2 items only as FeaturedTimerItem, and
            // the cast on the next line relies on that.
            if (item.getHomeItemType() == HomeItem.HomeItemType.FEATURED_HEADER2) {
                ((FeaturedTimerItem) item).stopTimer();
            }
        }
    }

    /**
     * After the rebuild decision, composes the list in a fixed order: page header, search bar,
     * then for slots one to seven the slot header, its content block and the featured products
     * below it, with the style 3 recently viewed row after slot two's featured items, the style 2,
     * 4 or 5 row after slot seven's, and the page footer last.
     */
    @Override
    public final void c0() {
        super.c0();

        // The content is built only on the first start, after restore has produced an empty list,
        // or when the database changed since (a product viewed: the recently viewed row follows).
        // On other starts the existing items are reused.
        if (builtAtChange != DatabaseChangeNotifier.changes) {
            // The size is read before clear so adapter.a.e receives 0 and the old count; the list
            // object itself is kept because the adapter holds the same reference.
            int count = homeItems.size();
            homeItems.clear();
            adapter.a.e(0, count);
        }
        if (homeItems.isEmpty()) {
            // Recorded before building, so a database change that lands during the build leaves a
            // mismatch and the next c0 rebuilds again.
            builtAtChange = DatabaseChangeNotifier.changes;
            // build home page content
            ArrayList items = homeItems;
            Context localized = G();
            // Items go into a separate list first and are added to homeItems with one addAll, so
            // the adapter is told about the whole new content with a single call.
            ArrayList list = new ArrayList<>();
            if (StoreConfig.getPageHeaderStyle() != null) {
                list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                        StoreConfig.getPageHeaderStyle(), AppCache.getStartupCustomContent().getHeaderStyleHomePageHeader()));
            }
            // The search bar is added for every search type except SEARCH_1 and
            // SEARCH_10_OVERVIEW; hasHomeBlockContent and canShowHomeHeader use the same test to
            // know it sits before slot one's block.
            if (StoreConfig.getHomeSearchType() != StartupConfig.StyleSettings2.SearchType.SEARCH_1
                    && StoreConfig.getHomeSearchType() != StartupConfig.StyleSettings2.SearchType.SEARCH_10_OVERVIEW) {
                list.add(new SearchItem(HomeItem.HomeItemType.SEARCHBAR, StoreConfig.getHomeSearchType()));
            }
            if (StoreConfig.getHomeHeaderStyle1() != null) {
                list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                        StoreConfig.getHomeHeaderStyle1(), AppCache.getStartupCustomContent().getHeaderStyleHomeHome1()));
            }
            ArrayList<HomeSections.HomeItem> home1Formatted = AppCache.getStartupContentBlocks().getHome1Formatted();
            // A divider style whose size is 0 makes canShowHomeHeader and canShowHomeBlock return
            // false for this slot; a null mapping or any other size lets them inspect the
            // neighbouring items. A slot with no formatted blocks adds nothing here.
            DividerStyle divider1 = DividerStyleMapper.toDividerStyle(StoreConfig.getHomeSectionStyle1());
            if (!home1Formatted.isEmpty()) {
                HomeSections.HomeItem.HomeSlot slot1 = HomeSections.HomeItem.HomeSlot.HOME_1;
                list.add(new ContentBlockItem(HomeItem.HomeItemType.CONTENTBLOCKS, slot1,
                        StoreConfig.getHomeSectionStyle1(), home1Formatted,
                        StoreConfig.getHomeImageResizing(slot1), StoreConfig.getHomeImageRatio(slot1),
                        canShowHomeHeader(slot1, divider1 != null && divider1.size == 0),
                        canShowHomeBlock(slot1, divider1 != null && divider1.size == 0),
                        getBlockTextColor(localized, slot1, StoreConfig.getHomeSectionStyle1())));
            }
            // createFeaturedItems may return an empty list, in which case addAll adds nothing. The
            // title text comes from a string resource given by numeric id and is used only for
            // FEATURED_PRODUCT_7 headers and for timer items.
            list.addAll(createFeaturedItems(StoreConfig.getHomeFeaturedStyle1(), Promotion.BannerPosition.BELOW_HOME1,
                    ResourceStrings.getText(2131886309)));
            if (StoreConfig.getHomeHeaderStyle2() != null) {
                list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                        StoreConfig.getHomeHeaderStyle2(), AppCache.getStartupCustomContent().getHeaderStyleHomeHome2()));
            }
            ArrayList<HomeSections.HomeItem> home2Formatted = AppCache.getStartupContentBlocks().getHome2Formatted();
            DividerStyle divider2 = DividerStyleMapper.toDividerStyle(StoreConfig.getHomeSectionStyle2());
            if (!home2Formatted.isEmpty()) {
                HomeSections.HomeItem.HomeSlot slot2 = HomeSections.HomeItem.HomeSlot.HOME_2;
                list.add(new ContentBlockItem(HomeItem.HomeItemType.CONTENTBLOCKS, slot2,
                        StoreConfig.getHomeSectionStyle2(), home2Formatted,
                        StoreConfig.getHomeImageResizing(slot2), StoreConfig.getHomeImageRatio(slot2),
                        canShowHomeHeader(slot2, divider2 != null && divider2.size == 0),
                        canShowHomeBlock(slot2, divider2 != null && divider2.size == 0),
                        getBlockTextColor(localized, slot2, StoreConfig.getHomeSectionStyle2())));
            }
            list.addAll(createFeaturedItems(StoreConfig.getHomeFeaturedStyle2(), Promotion.BannerPosition.BELOW_HOME2,
                    ResourceStrings.getText(2131886310)));
            // Style 3 places the recently viewed row between slot two's featured items and slot
            // three's header, and only when the database holds at least one recently viewed
            // product. Its last ProductsSection argument is true here, since it is false only for
            // RECENTLY_VIEWED_5.
            if (StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_3
                    && productStore.getRecentlyViewedCount() > 0) {
                if (StoreConfig.getRecentlyViewedHeaderStyle() != null) {
                    list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                            StoreConfig.getRecentlyViewedHeaderStyle(), AppCache.getStartupCustomContent().getHeaderStyleHomeRecentlyViewed()));
                }
                list.add(new ProductsSection(HomeItem.HomeItemType.RECENTLY_PRODUCTS,
                        StoreConfig.getRecentlyViewedStyle2(), productStore.getRecentlyViewedProducts(), productStore.getRecentlyViewedIds(),
                        AppCache.getStartupSettings().getHomePage().getRecentlyViewedImageResizing(),
                        AppCache.getStartupSettings().getHomePage().getRecentlyViewedImageRatioFormatted(), false, false,
                        StoreConfig.getRecentlyViewedStyle2() != StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_5));
            }
            if (StoreConfig.getHomeHeaderStyle3() != null) {
                list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                        StoreConfig.getHomeHeaderStyle3(), AppCache.getStartupCustomContent().getHeaderStyleHomeHome3()));
            }
            ArrayList<HomeSections.HomeItem> home3Formatted = AppCache.getStartupContentBlocks().getHome3Formatted();
            DividerStyle divider3 = DividerStyleMapper.toDividerStyle(StoreConfig.getHomeSectionStyle3());
            if (!home3Formatted.isEmpty()) {
                HomeSections.HomeItem.HomeSlot slot3 = HomeSections.HomeItem.HomeSlot.HOME_3;
                list.add(new ContentBlockItem(HomeItem.HomeItemType.CONTENTBLOCKS, slot3,
                        StoreConfig.getHomeSectionStyle3(), home3Formatted,
                        StoreConfig.getHomeImageResizing(slot3), StoreConfig.getHomeImageRatio(slot3),
                        canShowHomeHeader(slot3, divider3 != null && divider3.size == 0),
                        canShowHomeBlock(slot3, divider3 != null && divider3.size == 0),
                        getBlockTextColor(localized, slot3, StoreConfig.getHomeSectionStyle3())));
            }
            list.addAll(createFeaturedItems(StoreConfig.getHomeFeaturedStyle3(), Promotion.BannerPosition.BELOW_HOME3,
                    ResourceStrings.getText(2131886311)));
            if (StoreConfig.getHomeHeaderStyle4() != null) {
                list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                        StoreConfig.getHomeHeaderStyle4(), AppCache.getStartupCustomContent().getHeaderStyleHomeHome4()));
            }
            ArrayList<HomeSections.HomeItem> home4Formatted = AppCache.getStartupContentBlocks().getHome4Formatted();
            DividerStyle divider4 = DividerStyleMapper.toDividerStyle(StoreConfig.getHomeSectionStyle4());
            if (!home4Formatted.isEmpty()) {
                HomeSections.HomeItem.HomeSlot slot4 = HomeSections.HomeItem.HomeSlot.HOME_4;
                list.add(new ContentBlockItem(HomeItem.HomeItemType.CONTENTBLOCKS, slot4,
                        StoreConfig.getHomeSectionStyle4(), home4Formatted,
                        StoreConfig.getHomeImageResizing(slot4), StoreConfig.getHomeImageRatio(slot4),
                        canShowHomeHeader(slot4, divider4 != null && divider4.size == 0),
                        canShowHomeBlock(slot4, divider4 != null && divider4.size == 0),
                        getBlockTextColor(localized, slot4, StoreConfig.getHomeSectionStyle4())));
            }
            list.addAll(createFeaturedItems(StoreConfig.getHomeFeaturedStyle4(), Promotion.BannerPosition.BELOW_HOME4,
                    ResourceStrings.getText(2131886312)));
            if (StoreConfig.getHomeHeaderStyle5() != null) {
                list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                        StoreConfig.getHomeHeaderStyle5(), AppCache.getStartupCustomContent().getHeaderStyleHomeHome5()));
            }
            ArrayList<HomeSections.HomeItem> home5Formatted = AppCache.getStartupContentBlocks().getHome5Formatted();
            DividerStyle divider5 = DividerStyleMapper.toDividerStyle(StoreConfig.getHomeSectionStyle5());
            if (!home5Formatted.isEmpty()) {
                HomeSections.HomeItem.HomeSlot slot5 = HomeSections.HomeItem.HomeSlot.HOME_5;
                list.add(new ContentBlockItem(HomeItem.HomeItemType.CONTENTBLOCKS, slot5,
                        StoreConfig.getHomeSectionStyle5(), home5Formatted,
                        StoreConfig.getHomeImageResizing(slot5), StoreConfig.getHomeImageRatio(slot5),
                        canShowHomeHeader(slot5, divider5 != null && divider5.size == 0),
                        canShowHomeBlock(slot5, divider5 != null && divider5.size == 0),
                        getBlockTextColor(localized, slot5, StoreConfig.getHomeSectionStyle5())));
            }
            list.addAll(createFeaturedItems(StoreConfig.getHomeFeaturedStyle5(), Promotion.BannerPosition.BELOW_HOME5,
                    ResourceStrings.getText(2131886313)));
            if (StoreConfig.getHomeHeaderStyle6() != null) {
                list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                        StoreConfig.getHomeHeaderStyle6(), AppCache.getStartupCustomContent().getHeaderStyleHomeHome6()));
            }
            ArrayList<HomeSections.HomeItem> home6Formatted = AppCache.getStartupContentBlocks().getHome6Formatted();
            DividerStyle divider6 = DividerStyleMapper.toDividerStyle(StoreConfig.getHomeSectionStyle6());
            if (!home6Formatted.isEmpty()) {
                HomeSections.HomeItem.HomeSlot slot6 = HomeSections.HomeItem.HomeSlot.HOME_6;
                list.add(new ContentBlockItem(HomeItem.HomeItemType.CONTENTBLOCKS, slot6,
                        StoreConfig.getHomeSectionStyle6(), home6Formatted,
                        StoreConfig.getHomeImageResizing(slot6), StoreConfig.getHomeImageRatio(slot6),
                        canShowHomeHeader(slot6, divider6 != null && divider6.size == 0),
                        canShowHomeBlock(slot6, divider6 != null && divider6.size == 0),
                        getBlockTextColor(localized, slot6, StoreConfig.getHomeSectionStyle6())));
            }
            list.addAll(createFeaturedItems(StoreConfig.getHomeFeaturedStyle6(), Promotion.BannerPosition.BELOW_HOME6,
                    ResourceStrings.getText(2131886314)));
            if (StoreConfig.getHomeHeaderStyle7() != null) {
                list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                        StoreConfig.getHomeHeaderStyle7(), AppCache.getStartupCustomContent().getHeaderStyleHomeHome7()));
            }
            ArrayList<HomeSections.HomeItem> home7Formatted = AppCache.getStartupContentBlocks().getHome7Formatted();
            DividerStyle divider7 = DividerStyleMapper.toDividerStyle(StoreConfig.getHomeSectionStyle7());
            if (!home7Formatted.isEmpty()) {
                HomeSections.HomeItem.HomeSlot slot7 = HomeSections.HomeItem.HomeSlot.HOME_7;
                list.add(new ContentBlockItem(HomeItem.HomeItemType.CONTENTBLOCKS, slot7,
                        StoreConfig.getHomeSectionStyle7(), home7Formatted,
                        StoreConfig.getHomeImageResizing(slot7), StoreConfig.getHomeImageRatio(slot7),
                        canShowHomeHeader(slot7, divider7 != null && divider7.size == 0),
                        canShowHomeBlock(slot7, divider7 != null && divider7.size == 0),
                        getBlockTextColor(localized, slot7, StoreConfig.getHomeSectionStyle7())));
            }
            // Slot seven's featured style is read from the home page settings directly rather than
            // through StoreConfig as for slots one to six; the two slot helpers read it the same
            // way.
            list.addAll(createFeaturedItems(AppCache.getStartupSettings().getHomePage().getFeaturedProductStyleBelowHome7(),
                    Promotion.BannerPosition.BELOW_HOME7, ResourceStrings.getText(2131886315)));
            // Styles 2, 4 and 5 place the recently viewed row after everything belonging to slot
            // seven; RECENTLY_VIEWED_5 passes false as the last ProductsSection argument, the
            // other two true.
            if ((StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_2
                    || StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_4
                    || StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_5)
                    && productStore.getRecentlyViewedCount() > 0) {
                if (StoreConfig.getRecentlyViewedHeaderStyle() != null) {
                    list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                            StoreConfig.getRecentlyViewedHeaderStyle(), AppCache.getStartupCustomContent().getHeaderStyleHomeRecentlyViewed()));
                }
                list.add(new ProductsSection(HomeItem.HomeItemType.RECENTLY_PRODUCTS,
                        StoreConfig.getRecentlyViewedStyle2(), productStore.getRecentlyViewedProducts(), productStore.getRecentlyViewedIds(),
                        AppCache.getStartupSettings().getHomePage().getRecentlyViewedImageResizing(),
                        AppCache.getStartupSettings().getHomePage().getRecentlyViewedImageRatioFormatted(), false, false,
                        StoreConfig.getRecentlyViewedStyle2() != StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_5));
            }
            // The footer is added last, after any recently viewed row, so isHomeBlockEnabled for
            // HOME_7 counts it among the items following slot seven.
            if (StoreConfig.getPageFooterStyle() != null) {
                list.add(new HeaderItem(HomeItem.HomeItemType.HEADER,
                        StoreConfig.getPageFooterStyle(), AppCache.getStartupCustomContent().getHeaderStyleHomePageFooter()));
            }
            items.addAll(list);
            A0.M_2 currentAdapter = adapter;
            int size = homeItems.size();
            currentAdapter.a.d(0, size);
        }
        // Runs on every c0, whether or not the list was rebuilt. Reloads when the check is
        // enabled, at least one of the seven slots uses a style other than FEATURED_PRODUCT_1, and
        // 60 whole minutes have passed since the stored load time. toMinutes truncates: 3,599,999
        // ms gives 59 and no reload, 3,600,000 ms gives 60.
        if (StoreConfig.shouldCheckFeaturedProducts() && TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - PreferenceStore.getLong2("featured_products_loaded_time")) >= 60L
                && (StoreConfig.getHomeFeaturedStyle1() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1 || StoreConfig.getHomeFeaturedStyle2() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1 || StoreConfig.getHomeFeaturedStyle3() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1 || StoreConfig.getHomeFeaturedStyle4() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1 || StoreConfig.getHomeFeaturedStyle5() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1 || StoreConfig.getHomeFeaturedStyle6() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1 || AppCache.getStartupSettings().getHomePage().getFeaturedProductStyleBelowHome7() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1)) {
            reloadFeaturedProducts();
        }
    }

    /**
     * Writes everything V reads back. The item list goes to Preferences under a new random UUID
     * and only that key goes into the bundle, so each save has its own storage key and a restore
     * reads the list written by that same save.
     */
    @Override
    public final void d0(Bundle outState) {
        // save selected item position
        outState.putInt("openedItemAdapterPosition", openedItemPosition);
        outState.putSerializable("openedItemProductType", openedItemType);
        outState.putSerializable("openedItemFeaturedPosition", openedFeaturedPosition);
        // save transitions states
        outState.putBoolean("isProductWasOpened", productWasOpened.get());
        outState.putBoolean("postponedEnterTransitionStarted", transitionStarted.get());
        // save items list
        String fingerprint = UUID.randomUUID().toString();
        outState.putString("homeItems-uuid", fingerprint);
        Preferences.putArrayList(outState.getString("homeItems-uuid"), homeItems, true);
        // save states
        // initializing arrays - that are used to save map keys and values
        ArrayList<Integer> keys = new ArrayList<>();
        ArrayList<Parcelable> values = new ArrayList<>();
        // Keys and values are appended in the same pass, so index i of both lists belongs to one
        // map entry; V depends on that pairing and on the size written below.
        for (Object o : recyclerViewStates.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // get all map keys and values
            keys.add((Integer) entry.getKey());
            values.add((Parcelable) entry.getValue());
        }
        // putting it as int
        outState.putInt("recyclerViewsSavedStates-size", recyclerViewStates.size());
        // put keys of map into the Bundle
        outState.putIntegerArrayList("recyclerViewsSavedStates-keys", keys);
        // put parcelable values of map into the Bundle
        outState.putParcelableArrayList("recyclerViewsSavedStates-values", values);
        // save nav menu id
        outState.putLong("selectedNavDrawerId", selectedNavDrawerId);
    }

    /**
     * Empty body: this call has no effect on the home screen.
     */
    @Override
    public final void onEdit() {
    }

    /**
     * Calls j0 only when a product was opened with the shared-element setup from onProductOpened,
     * the same three settings are still on, and the list has items; in every other case it does
     * nothing.
     */
    @Override
    public final void g0(Bundle savedInstanceState) {
        if (productWasOpened.get() && StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled()) {
            if (homeItems != null && !homeItems.isEmpty()) {
                j0();
            }
        }
    }

    /**
     * Opens CartFragment with no shared elements; onRemove opens the search screen and onConfirm
     * the wishlist screen in the same way.
     */
    @Override
    public final void onSelect() {
        MainActivity main = (MainActivity) hostCallbacks;
        main.navigateTo(new CartFragment(), null);
    }

    /**
     * Delegates to productStore, so it needs W to have created the store.
     */
    @Override
    public final boolean isInWishlist(long productId) {
        return productStore.isInWishlist(productId);
    }

    @Override
    public final void onRemove() {
        MainActivity main = (MainActivity) hostCallbacks;
        main.navigateTo(SearchFragment.newInstance(StoreConfig.isEanSearchEnabled()), null);
    }

    @Override
    public final void onConfirm() {
        MainActivity main = (MainActivity) hostCallbacks;
        main.navigateTo(new WishlistFragment(), null);
    }

    /**
     * Returns early only when position and list type both differ from the opened card and a stored
     * banner position exists and differs too; a matching position alone lets the call through.
     * Example: opened position 4 in a BELOW_HOME1 featured list; a report for position 2 with
     * another type and banner null returns, one for position 4 proceeds.
     */
    @Override
    public final void onItemVisible(int position, ProductListType isFeaturedList, Promotion.BannerPosition bannerPosition) {
        if (openedItemPosition != position && openedItemType != isFeaturedList) {
            Promotion.BannerPosition featuredPosition = openedFeaturedPosition;
            if (featuredPosition != null && featuredPosition != bannerPosition) {
                return;
            }
        }
        // transitionStarted is tested first, so once it is true productWasOpened is left
        // untouched; s0 runs only in the call that finds the first flag false and the second true.
        if (!transitionStarted.getAndSet(true) && productWasOpened.getAndSet(false)) {
            s0();
        }
    }

    /**
     * Removes the product when it is already in the wishlist and adds its summary otherwise.
     * Afterwards both wishlist and cart counts are read again from the store and pushed to the top
     * bar and, when present, to the bottom navigation badges.
     */
    @Override
    public final void onWishlistToggled(Product product) {
        if (productStore.isInWishlist(product.getId())) {
            productStore.removeFromWishlist(product.getId());
        } else {
            productStore.addSummaryToWishlist(product);
        }
        topBarController.setBadgeCounts(productStore.getWishlistCount(), productStore.getShoppingCartQuantity());
        int wishlistCount = productStore.getWishlistCount();
        int cartQuantity = productStore.getShoppingCartQuantity();
        MainActivity main = (MainActivity) hostCallbacks;
        BottomNavigationBinder bottomNavigation = main.bottomNavigation;
        if (bottomNavigation != null) {
            bottomNavigation.updateBadge(TabBarItem.TabDestination.WISHLIST, wishlistCount);
            main.bottomNavigation.updateBadge(TabBarItem.TabDestination.CART, cartQuantity);
        }
    }

    /**
     * Opens the host's navigation drawer through its drawerController.
     */
    @Override
    public final void onOpenDetails() {
        ((MainActivity) hostCallbacks).drawerController.openDrawer();
    }

    /**
     * Does nothing while no adapter exists, which is the case before W runs; otherwise calls d()
     * on it.
     */
    @Override
    public final void onPreview() {
        A0.M_2 currentAdapter = adapter;
        if (currentAdapter != null) currentAdapter.d();
    }

    /**
     * Without connectivity, shows a message bar with a retry action, keeps it in snackbar for b0
     * and sends no request. With connectivity, shows the loading view in place of the list and
     * enqueues the featured-products call, keeping it in pendingTask so b0 can cancel it.
     */
    public final void reloadFeaturedProducts() {

        if (!ApptonizeApplication.connectivity.isConnected()) {

            // The connectivity check is the application-wide one; the retry action is a
            // NavigationClickListener bound to this instance with 0 as its second argument.
            MessageBar bar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            bar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new NavigationClickListener(this, 0));
            snackbar = bar;
            bar.show();
            return;
        }

        View loading = loadingView;
        if (loading != null && loading.getVisibility() != View.VISIBLE) {
            recyclerView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
        }

        (pendingTask = ApiService2.create(0, false).getFeaturedProducts()).enqueue(new A0.W_2(19, this));
    }

    /**
     * Opens a product list limited to the given ids under the given toolbar title. The host's
     * preview, sorting and loading types are set to the same values put in the arguments; sorting
     * is null and sort and filter controls are forced hidden. getAvailableOverviewViews must
     * return at least one view, because index 0 is read.
     */
    public final void openProductsByIds(String title, long[] productsIds) {
        MainActivity main = (MainActivity) hostCallbacks;
        Bundle bundleArguments = new Bundle();
        bundleArguments.putSerializable("productsPreviewType", main.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0]);
        main.productsSortingType = null;
        bundleArguments.putString("productsSortingType", null);
        bundleArguments.putSerializable("productsLoadingType", main.productsLoadingType = ProductListSource.BY_PRODUCTS_IDS_POST_SORTING);
        bundleArguments.putSerializable("pageType", SearchMode.OVERVIEW);
        bundleArguments.putLong("selectedNavDrawerId", -1L);
        bundleArguments.putString("toolbarTitle", title);
        bundleArguments.putSerializable("productsIds", productsIds);
        bundleArguments.putBoolean("forceHideSortFilter", true);
        // The filter cache is cleared before the list fragment is created, so the new list starts
        // without filters carried over from an earlier list.
        AppCache.clearFilterCache();

        m0.u_2 fragment = new ProductsListFragment();
        fragment.o0(bundleArguments);

        main.navigateTo(fragment, null);
    }

    // whether content follows the given home block
    public final boolean canShowHomeBlock(HomeSections.HomeItem.HomeSlot slot, boolean ghost) {
        // Walks forward from slot over later slots whose blocks are empty. True when the slot's
        // block has content and the configuration places anything after it: featured products, a
        // recently viewed row, a later header or block, or the footer. An empty block, or ghost
        // true, gives false. Example: HOME_2 with blocks, nothing configured between slots two and
        // three, HOME_3 with blocks: the nested tests fall through to return true.
        if (!ghost) {
            HomeSections.HomeItem.HomeSlot home1 = HomeSections.HomeItem.HomeSlot.HOME_1;
            // Inside this branch ghost is false, so each return of !ghost below returns true; each
            // nested level moves one slot further forward when the slots passed so far have empty
            // blocks.
            if (slot != home1 || AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty() || !isHomeBlockEnabled(home1)) {
                if (slot != home1 || AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty() || AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty()) {
                    if ((slot == home1 && !AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty()
                            || slot == HomeSections.HomeItem.HomeSlot.HOME_2 && !AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty())
                            && isHomeBlockEnabled(HomeSections.HomeItem.HomeSlot.HOME_2)) {
                        if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle2() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                            return !ghost;
                        }
                        if (StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_3
                                && productStore.getRecentlyViewedCount() > 0) {
                            return !ghost;
                        }
                        if (StoreConfig.getHomeHeaderStyle3() != null) {
                            return !ghost;
                        }
                        return false;
                    }
                    if ((slot != home1 || AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty())
                            && (slot != HomeSections.HomeItem.HomeSlot.HOME_2 || AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty())
                            || AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty()) {
                        if ((slot == home1 && !AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty()
                                || slot == HomeSections.HomeItem.HomeSlot.HOME_2 && !AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty()
                                || slot == HomeSections.HomeItem.HomeSlot.HOME_3 && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty())
                                && isHomeBlockEnabled(HomeSections.HomeItem.HomeSlot.HOME_3)) {
                            if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle3() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                                return !ghost;
                            }
                            if (StoreConfig.getHomeHeaderStyle4() != null) {
                                return !ghost;
                            }
                            return false;
                        }
                        if ((slot != home1 || AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty())
                                && (slot != HomeSections.HomeItem.HomeSlot.HOME_2 || AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty())
                                && (slot != HomeSections.HomeItem.HomeSlot.HOME_3 || AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty())
                                || AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty()) {
                            if ((slot == home1 && !AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty()
                                    || slot == HomeSections.HomeItem.HomeSlot.HOME_2 && !AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty()
                                    || slot == HomeSections.HomeItem.HomeSlot.HOME_3 && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty()
                                    || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty())
                                    && isHomeBlockEnabled(HomeSections.HomeItem.HomeSlot.HOME_4)) {
                                if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle4() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                                    return !ghost;
                                }
                                if (StoreConfig.getHomeHeaderStyle5() != null) {
                                    return !ghost;
                                }
                                return false;
                            }
                            if ((slot != home1 || AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty())
                                    && (slot != HomeSections.HomeItem.HomeSlot.HOME_2 || AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty())
                                    && (slot != HomeSections.HomeItem.HomeSlot.HOME_3 || AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty())
                                    && (slot != HomeSections.HomeItem.HomeSlot.HOME_4 || AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty())
                                    || AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()) {
                                if ((slot == home1 && !AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty()
                                        || slot == HomeSections.HomeItem.HomeSlot.HOME_2 && !AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty()
                                        || slot == HomeSections.HomeItem.HomeSlot.HOME_3 && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty()
                                        || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty()
                                        || slot == HomeSections.HomeItem.HomeSlot.HOME_5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty())
                                        && isHomeBlockEnabled(HomeSections.HomeItem.HomeSlot.HOME_5)) {
                                    if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle5() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                                        return !ghost;
                                    }
                                    if (StoreConfig.getHomeHeaderStyle6() != null) {
                                        return !ghost;
                                    }
                                    return false;
                                }
                                if ((slot != home1 || AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty())
                                        && (slot != HomeSections.HomeItem.HomeSlot.HOME_2 || AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty())
                                        && (slot != HomeSections.HomeItem.HomeSlot.HOME_3 || AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty())
                                        && (slot != HomeSections.HomeItem.HomeSlot.HOME_4 || AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty())
                                        && (slot != HomeSections.HomeItem.HomeSlot.HOME_5 || AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty())
                                        || AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()) {
                                    if ((slot == home1 && !AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty()
                                            || slot == HomeSections.HomeItem.HomeSlot.HOME_2 && !AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty()
                                            || slot == HomeSections.HomeItem.HomeSlot.HOME_3 && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty()
                                            || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty()
                                            || slot == HomeSections.HomeItem.HomeSlot.HOME_5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()
                                            || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty())
                                            && isHomeBlockEnabled(HomeSections.HomeItem.HomeSlot.HOME_6)) {
                                        if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle6() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                                            return !ghost;
                                        }
                                        if (StoreConfig.getHomeHeaderStyle7() != null) {
                                            return !ghost;
                                        }
                                        return false;
                                    }
                                    if ((slot != home1 || AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty())
                                            && (slot != HomeSections.HomeItem.HomeSlot.HOME_2 || AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty())
                                            && (slot != HomeSections.HomeItem.HomeSlot.HOME_3 || AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty())
                                            && (slot != HomeSections.HomeItem.HomeSlot.HOME_4 || AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty())
                                            && (slot != HomeSections.HomeItem.HomeSlot.HOME_5 || AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty())
                                            && (slot != HomeSections.HomeItem.HomeSlot.HOME_6 || AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty())
                                            || AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()) {
                                        if ((slot == home1 && !AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty()
                                                || slot == HomeSections.HomeItem.HomeSlot.HOME_2 && !AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty()
                                                || slot == HomeSections.HomeItem.HomeSlot.HOME_3 && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty()
                                                || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty()
                                                || slot == HomeSections.HomeItem.HomeSlot.HOME_5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()
                                                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()
                                                || slot == HomeSections.HomeItem.HomeSlot.HOME_7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty())
                                                && isHomeBlockEnabled(HomeSections.HomeItem.HomeSlot.HOME_7)) {
                                            if (StoreConfig.shouldCheckFeaturedProducts() && AppCache.getStartupSettings().getHomePage().getFeaturedProductStyleBelowHome7() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                                                return !ghost;
                                            }
                                            if (StoreConfig.getRecentlyViewedStyle2() != StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_2
                                                    && StoreConfig.getRecentlyViewedStyle2() != StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_4
                                                    && StoreConfig.getRecentlyViewedStyle2() != StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_5
                                                    || productStore.getRecentlyViewedCount() <= 0) {
                                                if (StoreConfig.getPageFooterStyle() != null) {
                                                    return !ghost;
                                                }
                                                return false;
                                            }
                                            return !ghost;
                                        }
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when a later non-empty block comes directly after the slot's block with
                // nothing configured in between, so the slot is still followed by content.
                return true;
            }
            // Reached for HOME_1 with blocks when isHomeBlockEnabled(HOME_1) is true; that helper
            // tests these same two conditions, so one of these two returns fires.
            if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle1() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                return !ghost;
            }
            if (StoreConfig.getHomeHeaderStyle2() != null) {
                return !ghost;
            }
        }
        return false;
    }

    // whether content precedes the given home block
    public final boolean canShowHomeHeader(HomeSections.HomeItem.HomeSlot slot, boolean ghost) {
        // Walks backward from slot over earlier empty blocks and judges the item placed just
        // before the block in c0's order. A header counts only when it is not a divider header; a
        // featured list or recently viewed row counts. An earlier block directly before, a search
        // bar before HOME_1, nothing at all, an empty block or ghost give false. Example: HOME_4
        // with blocks, no header 4, slot three featured active: true.
        if (ghost) return false;

        HomeSections.HomeItem.HomeSlot home7 = HomeSections.HomeItem.HomeSlot.HOME_7;
        if (slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty() && hasHomeBlockContent(home7)) {
            if (StoreConfig.getHomeHeaderStyle7() != null) {
                // The header nearest the block decides alone: a divider header yields false even
                // when featured items come before it.
                return !HeaderViewHolder.isDividerHeader(StoreConfig.getHomeHeaderStyle7()) && !ghost;
            }
            if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle6() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                return !ghost;
            }
            return false;
        }
        // An earlier block with content sits directly before this one, with nothing in between, so
        // there is no preceding item to report.
        if (slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty() && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()) {
            return false;
        }
        if ((slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty())
                && hasHomeBlockContent(HomeSections.HomeItem.HomeSlot.HOME_6)) {
            if (StoreConfig.getHomeHeaderStyle6() != null) {
                return !HeaderViewHolder.isDividerHeader(StoreConfig.getHomeHeaderStyle6()) && !ghost;
            }
            if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle5() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                return !ghost;
            }
            return false;
        }
        if ((slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty())
                && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()) {
            return false;
        }
        if ((slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty())
                && hasHomeBlockContent(HomeSections.HomeItem.HomeSlot.HOME_5)) {
            if (StoreConfig.getHomeHeaderStyle5() != null) {
                return !HeaderViewHolder.isDividerHeader(StoreConfig.getHomeHeaderStyle5()) && !ghost;
            }
            if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle4() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                return !ghost;
            }
            return false;
        }
        HomeSections.HomeItem.HomeSlot home5 = HomeSections.HomeItem.HomeSlot.HOME_5;
        if (slot == home5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty() && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty()) {
            return false;
        }
        if ((slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()
                || slot == home5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty())
                && hasHomeBlockContent(HomeSections.HomeItem.HomeSlot.HOME_4)) {
            if (StoreConfig.getHomeHeaderStyle4() != null) {
                return !HeaderViewHolder.isDividerHeader(StoreConfig.getHomeHeaderStyle4()) && !ghost;
            }
            if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle3() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                return !ghost;
            }
            return false;
        }
        if ((slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()
                || slot == home5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty())
                && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty()) {
            return false;
        }
        if ((slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()
                || slot == home5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_3 && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty())
                && hasHomeBlockContent(HomeSections.HomeItem.HomeSlot.HOME_3)) {
            if (StoreConfig.getHomeHeaderStyle3() != null) {
                return !HeaderViewHolder.isDividerHeader(StoreConfig.getHomeHeaderStyle3()) && !ghost;
            }
            // Checked after header three and before slot two's featured list because c0 places the
            // style 3 recently viewed row between them.
            if (StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_3 && productStore.getRecentlyViewedCount() > 0) {
                return !ghost;
            }
            if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle2() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                return !ghost;
            }
            return false;
        }
        if ((slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()
                || slot == home5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_3 && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty())
                && !AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty()) {
            return false;
        }
        if ((slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()
                || slot == home5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_3 && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_2 && !AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty())
                && hasHomeBlockContent(HomeSections.HomeItem.HomeSlot.HOME_2)) {
            if (StoreConfig.getHomeHeaderStyle2() != null) {
                return !HeaderViewHolder.isDividerHeader(StoreConfig.getHomeHeaderStyle2()) && !ghost;
            }
            if (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle1() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) {
                return !ghost;
            }
            return false;
        }
        if ((slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()
                || slot == home5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_3 && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_2 && !AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty())
                && !AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty()) {
            return false;
        }
        if ((slot == home7 && !AppCache.getStartupContentBlocks().getHome7Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_6 && !AppCache.getStartupContentBlocks().getHome6Formatted().isEmpty()
                || slot == home5 && !AppCache.getStartupContentBlocks().getHome5Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_4 && !AppCache.getStartupContentBlocks().getHome4Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_3 && !AppCache.getStartupContentBlocks().getHome3Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_2 && !AppCache.getStartupContentBlocks().getHome2Formatted().isEmpty()
                || slot == HomeSections.HomeItem.HomeSlot.HOME_1 && !AppCache.getStartupContentBlocks().getHome1Formatted().isEmpty())
                && hasHomeBlockContent(HomeSections.HomeItem.HomeSlot.HOME_1)) {
            if (StoreConfig.getHomeHeaderStyle1() != null) {
                return !HeaderViewHolder.isDividerHeader(StoreConfig.getHomeHeaderStyle1()) && !ghost;
            }
            // In c0 the search bar sits between the page header and slot one's block, so when it
            // is shown the item before the block is the search bar and the result is false.
            if (StoreConfig.getHomeSearchType() != StartupConfig.StyleSettings2.SearchType.SEARCH_1
                    && StoreConfig.getHomeSearchType() != StartupConfig.StyleSettings2.SearchType.SEARCH_10_OVERVIEW) {
                return false;
            }
            if (StoreConfig.getPageHeaderStyle() != null && !HeaderViewHolder.isDividerHeader(StoreConfig.getPageHeaderStyle()) && !ghost) {
                return true;
            }
        }
        return false;
    }

    /**
     * White for C_2_ROW_11 and C_2_ROW_16 in any slot; the configured home-one text colour for
     * HOME_1 unless the style is C_1_ROW_16, and for C_1_ROW_20 in any slot; null otherwise.
     * Example: HOME_3 with C_1_ROW_20 gets the home-one colour, HOME_1 with C_1_ROW_16 gets null.
     */
    public static Integer getBlockTextColor(Context context, HomeSections.HomeItem.HomeSlot slot, StartupConfig.HomepageSettings.HomeLayout style) {
        if (style == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_11 || style == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_16) {
            return context.getColor(android.R.color.white);
        } else if ((slot == HomeSections.HomeItem.HomeSlot.HOME_1 && style != StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_16) || style == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_20) {
            return AppCache.getStartupSettings().getLayout().getHome1TextColorInt(context);
        }
        return null;
    }

    /**
     * True when c0 would place something between the previous slot's block and this slot's block:
     * this slot's header or the featured list below the previous slot, plus the search bar and
     * page header for HOME_1 and the style 3 recently viewed row for HOME_3. Featured lists count
     * by style alone, even if no stored promotion matches.
     */
    public final boolean hasHomeBlockContent(HomeSections.HomeItem.HomeSlot slot) {
        switch (slot) {
            case HOME_1: {
                return StoreConfig.getHomeHeaderStyle1() != null || StoreConfig.getHomeSearchType() != StartupConfig.StyleSettings2.SearchType.SEARCH_1 && StoreConfig.getHomeSearchType() != StartupConfig.StyleSettings2.SearchType.SEARCH_10_OVERVIEW || StoreConfig.getPageHeaderStyle() != null;
            }

            case HOME_2: {
                return StoreConfig.getHomeHeaderStyle2() != null || StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle1() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
            }

            case HOME_3: {
                return StoreConfig.getHomeHeaderStyle3() != null || StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_3 && productStore.getRecentlyViewedCount() > 0 || StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle2() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
            }

            case HOME_4: {
                return StoreConfig.getHomeHeaderStyle4() != null || StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle3() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
            }

            case HOME_5: {
                return StoreConfig.getHomeHeaderStyle5() != null || StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle4() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
            }

            case HOME_6: {
                return StoreConfig.getHomeHeaderStyle6() != null || StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle5() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
            }

            case HOME_7: {
                return StoreConfig.getHomeHeaderStyle7() != null || StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle6() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
            }

            default: {
                return false;
            }
        }
    }

    /**
     * Counterpart of hasHomeBlockContent for the space after this slot's block: its featured list
     * and the next slot's header, plus the style 3 recently viewed row for HOME_2 and, for HOME_7,
     * the style 2, 4 or 5 row and the page footer. Any other slot value gives false.
     */
    public final boolean isHomeBlockEnabled(HomeSections.HomeItem.HomeSlot slot) {
        switch (slot) {
            case HOME_1: {
                return (StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle1() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) || StoreConfig.getHomeHeaderStyle2() != null;
            }

            case HOME_2: {
                return ((StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle2() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) || StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_3 && productStore.getRecentlyViewedCount() > 0 || StoreConfig.getHomeHeaderStyle3() != null);
            }

            case HOME_3: {
                return ((StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle3() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) || StoreConfig.getHomeHeaderStyle4() != null);
            }

            case HOME_4: {
                return ((StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle4() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) || StoreConfig.getHomeHeaderStyle5() != null);
            }

            case HOME_5:
                return ((StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle5() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) || StoreConfig.getHomeHeaderStyle6() != null);

            case HOME_6: {
                return ((StoreConfig.shouldCheckFeaturedProducts() && StoreConfig.getHomeFeaturedStyle6() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) || StoreConfig.getHomeHeaderStyle7() != null);
            }

            case HOME_7: {
                return ((StoreConfig.shouldCheckFeaturedProducts() && AppCache.getStartupSettings().getHomePage().getFeaturedProductStyleBelowHome7() != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1) || (StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_2 || StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_4 || StoreConfig.getRecentlyViewedStyle2() == StartupConfig.HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_5) && productStore.getRecentlyViewedCount() > 0 || StoreConfig.getPageFooterStyle() != null);
            }

            default: {
                return false;
            }
        }
    }

    /**
     * A null link is ignored; otherwise the host resolves it through openStartupLink.
     */
    public final void openBanner(AppStyleSettings.PageLink pageLink) {
        MainActivity main = (MainActivity) hostCallbacks;
        if (pageLink != null) {
            main.openStartupLink(pageLink);
        }
    }

    /**
     * Passes the EAN search setting to the search screen, as onRemove and the URL_SEARCH content
     * link do.
     */
    public final void openSearch() {
        MainActivity main = (MainActivity) hostCallbacks;
        main.navigateTo(SearchFragment.newInstance(StoreConfig.isEanSearchEnabled()), null);
    }

    /**
     * Opens the messages page only when an id is configured; with none, nothing happens.
     */
    public final void openDefaultPage() {
        Long pageId = StoreConfig.getMessagesPageId();
        MainActivity main = (MainActivity) hostCallbacks;
        if (pageId != null) {
            main.navigateTo(PageFragment.newInstance(pageId), null);
        }
    }

    /**
     * A block whose trimmed first text equals "Transformeren", ignoring case, shows a
     * StartupFragment and skips analytics. Every other block first logs view_content_block with
     * its name, link type text and URL, then routes by link type; NONE and types without a branch
     * stop after the log. Ids come from UrlUtils.parseLong with -1L as fallback.
     */
    public final void openContentBlock(HomeSections.HomeItem menuItem) {
        MainActivity main = (MainActivity) hostCallbacks;
        if (menuItem.getText1() != null && menuItem.getText1().trim().equalsIgnoreCase("Transformeren")) {
            StartupFragment
                    startupFragment = StartupFragment.newInstance(true, false);
            main.showFragment(startupFragment);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("content_block_name", menuItem.getName());
            bundle.putString("content_block_type", menuItem.getLinkType().text());
            bundle.putString("content_block_path", menuItem.getLinkUrl());
            AnalyticsLogger.logEvent(main, "view_content_block", bundle);

            if (menuItem.getLinkType() != HomeSections.HomeItem.LinkType.NONE) {
                if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.CATEGORY) {
                    // category is tested for null first, so getDisplayType is never called on a
                    // missing category; an unknown id therefore opens a product list for that id
                    // with null sorting, while a found category supplies its own sorting.
                    CatalogData.Category category = CategoryUtils.findFirstCategory(UrlUtils.parseLong(menuItem.getLinkUrl(), -1L), AppCache.getProductCategories());

                    // a category without sub categories, or one that lists products, opens as a product list
                    if (category == null || category.getDisplayType().equals(CatalogData.Category.CategoryKind.PRODUCTS.getId())
                            || category.getSubCategories() == null || category.getSubCategories().isEmpty()) {

                        Bundle bundleArguments = new Bundle();
                        bundleArguments.putSerializable("productsPreviewType", main.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0]);
                        main.productsSortingType = category != null ? category.getSorting() : null;
                        bundleArguments.putString("productsSortingType", main.productsSortingType);
                        bundleArguments.putSerializable("productsLoadingType", main.productsLoadingType = ProductListSource.BY_CATEGORY_ID);
                        bundleArguments.putSerializable("pageType", SearchMode.OVERVIEW);
                        bundleArguments.putLong("selectedNavDrawerId", -1L);
                        bundleArguments.putLong("selectedCategoryId", UrlUtils.parseLong(menuItem.getLinkUrl(), -1L));
                        AppCache.clearFilterCache();

                        m0.u_2 fragment = new ProductsListFragment();
                        fragment.o0(bundleArguments);

                        main.navigateTo(fragment, null);
                    } else
                        main.navigateTo(CartBottomSheet.createForCategory(-1L, category.getName(), category), null);
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.PRODUCT) {
                    long productId = UrlUtils.parseLong(menuItem.getLinkUrl(), -1L);
                    if (productId != -1L) {
                        Bundle bundleArguments = new Bundle();
                        bundleArguments.putLong("productId", productId);

                        m0.u_2 fragment;
                        // Page layouts 17, 20, 18, 9 and 3 each pick their own product screen;
                        // PRODUCT_PAGE_1 and any other layout fall back to ProductFragment2. Only
                        // the product id is passed, unlike onProductOpened, which prefills name,
                        // price and image.
                        switch (StoreConfig.getProductPageLayout()) {
                            case PRODUCT_PAGE_17: {
                                fragment = new ProductFragment6();
                                break;
                            }

                            case PRODUCT_PAGE_20: {
                                fragment = new ProductFragment3();
                                break;
                            }

                            case PRODUCT_PAGE_18: {
                                fragment = new ProductFragment();
                                break;
                            }

                            case PRODUCT_PAGE_9: {
                                fragment = new ProductFragment5();
                                break;
                            }

                            case PRODUCT_PAGE_3: {
                                fragment = new ProductDetailFragment();
                                break;
                            }

                            case PRODUCT_PAGE_1:
                            default: {
                                fragment = new ProductFragment2();
                                break;
                            }
                        }

                        fragment.o0(bundleArguments);

                        main.navigateTo(fragment, null);
                    }
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.PAGE) {
                    // -1L is the fallback id, so a link whose URL yields it opens no page.
                    long pageId = UrlUtils.parseLong(menuItem.getLinkUrl(), -1L);

                    // check requested page
                    if (pageId != -1L) {
                        main.navigateTo(PageFragment.newInstance(pageId), null);
                    }
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.CUSTOM_URL) {
                    // When the host cannot handle the URL, a toast with the url-not-found text is
                    // shown instead.
                    if (!main.handleUrl(menuItem.getLinkUrl(), menuItem.getText1())) {
                        Toaster.make(main, ResourceStrings.getText(R.string.error_url_not_found)).show();
                    }
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.BRAND) {
                    Bundle bundleArguments = new Bundle();
                    bundleArguments.putSerializable("productsPreviewType", main.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0]);
                    // Brand lists use the store's default sort value, unlike category lists, which
                    // take the category's own sorting.
                    bundleArguments.putString("productsSortingType", main.productsSortingType = StoreConfig.getDefaultSortValue());
                    bundleArguments.putSerializable("productsLoadingType", main.productsLoadingType = ProductListSource.BY_BRAND_ID);
                    bundleArguments.putSerializable("pageType", SearchMode.OVERVIEW);
                    bundleArguments.putLong("selectedNavDrawerId", -1L);
                    bundleArguments.putLong("selectedBrandId", UrlUtils.parseLong(menuItem.getLinkUrl(), -1L));
                    bundleArguments.putBoolean("forceHideSortFilter", true);
                    AppCache.clearFilterCache();

                    m0.u_2 fragment = new ProductsListFragment();
                    fragment.o0(bundleArguments);

                    main.navigateTo(fragment, null);
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.LOOKBOOK) {
                    Bundle bundleArguments = new Bundle();
                    // Lookbook lists use the overview page's special view instead of the first
                    // available overview view, and carry no sorting.
                    bundleArguments.putSerializable("productsPreviewType", main.productsPreviewType = AppCache.getStartupSettings().getOverviewPage().getSpecialView());
                    bundleArguments.putString("productsSortingType", main.productsSortingType = null);
                    bundleArguments.putSerializable("productsLoadingType", main.productsLoadingType = ProductListSource.BY_LOOKBOOK_ID);
                    bundleArguments.putSerializable("pageType", SearchMode.OVERVIEW);
                    bundleArguments.putLong("selectedNavDrawerId", -1L);
                    bundleArguments.putLong("selectedLookbookId", UrlUtils.parseLong(menuItem.getLinkUrl(), -1L));
                    bundleArguments.putBoolean("forceHideSortFilter", true);
                    AppCache.clearFilterCache();

                    m0.u_2 fragment = new ProductsListFragment();
                    fragment.o0(bundleArguments);

                    main.navigateTo(fragment, null);
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.URL_BRANDS) {
                    main.navigateTo(CartBottomSheet.createWithPageType(-1L, ResourceStrings.getText(R.string.brands_menu), StartPageTab.BRANDS), null);
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.URL_HOME) {
                    // Shows a new home screen with navigation id -1 through showFragment rather
                    // than navigateTo.
                    main.showFragment(newInstance(-1L));
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.URL_ACCOUNT) {
                    // Logged-in users get the account screen; others get the account tabs screen
                    // set to open the profile action.
                    if (PreferenceStore.isLoggedIn()) {
                        main.navigateTo(AccountFragment.newInstance(-1L), null);
                    } else {
                        main.navigateTo(AccountTabsFragment.newInstance(-1L, NavigationAction.OPEN_MY_PROFILE, false), null);
                    }
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.URL_WISHLIST) {
                    main.navigateTo(new WishlistFragment(), null);
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.URL_CART) {
                    main.navigateTo(new CartFragment(), null);
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.URL_SEARCH) {
                    main.navigateTo(SearchFragment.newInstance(StoreConfig.isEanSearchEnabled()), null);
                } else if (menuItem.getLinkType() == HomeSections.HomeItem.LinkType.URL_LOOKBOOKS) {
                    main.navigateTo(CartBottomSheet.createWithPageType(-1L, menuItem.getName(), StartPageTab.LOOKBOOKS), null);
                }
            }
        }
    }

    /**
     * Builds the featured-product items for one position from promotions stored under
     * STARTUP_FEATUREDPRODUCTS. Returns an empty list when the check is off, the style is
     * FEATURED_PRODUCT_1, or no stored promotion has this position and products. Example: style 2
     * with two matching promotions gives one header titled with the first promotion's name and two
     * product items.
     */
    public static ArrayList createFeaturedItems(StartupConfig.HomepageSettings.FeaturedProductStyle style, Promotion.BannerPosition position, String titleText) {
        ArrayList items = new ArrayList<>();
        ArrayList<Promotion> slots = null;
        ArrayList<Promotion> promotions = Preferences.getArrayList("STARTUP_FEATUREDPRODUCTS", Promotion.CREATOR, false, null);
        // A missing stored list is replaced by an empty one and written back, so later calls find
        // a stored list.
        if (promotions == null) {
            promotions = new ArrayList<>();
            Preferences.putArrayList("STARTUP_FEATUREDPRODUCTS", promotions, true);
        }
        if (!promotions.isEmpty()) {
            ArrayList<Promotion> filtered = new ArrayList<>();
            for (Promotion item : promotions) {
                if (item.getPosition() == position && item.hasProducts()) {
                    filtered.add(item);
                }
            }
            // An empty filter result becomes null, so the single null test below covers both no
            // stored promotions and none for this position.
            slots = filtered.isEmpty() ? null : filtered;
        }
        if (!StoreConfig.shouldCheckFeaturedProducts() || style == StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1 || slots == null) {
            return items;
        }
        // Styles 4, 5 and 8 get no shared header. The others get one header for the whole
        // position, built from the first matching promotion only: FEATURED_PRODUCT_7 uses
        // titleText, the rest the promotion's name, and a category id is attached only when that
        // promotion selects by categories and lists exactly one.
        if (style != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_4 && style != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_5 && style != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_8) {
            items.add(new FeaturedHeaderItem(HomeItem.HomeItemType.FEATURED_HEADER1, position, style, style == StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_7 ? titleText : slots.get(0).getName(), slots.get(0).getProductSelection() == Promotion.ProductSelection.PRODUCT_CATEGORIES && slots.get(0).getProductCategories() != null && slots.get(0).getProductCategories().length == 1 ? Long.valueOf(slots.get(0).getProductCategories()[0]) : null));
        }
        for (Promotion promotion : slots) {
            // For the countdown styles 4 and 8 each promotion's end time is parsed with the
            // pattern yyyy-MM-dd'T'HH:mm:ssZ; a value that fails to parse is recorded to
            // Crashlytics and that promotion is dropped.
            if (style == StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_4 || style == StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_8) {
                String endTime = promotion.getDatetimeTo();
                try {
                    N6.a_2 end = R6.a_2.a("yyyy-MM-dd'T'HH:mm:ssZ").e().a(endTime);
                    // skip promotions that end within ten seconds
                    if (end.l - TimeUnit.SECONDS.toMillis(10L) < System.currentTimeMillis()) {
                        continue;
                    }
                } catch (UnsupportedOperationException | IllegalArgumentException | NullPointerException | IndexOutOfBoundsException exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    exception.printStackTrace();
                    continue;
                }
            }
            // Styles 4 and 8 put a timer item before each promotion's product row, and b0 stops
            // these timers. The last FeaturedProductsItem argument is false only for
            // FEATURED_PRODUCT_9. Example: style 4 with two promotions, one already ended, gives
            // one timer and one product item.
            if (style == StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_4 || style == StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_8) items.add(new FeaturedTimerItem(HomeItem.HomeItemType.FEATURED_HEADER2, position, style, titleText, promotion.getDatetimeTo()));
            items.add(new FeaturedProductsItem(HomeItem.HomeItemType.FEATURED_PRODUCTS, position, style, promotion.getProductsFormatted(), AppCache.getStartupSettings().getHomePage().getFeaturedProductImageResizing(), AppCache.getStartupSettings().getHomePage().getFeaturedProductImageRatioFormatted(), AppCache.getStartupSettings().getOverviewPage().isAddToWishlist(), AppCache.getStartupSettings().getOverviewPage().isShowSaleLabel(), style != StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_9));
        }
        return items;
    }
}
