/*
 * Holds the full startup payload parsed by Gson: general settings, the menu tree, the tab bar,
 * home content blocks, styling, countries, product categories, brands, featured products and the
 * data source config, mostly keyed by lowercase JSON names. The two constructors that don't take a
 * Parcel fill every collection and sub-object with an empty instance, so a freshly built config
 * has no null parts. Reading from a Parcel can yield null for any part that was null when written.
 * getTabBar is the only getter with logic: it picks between the server tab bar and fixed layouts
 * based on StoreConfig.getTabBar2().
 */
package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.stream.Collectors;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import app.model.Promotion;
import app.model.catalog.CatalogData;

public class StartupConfig2 implements Parcelable, Serializable {

    //region Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Written in the exact order the Parcel constructor reads back. A new field must go in at
        // the same position in both places, or every later field is misread.
        dest.writeParcelable(settings, i);
        dest.writeTypedList(menu);
        dest.writeTypedList(tabBar);
        dest.writeParcelable(contentBlocks, i);
        dest.writeParcelable(customContent, i);
        dest.writeTypedList(countries);
        dest.writeTypedList(productCategories);
        dest.writeTypedList(brands);
        dest.writeTypedList(featuredProducts);
        dest.writeParcelable(dataSource, i);
    }

    // Parcelable creator
    public static final Parcelable.Creator<StartupConfig2> CREATOR = new Parcelable.Creator<StartupConfig2>() {

        @Override
        public StartupConfig2 createFromParcel(Parcel parcel) {
            return new StartupConfig2(parcel);
        }

        @Override
        public StartupConfig2[] newArray(int i) {
            return new StartupConfig2[i];
        }
    };
    //endregion

    // region Properties
    private StartupConfig settings;
    /**
     * No annotation, so Gson maps the JSON key "menu" by the field name. Each item's own "submenu"
     * key builds the nested levels.
     */
    private ArrayList<MenuItem2> menu;

    @SerializedName("tabbar")
    private ArrayList<TabBarItem> tabBar;

    @SerializedName("contentblocks")
    private HomeSections contentBlocks;

    @SerializedName("customcontent")
    private AppStyleSettings customContent;

    private ArrayList<Country> countries;

    @SerializedName("productcategories")
    private ArrayList<CatalogData.Category> productCategories;

    /**
     * Read from the JSON key "brands" by the field name, and parcelled through Article.CREATOR.
     */
    private ArrayList<Article> brands;

    @SerializedName("featuredproducts")
    private ArrayList<Promotion> featuredProducts;

    @SerializedName("datasource")
    private ShopifyConfig dataSource;
    // endregion

    // region Constructors
    public StartupConfig2() {
        // Gson uses this no-arg constructor when one exists, so keys missing from the JSON keep
        // the empty defaults set below instead of becoming null.
        this(new StartupConfig());
    }

    public StartupConfig2(StartupConfig settings) {
        this.settings = settings;
        menu = new ArrayList<>();
        tabBar = new ArrayList<>();
        contentBlocks = new HomeSections();
        customContent = new AppStyleSettings();
        countries = new ArrayList<>();
        productCategories = new ArrayList<>();
        brands = new ArrayList<>();
        featuredProducts = new ArrayList<>();
        dataSource = new ShopifyConfig();
    }

    public StartupConfig2(Parcel parcel) {
        // Each Parcelable sub-object is read with its own class's loader, and each list through
        // its element CREATOR, mirroring writeToParcel step by step.
        settings = parcel.readParcelable(StartupConfig.class.getClassLoader());
        menu = parcel.createTypedArrayList(MenuItem2.CREATOR);
        tabBar = parcel.createTypedArrayList(TabBarItem.CREATOR);
        contentBlocks = parcel.readParcelable(HomeSections.class.getClassLoader());
        customContent = parcel.readParcelable(AppStyleSettings.class.getClassLoader());
        countries = parcel.createTypedArrayList(Country.CREATOR);
        productCategories = parcel.createTypedArrayList(CatalogData.Category.CREATOR);
        brands = parcel.createTypedArrayList(Article.CREATOR);
        featuredProducts = parcel.createTypedArrayList(Promotion.CREATOR);
        dataSource = parcel.readParcelable(ShopifyConfig.class.getClassLoader());
    }
    // endregion

    // region Public getters
    public ArrayList<Article> getBrands() {
        return brands;
    }

    public HomeSections getContentBlocks() {
        return contentBlocks;
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public AppStyleSettings getCustomContent() {
        return customContent;
    }

    public ShopifyConfig getDataSource() {
        return dataSource;
    }

    public ArrayList<Promotion> getFeaturedProducts() {
        return featuredProducts;
    }

    public ArrayList<MenuItem2> getMenu() {
        return menu;
    }

    public ArrayList<CatalogData.Category> getProductCategories() {
        return productCategories;
    }

    public StartupConfig getSettings() {
        return settings;
    }

    /**
     * Returns either the server-supplied list or a newly built fixed list, depending on the layout
     * value from StoreConfig.getTabBar2(). Labels come from localized string resources.
     * Destinations are TabDestination text values, which TabBarItem.getDestination maps back to
     * the enum. A null layout value makes the switch throw NullPointerException.
     */
    public ArrayList<TabBarItem> getTabBar() {
        switch (StoreConfig.getTabBar2()) {
                // Server-driven layout. With 7 items, the stream keeps the first 5
                // (MAX_ITEM_COUNT) in a new list. With 5 or fewer, the stored list itself is
                // returned, so changes made by the caller alter this config.
                case TABBAR_0:
                if (tabBar != null && !tabBar.isEmpty()) {
                    if (tabBar.size() > TabBarItem.MAX_ITEM_COUNT) {
                        return (ArrayList<TabBarItem>) tabBar.stream().limit(TabBarItem.MAX_ITEM_COUNT).collect(Collectors.toCollection(ArrayList::new));
                    } else {
                        return tabBar;
                    }
                }
                // A null or empty server list leaves the switch and ends in the null return.
                break;
            case TABBAR_1:
                // Each fixed layout is a new anonymous ArrayList filled by an instance initializer
                // on every call. Callers therefore get fresh items, with labels resolved at call
                // time.
                return new ArrayList<TabBarItem>() {{
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_home), TabBarItem.TabDestination.HOME.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_wishlist), TabBarItem.TabDestination.WISHLIST.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_shopping_cart), TabBarItem.TabDestination.CART.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_profile), TabBarItem.TabDestination.PROFILE.text()));
                }};
                // Both layouts share one five-tab list with search in the middle.
                case TABBAR_2:
                case TABBAR_3:
                return new ArrayList<TabBarItem>() {{
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_home), TabBarItem.TabDestination.HOME.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_wishlist), TabBarItem.TabDestination.WISHLIST.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_search), TabBarItem.TabDestination.SEARCH.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_shopping_cart), TabBarItem.TabDestination.CART.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_profile), TabBarItem.TabDestination.PROFILE.text()));
                }};
                // The only layout that starts with menu instead of home. Its chat label leads to
                // the WHATSAPP destination, and it has no profile tab.
                case TABBAR_4:
                return new ArrayList<TabBarItem>() {{
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_menu), TabBarItem.TabDestination.MENU.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_wishlist), TabBarItem.TabDestination.WISHLIST.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_search), TabBarItem.TabDestination.SEARCH.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_chat), TabBarItem.TabDestination.WHATSAPP.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_shopping_cart), TabBarItem.TabDestination.CART.text()));
                }};
                // Same four tabs, in the same order, as TABBAR_1.
                case TABBAR_6:
                return new ArrayList<TabBarItem>() {{
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_home), TabBarItem.TabDestination.HOME.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_wishlist), TabBarItem.TabDestination.WISHLIST.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_shopping_cart), TabBarItem.TabDestination.CART.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_profile), TabBarItem.TabDestination.PROFILE.text()));
                }};
                // Both layouts share five tabs, where the chat label leads to WHATSAPP.
                case TABBAR_7:
                case TABBAR_8:
                return new ArrayList<TabBarItem>() {{
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_home), TabBarItem.TabDestination.HOME.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_wishlist), TabBarItem.TabDestination.WISHLIST.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_chat), TabBarItem.TabDestination.WHATSAPP.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_shopping_cart), TabBarItem.TabDestination.CART.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_profile), TabBarItem.TabDestination.PROFILE.text()));
                }};
                // Like TABBAR_7, except the chat tab points to MESSENGER.
                case TABBAR_9:
                return new ArrayList<TabBarItem>() {{
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_home), TabBarItem.TabDestination.HOME.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_wishlist), TabBarItem.TabDestination.WISHLIST.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_chat), TabBarItem.TabDestination.MESSENGER.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_shopping_cart), TabBarItem.TabDestination.CART.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_profile), TabBarItem.TabDestination.PROFILE.text()));
                }};
                // Shortest fixed layout: three tabs, with no cart or profile.
                case TABBAR_10:
                return new ArrayList<TabBarItem>() {{
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_home), TabBarItem.TabDestination.HOME.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_wishlist), TabBarItem.TabDestination.WISHLIST.text()));
                    add(new TabBarItem(ResourceStrings.getText(R.string.bottom_bar_search), TabBarItem.TabDestination.SEARCH.text()));
                }};
            }
        // Reached for TABBAR_0 with no server items and for any layout value without a case, so
        // callers must handle null.
        return null;
    }
    // endregion
}
