package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StartupConfig implements Parcelable, Serializable {
    @SerializedName("homepage") private HomepageSettings homePage;
    /**
     * Parcelable factory used by Android to rebuild instances. It relies on a
     * StartupConfig(Parcel) constructor that must read fields in the same order they are written.
     */
    public static final Creator<StartupConfig> CREATOR = new Creator<StartupConfig>() {
        @Override
        public StartupConfig createFromParcel(Parcel parcel) {
            // Rebuilds an instance from the parcel's contents, consuming it in write order.
            return new StartupConfig(parcel);
        }

        @Override
        public StartupConfig[] newArray(int size) {
            // Returns an array of null slots of the requested size, as Parcelable.Creator
            // requires.
            return new StartupConfig[size];
        }
    };
    /**
     * One-element array holding OVERVIEW_IMAGELEFT_1. The getter returns this same array, so
     * writing into it changes the default for every later caller.
     */
    private static final ListingConfig.OverviewView[] DEFAULT_OVERVIEWPAGE_AVAILABLEVIEWS = new ListingConfig.OverviewView[]{ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_1};
    private static final ListingConfig.OverviewView DEFAULT_OVERVIEWPAGE_SPECIALVIEW = ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_1;
    private static final StyleSettings2.AnimationStyle DEFAULT_OVERVIEWPAGE_ANIMATION_STYLE = StyleSettings2.AnimationStyle.ANIMATION_1;
    private static final ListingConfig.FilterStyle DEFAULT_OVERVIEWPAGE_FILTER_STYLE = ListingConfig.FilterStyle.FILTER_1;
    /**
     * The class-qualified name allows reading a constant declared further down without a
     * forward-reference error. Static fields initialize in textual order, so this takes whatever
     * that field holds when this line runs. If that field is assigned later, this gets null, and
     * so does every ImageResizing default chained from it: headers, product, category, wishlist
     * and cart.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_OVERVIEWPAGE_IMAGERESIZING = StartupConfig.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERESIZING;
    private static final StyleSettings2.LoaderStyle DEFAULT_OVERVIEWPAGE_LOADER_STYLE = StyleSettings2.LoaderStyle.LOADER_2;
    /**
     * A null default means no style is supplied here. Callers of the matching getter receive null
     * and must handle it.
     */
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_PAGEHEADER = null;
    private SystemTraySettings layout;
    private ImagesConfig images;
    @SerializedName("overviewpage") private ListingConfig overviewPage;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_PRODUCT_PAGEHEADER = null;
    @SerializedName("searchpage") private SortConfig searchPage;
    @SerializedName("headerstyles") private HeaderSettings headerStyles;
    private ImageSettings headers;
    @SerializedName("productpage") private ProductPageSettings productPage;
    @SerializedName("categorypage") private CategoryPageSettings categoryPage;
    @SerializedName("wishlistpage") private WishlistPageSettings wishlistPage;
    @SerializedName("cartpage") private CartPageSettings cartPage;
    @SerializedName("orderpage") private OrderPageSettings orderPage;
    @SerializedName("confirmationpage") private ConfirmationPageSettings confirmationPage;
    private StyleSettings navigation;
    @SerializedName("reviews") private ReviewsConfig reviewsModule;
    @SerializedName("giftmodule") private GiftConfig giftModule;
    private LoyaltySettings loyalty;
    private DynamicLinkSettings firebase;
    private Translations texts;
    /**
     * Null when the JSON has no "customerfields" key. An empty JSON array gives an empty list.
     */
    @SerializedName("customerfields") private ArrayList<FormField> customerFields;
    @SerializedName("customerfieldlayouts") private FormFieldGroups customerFieldLayouts;
    private AppSettings general;
    /**
     * Null, so the loyalty-points color getter returns null unless this value is changed.
     */
    private static final String DEFAULT_LAYOUT_LOYALTY_POINTS_COLOR = null;

    //**********************************************************************************************
    //*  HOMEPAGE
    //**********************************************************************************************

    private static final float[] DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERATIO = new float[]{1f,1f};

    //**********************************************************************************************
    //*  LAYOUT
    //**********************************************************************************************

    private static final String DEFAULT_LAYOUT_MAIN_COLOR = null;
    private static final String DEFAULT_LAYOUT_REGULAR_ICONS_COLOR = null;
    private static final String DEFAULT_LAYOUT_RATINGBAR_STAR_COLOR = null;
    private static final String DEFAULT_LAYOUT_NOT_IN_STOCK_COLOR = null;
    private static final String DEFAULT_LAYOUT_ORIGINAL_PRICE_TEXT_COLOR = null;

    //**********************************************************************************************
    //*  HEADERS
    //**********************************************************************************************

    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_PAGEFOOTER = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME1 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME2 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME3 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME4 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME5 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME6 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME7 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_RECENTLYVIEWED = null;

    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_OVERVIEW_PAGEHEADER = null;

    /**
     * Square {1, 1} ratio. This is a separate array object from the other {1, 1} ratio defaults,
     * so changing one does not change the others.
     */
    private static final float[] DEFAULT_HEADERS_IMAGERATIO = new float[]{1f,1f};
    /**
     * Chained to the overview default, which is itself chained to the homepage featured-product
     * default. Changing the root changes every page that is linked down this chain.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_HEADERS_IMAGERESIZING = DEFAULT_OVERVIEWPAGE_IMAGERESIZING;

    //**********************************************************************************************
    //*  ProductPage
    //**********************************************************************************************

    private static final ProductPageSettings.ProductPageLayout DEFAULT_PRODUCTPAGE_LAYOUT = ProductPageSettings.ProductPageLayout.PRODUCT_PAGE_1;
    /**
     * Follows the overview-page animation default, ANIMATION_1, so changing the overview default
     * also changes this one.
     */
    private static final StyleSettings2.AnimationStyle DEFAULT_PRODUCTPAGE_ANIMATION_STYLE = DEFAULT_OVERVIEWPAGE_ANIMATION_STYLE;
    /**
     * Follows the overview loader, LOADER_2. The wishlist and cart loaders chain from this one in
     * turn.
     */
    private static final StyleSettings2.LoaderStyle DEFAULT_PRODUCTPAGE_LOADER_STYLE = DEFAULT_OVERVIEWPAGE_LOADER_STYLE;
    private static final ProductPageSettings.ProductStockLayout DEFAULT_PRODUCTPAGE_STOCK_LAYOUT = ProductPageSettings.ProductStockLayout.PRODUCT_STOCK_1;
    private static final ProductPageSettings.RecommendationMode DEFAULT_PRODUCTPAGE_RECOMMENDATION = ProductPageSettings.RecommendationMode.NONE;

    private static final float[] DEFAULT_PRODUCTPAGE_IMAGERATIO = new float[]{1f,1f};
    /**
     * Next link in the ImageResizing chain: overview, then headers, then product, category,
     * wishlist and cart.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_PRODUCTPAGE_IMAGERESIZING = DEFAULT_HEADERS_IMAGERESIZING;

    //**********************************************************************************************
    //*  CategoryPage
    //**********************************************************************************************

    private static final CategoryPageSettings.CategoryPageLayout DEFAULT_CATEGORYPAGE_LAYOUT = CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_1;
    private static final float[] DEFAULT_CATEGORYPAGE_IMAGERATIO = new float[]{1f,1f};
    /**
     * Takes the product-page value, so it ends up the same as the overview resizing.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_CATEGORYPAGE_IMAGERESIZING = DEFAULT_PRODUCTPAGE_IMAGERESIZING;

    //**********************************************************************************************
    //*  WishlistPage
    //**********************************************************************************************

    private static final WishlistPageSettings.WishlistPageLayout DEFAULT_WISHLISTPAGE_LAYOUT = WishlistPageSettings.WishlistPageLayout.WISHLISTPAGE_1;
    private static final float[] DEFAULT_WISHLISTPAGE_IMAGERATIO = new float[]{1f,1f};
    /**
     * Takes the category-page value in the same resizing chain.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_WISHLISTPAGE_IMAGERESIZING = DEFAULT_CATEGORYPAGE_IMAGERESIZING;
    /**
     * Resolves to LOADER_2 through the product and overview loader defaults.
     */
    private static final StyleSettings2.LoaderStyle DEFAULT_WISHLISTPAGE_LOADER_STYLE = DEFAULT_PRODUCTPAGE_LOADER_STYLE;

    //**********************************************************************************************
    //*  CartPage
    //**********************************************************************************************

    private static final CartPageSettings.CartPageLayout DEFAULT_CARTPAGE_LAYOUT = CartPageSettings.CartPageLayout.CARTPAGE_1;
    private static final float[] DEFAULT_CARTPAGE_IMAGERATIO = new float[]{1f,1f};
    /**
     * Last link in the ImageResizing chain. It resolves to the homepage featured-product resizing
     * as read at line 29.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_CARTPAGE_IMAGERESIZING = DEFAULT_WISHLISTPAGE_IMAGERESIZING;
    private static final CartPageSettings.CartStockLayout DEFAULT_CARTPAGE_STOCK_LAYOUT = CartPageSettings.CartStockLayout.CART_STOCK_1;
    /**
     * Resolves to LOADER_2 through the wishlist, product and overview loader defaults.
     */
    private static final StyleSettings2.LoaderStyle DEFAULT_CARTPAGE_LOADER_STYLE = DEFAULT_WISHLISTPAGE_LOADER_STYLE;

    //**********************************************************************************************
    //*  OrderPage
    //**********************************************************************************************

    private static final OrderPageSettings.OrderPageLayout DEFAULT_ORDERPAGE_LAYOUT = OrderPageSettings.OrderPageLayout.ORDERPAGE_1;

    //**********************************************************************************************
    //*  ConfirmationPage
    //**********************************************************************************************

    private static final ConfirmationPageSettings.ConfirmationPageLayout DEFAULT_CONFIRMATIONPAGE_LAYOUT = ConfirmationPageSettings.ConfirmationPageLayout.CONFIRMATIONPAGE_1;

    //**********************************************************************************************
    //*  Navigation
    //**********************************************************************************************

    private static final StyleSettings.MenuStyle DEFAULT_NAVIGATION_MENU = StyleSettings.MenuStyle.MENU_1;
    /**
     * TABBAR_5 is chosen directly and is not derived from another constant.
     */
    private static final StyleSettings.TabBarStyle DEFAULT_NAVIGATION_TABBAR = StyleSettings.TabBarStyle.TABBAR_5;
    private static final StyleSettings.TopBarStyle DEFAULT_NAVIGATION_TOPBAR = StyleSettings.TopBarStyle.TOPBAR_1;
    /**
     * Every page-specific top bar default chains back to TOPBAR_1: home, then category, then
     * overview, then product. Changing DEFAULT_NAVIGATION_TOPBAR changes all four.
     */
    private static final StyleSettings.TopBarStyle DEFAULT_NAVIGATION_TOPBAR_HOME = DEFAULT_NAVIGATION_TOPBAR;
    private static final StyleSettings.TopBarStyle DEFAULT_NAVIGATION_TOPBAR_CATEGORYPAGE = DEFAULT_NAVIGATION_TOPBAR_HOME;
    private static final StyleSettings.TopBarStyle DEFAULT_NAVIGATION_TOPBAR_OVERVIEWPAGE = DEFAULT_NAVIGATION_TOPBAR_CATEGORYPAGE;
    /**
     * Resolves to TOPBAR_1 through the whole chain of top bar defaults.
     */
    private static final StyleSettings.TopBarStyle DEFAULT_NAVIGATION_TOPBAR_PRODUCTPAGE = DEFAULT_NAVIGATION_TOPBAR_OVERVIEWPAGE;

    //**********************************************************************************************
    //*  GiftModule
    //**********************************************************************************************

    private static final GiftConfig.GiftStyle DEFAULT_GIFTMODULE_STYLE = GiftConfig.GiftStyle.GIFT_1;

    //**********************************************************************************************
    //*  Reviews
    //**********************************************************************************************

    private static final ReviewsConfig.ReviewsStyle DEFAULT_REVIEWS_STYLE = ReviewsConfig.ReviewsStyle.REVIEWS_1;

    /**
     * No-argument constructor used when Gson builds the object. Fields not present in the JSON
     * stay null.
     */
    public StartupConfig() {
    }

    /**
     * Returns null as defined, so callers must supply their own fallback.
     */
    public static HeaderSettings.HeaderStyle getDefaultHeaderStyleHomeRecentlyViewed() {
        return DEFAULT_HEADERSTYLES_HOME_RECENTLYVIEWED;
    }

    /**
     * Returns null as defined, so callers must supply their own fallback.
     */
    public static String getDefaultLayoutLoyaltyPointsColor() {
        return DEFAULT_LAYOUT_LOYALTY_POINTS_COLOR;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderStyleOverviewPageHeader() {
        return DEFAULT_HEADERSTYLES_OVERVIEW_PAGEHEADER;
    }

    /**
     * Returns null as defined. Any color parsing done by the caller has to guard against null.
     */
    public static String getDefaultLayoutMainColor() {
        return DEFAULT_LAYOUT_MAIN_COLOR;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderStyleProductPageHeader() {
        return DEFAULT_HEADERSTYLES_PRODUCT_PAGEHEADER;
    }

    public static String getDefaultLayoutNotInStockColor() {
        return DEFAULT_LAYOUT_NOT_IN_STOCK_COLOR;
    }

    /**
     * Returns the shared array and not a copy. Callers must not modify it.
     */
    public static float[] getDefaultHeadersImageRatio() {
        return DEFAULT_HEADERS_IMAGERATIO;
    }

    public static String getDefaultLayoutOriginalPriceTextColor() {
        return DEFAULT_LAYOUT_ORIGINAL_PRICE_TEXT_COLOR;
    }

    /**
     * Returns the value reached through the resizing chain, which starts at the homepage
     * featured-product default.
     */
    public static StyleSettings2.ImageResizing getDefaultHeadersImageResizing() {
        return DEFAULT_HEADERS_IMAGERESIZING;
    }

    public static String getDefaultLayoutRatingbarStarColor() {
        return DEFAULT_LAYOUT_RATINGBAR_STAR_COLOR;
    }

    /**
     * Returns the shared {1, 1} array and not a copy.
     */
    public static float[] getDefaultHomepageFeaturedProductImageRatio() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERATIO;
    }

    public static String getDefaultLayoutRegularIconsColor() {
        return DEFAULT_LAYOUT_REGULAR_ICONS_COLOR;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageFeaturedProductImageResizing() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERESIZING;
    }

    public static String getDefaultLayoutSaleLabelColor() {
        return DEFAULT_LAYOUT_SALE_LABEL_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome1() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME1;
    }

    public static String getDefaultLayoutSortFilterColor() {
        return DEFAULT_LAYOUT_SORT_FILTER_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome2() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME2;
    }

    public static String getDefaultLayoutStockColor() {
        return DEFAULT_LAYOUT_STOCK_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome3() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME3;
    }

    public static String getDefaultLayoutTabbarCircleBackgroundColor() {
        return DEFAULT_LAYOUT_TABBAR_CIRCLE_BACKGROUND_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome4() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME4;
    }

    public static String getDefaultLayoutTabbarCircleColor() {
        return DEFAULT_LAYOUT_TABBAR_CIRCLE_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome5() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME5;
    }

    public static String getDefaultLayoutTabbarColor() {
        return DEFAULT_LAYOUT_TABBAR_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome6() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME6;
    }

    public static String getDefaultLayoutTabbarIconsActiveColor() {
        return DEFAULT_LAYOUT_TABBAR_ICONS_ACTIVE_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome7() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME7;
    }

    public static String getDefaultLayoutTabbarIconsInactiveColor() {
        return DEFAULT_LAYOUT_TABBAR_ICONS_INACTIVE_COLOR;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome1() {
        return DEFAULT_HOMEPAGE_HOME1;
    }

    public static String getDefaultLayoutTabbarTextColor() {
        return DEFAULT_LAYOUT_TABBAR_TEXT_COLOR;
    }

    public static float[] getDefaultHomepageHome1ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME1_IMAGERATIO;
    }

    public static String getDefaultLayoutTopbarCircleBackgroundColor() {
        return DEFAULT_LAYOUT_TOPBAR_CIRCLE_BACKGROUND_COLOR;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome1ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME1_IMAGERESIZING;
    }

    public static String getDefaultLayoutTopbarCircleColor() {
        return DEFAULT_LAYOUT_TOPBAR_CIRCLE_COLOR;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome2() {
        return DEFAULT_HOMEPAGE_HOME2;
    }

    public static String getDefaultLayoutTopbarColor() {
        return DEFAULT_LAYOUT_TOPBAR_COLOR;
    }

    public static float[] getDefaultHomepageHome2ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME2_IMAGERATIO;
    }

    public static String getDefaultLayoutTopbarIconsColor() {
        return DEFAULT_LAYOUT_TOPBAR_ICONS_COLOR;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome2ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME2_IMAGERESIZING;
    }

    public static String getDefaultLayoutTopbarTextColor() {
        return DEFAULT_LAYOUT_TOPBAR_TEXT_COLOR;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome3() {
        return DEFAULT_HOMEPAGE_HOME3;
    }

    public static String getDefaultLayoutViewSelectionColor() {
        return DEFAULT_LAYOUT_VIEW_SELECTION_COLOR;
    }

    public static float[] getDefaultHomepageHome3ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME3_IMAGERATIO;
    }

    public static StyleSettings.MenuStyle getDefaultNavigationMenu() {
        return DEFAULT_NAVIGATION_MENU;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome3ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME3_IMAGERESIZING;
    }

    public static StyleSettings.TabBarStyle getDefaultNavigationTabbar() {
        return DEFAULT_NAVIGATION_TABBAR;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome4() {
        return DEFAULT_HOMEPAGE_HOME4;
    }

    public static StyleSettings.TopBarStyle getDefaultNavigationTopbar() {
        return DEFAULT_NAVIGATION_TOPBAR;
    }

    public static float[] getDefaultHomepageHome4ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME4_IMAGERATIO;
    }

    public static StyleSettings.TopBarStyle getDefaultNavigationTopbarCategoryPage() {
        return DEFAULT_NAVIGATION_TOPBAR_CATEGORYPAGE;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome4ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME4_IMAGERESIZING;
    }

    public static StyleSettings.TopBarStyle getDefaultNavigationTopbarHome() {
        return DEFAULT_NAVIGATION_TOPBAR_HOME;
    }

    /**
     * Returns the shared {1, 1} cart ratio array. Changes made to it by a caller persist for every
     * later caller.
     */
    public static float[] getDefaultCartPageImageRatio() {
        return DEFAULT_CARTPAGE_IMAGERATIO;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome5() {
        return DEFAULT_HOMEPAGE_HOME5;
    }

    public static StyleSettings.TopBarStyle getDefaultNavigationTopbarOverviewPage() {
        return DEFAULT_NAVIGATION_TOPBAR_OVERVIEWPAGE;
    }

    /**
     * Equals the value at the end of the resizing chain, which traces back to the homepage
     * featured-product default.
     */
    public static StyleSettings2.ImageResizing getDefaultCartPageImageResizing() {
        return DEFAULT_CARTPAGE_IMAGERESIZING;
    }

    public static float[] getDefaultHomepageHome5ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME5_IMAGERATIO;
    }

    /**
     * Always TOPBAR_1 unless a default earlier in the chain is changed.
     */
    public static StyleSettings.TopBarStyle getDefaultNavigationTopbarProductPage() {
        return DEFAULT_NAVIGATION_TOPBAR_PRODUCTPAGE;
    }

    public static CartPageSettings.CartPageLayout getDefaultCartPageLayout() {
        return DEFAULT_CARTPAGE_LAYOUT;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome5ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME5_IMAGERESIZING;
    }

    public static OrderPageSettings.OrderPageLayout getDefaultOrderPageLayout() {
        return DEFAULT_ORDERPAGE_LAYOUT;
    }

    /**
     * Always LOADER_2 through the chained loader defaults.
     */
    public static StyleSettings2.LoaderStyle getDefaultCartPageLoaderStyle() {
        return DEFAULT_CARTPAGE_LOADER_STYLE;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome6() {
        return DEFAULT_HOMEPAGE_HOME6;
    }

    /**
     * ANIMATION_1. The product-page animation default shares this value.
     */
    public static StyleSettings2.AnimationStyle getDefaultOverviewPageAnimationStyle() {
        return DEFAULT_OVERVIEWPAGE_ANIMATION_STYLE;
    }

    public static CartPageSettings.CartStockLayout getDefaultCartPageStockLayout() {
        return DEFAULT_CARTPAGE_STOCK_LAYOUT;
    }

    public static float[] getDefaultHomepageHome6ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME6_IMAGERATIO;
    }

    /**
     * Returns the shared one-element array. Writing into it alters the views available by default
     * everywhere it is used.
     */
    public static ListingConfig.OverviewView[] getDefaultOverviewPageAvailableViews() {
        return DEFAULT_OVERVIEWPAGE_AVAILABLEVIEWS;
    }

    /**
     * Returns the shared {1, 1} category ratio array and not a copy.
     */
    public static float[] getDefaultCategoryPageImageRatio() {
        return DEFAULT_CATEGORYPAGE_IMAGERATIO;
    }

}
