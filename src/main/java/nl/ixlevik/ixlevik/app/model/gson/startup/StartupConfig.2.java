package nl.ixlevik.ixlevik.app.model.gson.startup;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds the startup configuration, one settings object per app section, plus class-wide default
 * values for individual options. It can be passed both as a Parcelable and through Java
 * serialization, so any new field has to work for both.
 */
public class StartupConfig implements Parcelable, Serializable {
    /**
     * General defaults: single-variant products are hidden, prices include VAT, both
     * default-address modes are supported, payment runs in the browser, and no update warning is
     * shown.
     */
    private static final AppSettings.SingleVariantMode DEFAULT_GENERAL_SHOW_SINGLE_VARIANT = AppSettings.SingleVariantMode.HIDE;
    private static final AppSettings.PhoneNumberFormat DEFAULT_GENERAL_PHONENUMBER_FORMAT = AppSettings.PhoneNumberFormat.DEFAULT;
    private static final AppSettings.VatMode DEFAULT_GENERAL_VAT = AppSettings.VatMode.INCL_VAT;
    private static final AppSettings.DefaultAddressSupport DEFAULT_GENERAL_SUPPORT_DEFAULT_ADDRESS = AppSettings.DefaultAddressSupport.BOTH;
    private static final AppSettings.PaymentFlow DEFAULT_GENERAL_PAYMENT_FLOW = AppSettings.PaymentFlow.BROWSER;
    private static final AppSettings.OpeningPageLayout DEFAULT_GENERAL_OPENINGPAGE_LAYOUT = AppSettings.OpeningPageLayout.OPENINGPAGE_1;
    private static final AppSettings.UpdateWarning DEFAULT_GENERAL_UPDATEWARNING = AppSettings.UpdateWarning.NONE;


    /**
     * Layout colour defaults are null, not a colour value. Code that reads them has to treat null
     * as "no colour configured" and not parse it.
     */
    private static final String DEFAULT_LAYOUT_BACKGROUND_COLOR = null;
    private static final String DEFAULT_LAYOUT_ADD_TO_WISHLIST_BUTTON_COLOR = null;
    private static final String DEFAULT_LAYOUT_ACTION_TEXT_COLOR = null;
    private static final String DEFAULT_LAYOUT_BACKORDER_COLOR = null;


    /**
     * Float-array defaults are single shared instances: the getters return the array itself, not a
     * copy. Writing into a returned array changes the default for every later caller. Each holds
     * two values; here both are 1.
     */
    private static final float[] DEFAULT_IMAGES_IMAGERATIO = new float[]{1,1};

    private static final CommonStyles.SearchType DEFAULT_HOMEPAGE_SEARCH_TYPE = CommonStyles.SearchType.SEARCH_1;
    /**
     * Several defaults are aliases of other defaults, not their own values. This one follows the
     * home5 setting, home7 follows this one, and recently viewed follows home7, so changing the
     * start of the chain moves all of them. Static initializers run in declaration order, so an
     * alias only sees a value once its source is already set.
     */
    private static final CommonStyles.ImageResizing DEFAULT_HOMEPAGE_HOME6_IMAGERESIZING = StartupConfig.DEFAULT_HOMEPAGE_HOME5_IMAGERESIZING;
    /**
     * The home7 layout default is an alias of the home6 layout default, not a separate value.
     */
    private static final HomepageSettings.HomeLayout DEFAULT_HOMEPAGE_HOME7 = StartupConfig.DEFAULT_HOMEPAGE_HOME6;
    private static final float[] DEFAULT_HOMEPAGE_HOME7_IMAGERATIO = new float[]{1, 1};
    private static final CommonStyles.ImageResizing DEFAULT_HOMEPAGE_HOME7_IMAGERESIZING = StartupConfig.DEFAULT_HOMEPAGE_HOME6_IMAGERESIZING;
    private static final HomepageSettings.MarginType DEFAULT_HOMEPAGE_MARGIN_TYPE = HomepageSettings.MarginType.MARGIN_1;
    private static final HomepageSettings.RecentlyViewedStyle DEFAULT_HOMEPAGE_RECENTLYVIEWED_STYLE = HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_1;
    /**
     * Recently viewed items use a 1:1 ratio, the same values as the home7 and overview ratios but
     * held in separate arrays.
     */
    private static final float[] DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERATIO = new float[]{1,1};
    private static final CommonStyles.ImageResizing DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERESIZING = StartupConfig.DEFAULT_HOMEPAGE_HOME7_IMAGERESIZING;

    /**
     * The overview page uses the same search type as the homepage, so changing the homepage
     * default changes this one as well.
     */
    private static final CommonStyles.SearchType DEFAULT_OVERVIEWPAGE_SEARCH_TYPE = StartupConfig.DEFAULT_HOMEPAGE_SEARCH_TYPE;
    private static final ListingConfig.SortFilter DEFAULT_OVERVIEWPAGE_SORTFILTER = ListingConfig.SortFilter.SORTFILTER_1;
    private static final ListingConfig.ViewSelection DEFAULT_OVERVIEWPAGE_VIEWSELECTION = ListingConfig.ViewSelection.VIEW_1;
    private static final float[] DEFAULT_OVERVIEWPAGE_IMAGERATIO = new float[]{1, 1};
    /**
     * Image resizing on the overview page follows the featured-product default rather than the
     * home-slot chain above.
     */
    private static final CommonStyles.ImageResizing DEFAULT_OVERVIEWPAGE_IMAGERESIZING = StartupConfig.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERESIZING;
    /**
     * These defaults have no value here. They must be assigned in a static initializer before the
     * class finishes loading, because a static final field can only be set once.
     */
    private static final ListingConfig.OverviewView DEFAULT_OVERVIEWPAGE_SPECIALVIEW;
    private static final ListingConfig.FilterStyle DEFAULT_OVERVIEWPAGE_FILTER_STYLE;
    private static final CommonStyles.LoaderStyle DEFAULT_OVERVIEWPAGE_LOADER_STYLE;

    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME1;


    private static final ProductPageSettings.ProductPageLayout DEFAULT_PRODUCTPAGE_LAYOUT;
    private static final CommonStyles.AnimationStyle DEFAULT_PRODUCTPAGE_ANIMATION_STYLE;
    private static final CommonStyles.LoaderStyle DEFAULT_PRODUCTPAGE_LOADER_STYLE;
    private static final float[] DEFAULT_PRODUCTPAGE_IMAGERATIO;
    private static final CommonStyles.ImageResizing DEFAULT_PRODUCTPAGE_IMAGERESIZING;

    private static final CategoryPageSettings.CategoryPageLayout DEFAULT_CATEGORYPAGE_LAYOUT;
    private static final CommonStyles.ImageResizing DEFAULT_CATEGORYPAGE_IMAGERESIZING;


    private static final ConfirmationPageSettings.ConfirmationPageLayout DEFAULT_CONFIRMATIONPAGE_LAYOUT;
    private static final GiftConfig.GiftStyle DEFAULT_GIFTMODULE_STYLE;

    /**
     * The static getDefault methods return class-wide constants and need no instance. Enum and
     * String results are fixed; the float-array getters share the mutable arrays noted above.
     */
    public static CommonStyles.ImageResizing getDefaultHomepageHome6ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME6_IMAGERESIZING;
    }

    public static ListingConfig.FilterStyle getDefaultOverviewpageFilterStyle() {
        return DEFAULT_OVERVIEWPAGE_FILTER_STYLE;
    }

    public static CommonStyles.ImageResizing getDefaultCategorypageImageResizing() {
        return DEFAULT_CATEGORYPAGE_IMAGERESIZING;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome7() {
        return DEFAULT_HOMEPAGE_HOME7;
    }

    /**
     * Returns the shared array itself; copy it before changing it.
     */
    public static float[] getDefaultOverviewpageImageRatio() {
        return DEFAULT_OVERVIEWPAGE_IMAGERATIO;
    }

    public static CategoryPageSettings.CategoryPageLayout getDefaultCategorypageLayout() {
        return DEFAULT_CATEGORYPAGE_LAYOUT;
    }

    public static float[] getDefaultHomepageHome7ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME7_IMAGERATIO;
    }

    public static CommonStyles.ImageResizing getDefaultOverviewpageImageResizing() {
        return DEFAULT_OVERVIEWPAGE_IMAGERESIZING;
    }

    public static ConfirmationPageSettings.ConfirmationPageLayout getDefaultConfirmationpageLayout() {
        return DEFAULT_CONFIRMATIONPAGE_LAYOUT;
    }

    public static CommonStyles.ImageResizing getDefaultHomepageHome7ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME7_IMAGERESIZING;
    }

    public static CommonStyles.LoaderStyle getDefaultOverviewpageLoaderStyle() {
        return DEFAULT_OVERVIEWPAGE_LOADER_STYLE;
    }

    public static AppSettings.OpeningPageLayout getDefaultGeneralOpeningpageLayout() {
        return DEFAULT_GENERAL_OPENINGPAGE_LAYOUT;
    }

    public static HomepageSettings.MarginType getDefaultHomepageMarginType() {
        return DEFAULT_HOMEPAGE_MARGIN_TYPE;
    }

    public static CommonStyles.SearchType getDefaultOverviewpageSearchType() {
        return DEFAULT_OVERVIEWPAGE_SEARCH_TYPE;
    }

    public static AppSettings.PaymentFlow getDefaultGeneralPaymentFlow() {
        return DEFAULT_GENERAL_PAYMENT_FLOW;
    }

    public static float[] getDefaultHomepageRecentlyviewedImageRatio() {
        return DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERATIO;
    }

    public static ListingConfig.SortFilter getDefaultOverviewpageSortFilter() {
        return DEFAULT_OVERVIEWPAGE_SORTFILTER;
    }

    public static AppSettings.PhoneNumberFormat getDefaultGeneralPhonenumberFormat() {
        return DEFAULT_GENERAL_PHONENUMBER_FORMAT;
    }

    public static CommonStyles.ImageResizing getDefaultHomepageRecentlyviewedImageResizing() {
        return DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERESIZING;
    }

    public static ListingConfig.OverviewView getDefaultOverviewpageSpecialView() {
        return DEFAULT_OVERVIEWPAGE_SPECIALVIEW;
    }

    public static AppSettings.SingleVariantMode getDefaultGeneralShowSingleVariant() {
        return DEFAULT_GENERAL_SHOW_SINGLE_VARIANT;
    }

    public static HomepageSettings.RecentlyViewedStyle getDefaultHomepageRecentlyviewedStyle() {
        return DEFAULT_HOMEPAGE_RECENTLYVIEWED_STYLE;
    }

    public static ListingConfig.ViewSelection getDefaultOverviewpageViewSelection() {
        return DEFAULT_OVERVIEWPAGE_VIEWSELECTION;
    }

    public static AppSettings.DefaultAddressSupport getDefaultGeneralSupportDefaultAddress() {
        return DEFAULT_GENERAL_SUPPORT_DEFAULT_ADDRESS;
    }

    public static CommonStyles.SearchType getDefaultHomepageSearchType() {
        return DEFAULT_HOMEPAGE_SEARCH_TYPE;
    }

    public static CommonStyles.AnimationStyle getDefaultProductpageAnimationStyle() {
        return DEFAULT_PRODUCTPAGE_ANIMATION_STYLE;
    }

    public static AppSettings.UpdateWarning getDefaultGeneralUpdateWarning() {
        return DEFAULT_GENERAL_UPDATEWARNING;
    }

    /**
     * Returns the shared default array itself; copy it before changing it.
     */
    public static float[] getDefaultImagesImageRatio() {
        return DEFAULT_IMAGES_IMAGERATIO;
    }

    public static float[] getDefaultProductpageImageRatio() {
        return DEFAULT_PRODUCTPAGE_IMAGERATIO;
    }

    public static AppSettings.VatMode getDefaultGeneralVat() {
        return DEFAULT_GENERAL_VAT;
    }

    /**
     * Returns null: no action text colour is set by default.
     */
    public static String getDefaultLayoutActionTextColor() {
        return DEFAULT_LAYOUT_ACTION_TEXT_COLOR;
    }

    public static CommonStyles.ImageResizing getDefaultProductpageImageResizing() {
        return DEFAULT_PRODUCTPAGE_IMAGERESIZING;
    }

    public static GiftConfig.GiftStyle getDefaultGiftmoduleStyle() {
        return DEFAULT_GIFTMODULE_STYLE;
    }

    public static String getDefaultLayoutAddToWishlistButtonColor() {
        return DEFAULT_LAYOUT_ADD_TO_WISHLIST_BUTTON_COLOR;
    }

    public static ProductPageSettings.ProductPageLayout getDefaultProductpageLayout() {
        return DEFAULT_PRODUCTPAGE_LAYOUT;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome1() {
        return DEFAULT_HEADERSTYLES_HOME_HOME1;
    }

    public static String getDefaultLayoutBackgroundColor() {
        return DEFAULT_LAYOUT_BACKGROUND_COLOR;
    }

    public static CommonStyles.LoaderStyle getDefaultProductpageLoaderStyle() {
        return DEFAULT_PRODUCTPAGE_LOADER_STYLE;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome2() {
        return DEFAULT_HEADERSTYLES_HOME_HOME2;
    }

    public static String getDefaultLayoutBackorderColor() {
        return DEFAULT_LAYOUT_BACKORDER_COLOR;
    }

    public static ProductPageSettings.RecommendationStyle getDefaultProductpageRecommendation() {
        return DEFAULT_PRODUCTPAGE_RECOMMENDATION;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome3() {
        return DEFAULT_HEADERSTYLES_HOME_HOME3;
    }

    public static String getDefaultLayoutCartButtonColor() {
        return DEFAULT_LAYOUT_CART_BUTTON_COLOR;
    }

    public static ProductPageSettings.StockLayout getDefaultProductpageStockLayout() {
        return DEFAULT_PRODUCTPAGE_STOCK_LAYOUT;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome4() {
        return DEFAULT_HEADERSTYLES_HOME_HOME4;
    }

    public static String getDefaultLayoutDeliveryTimeFrameColor() {
        return DEFAULT_LAYOUT_DELIVERY_TIME_FRAME_COLOR;
    }

    public static ReviewsConfig.ReviewsStyle getDefaultReviewsStyle() {
        return DEFAULT_REVIEWS_STYLE;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome5() {
        return DEFAULT_HEADERSTYLES_HOME_HOME5;
    }

    public static String getDefaultLayoutFont() {
        return DEFAULT_LAYOUT_FONT;
    }

    public static LayoutSettings.SystemTrayTheme getDefaultSystemTrayColor() {
        return DEFAULT_SYSTEM_TRAY_COLOR;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome6() {
        return DEFAULT_HEADERSTYLES_HOME_HOME6;
    }

    public static String getDefaultLayoutFreeShippingTextColor() {
        return DEFAULT_LAYOUT_FREE_SHIPPING_TEXT_COLOR;
    }

    public static float[] getDefaultWishlistpageImageRatio() {
        return DEFAULT_WISHLISTPAGE_IMAGERATIO;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome7() {
        return DEFAULT_HEADERSTYLES_HOME_HOME7;
    }

    public static String getDefaultLayoutHome1ButtonBackgroundColor() {
        return DEFAULT_LAYOUT_HOME1_BUTTON_BACKGROUND_COLOR;
    }

    public static CommonStyles.ImageResizing getDefaultWishlistpageImageResizing() {
        return DEFAULT_WISHLISTPAGE_IMAGERESIZING;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomePagefooter() {
        return DEFAULT_HEADERSTYLES_HOME_PAGEFOOTER;
    }

    public static String getDefaultLayoutHome1TextColor() {
        return DEFAULT_LAYOUT_HOME1_TEXT_COLOR;
    }

    public static WishlistPageSettings.WishlistPageLayout getDefaultWishlistpageLayout() {
        return DEFAULT_WISHLISTPAGE_LAYOUT;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomePageheader() {
        return DEFAULT_HEADERSTYLES_HOME_PAGEHEADER;
    }

    public static String getDefaultLayoutLoyaltyCardColor() {
        return DEFAULT_LAYOUT_LOYALTY_CARD_COLOR;
    }

    public static CommonStyles.LoaderStyle getDefaultWishlistpageLoaderStyle() {
        return DEFAULT_WISHLISTPAGE_LOADER_STYLE;
    }

    /**
     * Every section getter below follows the same rule: it never returns null. A missing section
     * is created on first access with its no-argument constructor and kept, so later calls return
     * the same instance and changes to it persist in this config.
     */
    public CartPageSettings getCartPage() {
        if (cartPage == null) {
            cartPage = new CartPageSettings();
        }
        return cartPage;
    }

    public CategoryPageSettings getCategoryPage() {
        if (categoryPage == null) {
            categoryPage = new CategoryPageSettings();
        }
        return categoryPage;
    }

    public ConfirmationPageSettings getConfirmationPage() {
        if (confirmationPage == null) {
            confirmationPage = new ConfirmationPageSettings();
        }
        return confirmationPage;
    }

    public FormFieldGroups getCustomerFieldLayouts() {
        if (customerFieldLayouts == null) {
            customerFieldLayouts = new FormFieldGroups();
        }
        return customerFieldLayouts;
    }

    /**
     * Returns the stored list itself, so callers that add or remove entries change this config.
     * When the list is absent, an empty list is created and kept, so an empty result and a missing
     * section look the same to callers.
     */
    public ArrayList<FormField> getCustomerFields() {
        if (customerFields == null) {
            customerFields = new ArrayList<>();
        }
        return customerFields;
    }

    public DynamicLinkSettings getFirebase() {
        if (firebase == null) {
            firebase = new DynamicLinkSettings();
        }
        return firebase;
    }

    public AppSettings getGeneral() {
        if (general == null) {
            general = new AppSettings();
        }
        return general;
    }

    public GiftConfig getGiftModule() {
        if (giftModule == null) {
            giftModule = new GiftConfig();
        }
        return giftModule;
    }

    public HeaderSettings getHeaderStyles() {
        if (headerStyles == null) {
            headerStyles = new HeaderSettings();
        }
        return headerStyles;
    }

    public ImageSettings getHeaders() {
        if (headers == null) {
            headers = new ImageSettings();
        }
        return headers;
    }

    public HomepageSettings getHomePage() {
        if (homePage == null) {
            homePage = new HomepageSettings();
        }
        return homePage;
    }

    public ImagesConfig getImages() {
        if (images == null) {
            images = new ImagesConfig();
        }
        return images;
    }

    public LayoutSettings getLayout() {
        if (layout == null) {
            layout = new LayoutSettings();
        }
        return layout;
    }

    public LoyaltySettings getLoyalty() {
        if (loyalty == null) {
            loyalty = new LoyaltySettings();
        }
        return loyalty;
    }

    public StyleSettings getNavigation() {
        if (navigation == null) {
            navigation = new StyleSettings();
        }
        return navigation;
    }

    public OrderPageSettings getOrderPage() {
        if (orderPage == null) {
            orderPage = new OrderPageSettings();
        }
        return orderPage;
    }

    public ListingConfig getOverviewPage() {
        if (overviewPage == null) {
            overviewPage = new ListingConfig();
        }
        return overviewPage;
    }

    public ProductPageSettings getProductPage() {
        if (productPage == null) {
            productPage = new ProductPageSettings();
        }
        return productPage;
    }

    public ReviewsConfig getReviewsModule() {
        if (reviewsModule == null) {
            reviewsModule = new ReviewsConfig();
        }
        return reviewsModule;
    }

    public SortConfig getSearchPage() {
        if (searchPage == null) {
            searchPage = new SortConfig();
        }
        return searchPage;
    }

    public Translations getTexts() {
        if (texts == null) {
            texts = new Translations();
        }
        return texts;
    }

    public WishlistPageSettings getWishlistPage() {
        if (wishlistPage == null) {
            wishlistPage = new WishlistPageSettings();
        }
        return wishlistPage;
    }

    /**
     * Field order here is the wire format: the parcel constructor reads back in this same order.
     * Adding, removing or reordering a line on one side only shifts every later field onto the
     * wrong type, so both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.general, i);
        parcel.writeParcelable(this.layout, i);
        parcel.writeParcelable(this.images, i);
        parcel.writeParcelable(this.homePage, i);
        parcel.writeParcelable(this.overviewPage, i);
        parcel.writeParcelable(this.searchPage, i);
        parcel.writeParcelable(this.headerStyles, i);
        parcel.writeParcelable(this.headers, i);
        parcel.writeParcelable(this.productPage, i);
        parcel.writeParcelable(this.categoryPage, i);
        parcel.writeParcelable(this.wishlistPage, i);
        parcel.writeParcelable(this.cartPage, i);
        parcel.writeParcelable(this.orderPage, i);
        parcel.writeParcelable(this.confirmationPage, i);
        parcel.writeParcelable(this.navigation, i);
        parcel.writeParcelable(this.reviewsModule, i);
        parcel.writeParcelable(this.giftModule, i);
        parcel.writeParcelable(this.loyalty, i);
        parcel.writeParcelable(this.firebase, i);
        parcel.writeParcelable(this.texts, i);
        // Written as a typed list rather than a parcelable, so it must be read with
        // createTypedArrayList and FormField.CREATOR. A null list is written as a marker and reads
        // back as null, which getCustomerFields turns into an empty list.
        parcel.writeTypedList(this.customerFields);
        parcel.writeParcelable(this.customerFieldLayouts, i);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the config from a parcel, reading fields in exactly the order writeToParcel writes
     * them. A field written as null reads back as null, and its lazy getter then replaces it with
     * a fresh default object.
     */
    public StartupConfig(Parcel parcel) {
        this.general = parcel.readParcelable(AppSettings.class.getClassLoader());
        this.layout = parcel.readParcelable(LayoutSettings.class.getClassLoader());
        this.images = parcel.readParcelable(ImagesConfig.class.getClassLoader());
        this.homePage = parcel.readParcelable(HomepageSettings.class.getClassLoader());
        this.overviewPage = parcel.readParcelable(ListingConfig.class.getClassLoader());
        this.searchPage = parcel.readParcelable(SortConfig.class.getClassLoader());
        this.headerStyles = parcel.readParcelable(HeaderSettings.class.getClassLoader());
        this.headers = parcel.readParcelable(ImageSettings.class.getClassLoader());
        this.productPage = parcel.readParcelable(ProductPageSettings.class.getClassLoader());
        this.categoryPage = parcel.readParcelable(CategoryPageSettings.class.getClassLoader());
        this.wishlistPage = parcel.readParcelable(WishlistPageSettings.class.getClassLoader());
        this.cartPage = parcel.readParcelable(CartPageSettings.class.getClassLoader());
        this.orderPage = parcel.readParcelable(OrderPageSettings.class.getClassLoader());
        this.confirmationPage = parcel.readParcelable(ConfirmationPageSettings.class.getClassLoader());
        this.navigation = parcel.readParcelable(StyleSettings.class.getClassLoader());
        this.reviewsModule = parcel.readParcelable(ReviewsConfig.class.getClassLoader());
        this.giftModule = parcel.readParcelable(GiftConfig.class.getClassLoader());
        this.loyalty = parcel.readParcelable(LoyaltySettings.class.getClassLoader());
        this.firebase = parcel.readParcelable(DynamicLinkSettings.class.getClassLoader());
        this.texts = parcel.readParcelable(Translations.class.getClassLoader());
        // Pairs with writeTypedList in writeToParcel. Reading this slot with readParcelable would
        // misread the stream from here on.
        this.customerFields = parcel.createTypedArrayList(FormField.CREATOR);
        // Last field on both sides. Anything appended must be written after customerFieldLayouts
        // and read after it here.
        this.customerFieldLayouts = parcel.readParcelable(FormFieldGroups.class.getClassLoader());
    }

}
