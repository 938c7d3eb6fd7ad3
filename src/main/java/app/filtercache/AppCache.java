/*
 * Keeps app data in the Preferences key-value store behind static getters, in two groups: filter
 * data derived from the loaded product catalog, and startup data such as settings, countries, tab
 * bar and categories. Most getters read a key and, when nothing is stored, create a default
 * object, store it and return that new object. getFilterValues builds a product, filter and price
 * index from getLoadedProducts and reuses it until clearFilterCache removes the filter keys. A
 * flag in getStartupSettings decides how product categories are kept: under one list key, or as a
 * size key plus one key per category. saveProductCategories and getProductCategories must see the
 * same flag value to find each other's data.
 */
package app.filtercache;

import app.model.catalog.CatalogData;
import app.model.catalog.FilterCategoryItem;
import app.model.catalog.FilterSettings;

import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.app.model.gson.startup.Article;
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.Country;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;
import nl.ixlevik.ixlevik.app.model.gson.startup.ShopifyConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class AppCache {

    //region Cache clear

    public static void clearFilterCache() {
        // Removes the eight filter-related keys so the next filter getters rebuild or recreate
        // their defaults; startup keys are left in place.
        Preferences.remove("FILTER_TOP_LIST");
        Preferences.remove("FILTER_BOTTOM_LIST");
        Preferences.remove("FILTERED_PRODUCTS_IDS");
        Preferences.remove("DEF_FILTERS_VALUES");
        Preferences.remove("DEF_SEARCH_FILTERS_VALUES");
        Preferences.remove("LOADED_PRODUCT_FILTER_VALUES");
        Preferences.remove("LOADED_PRODUCT_FILTERS");
        Preferences.remove("LOADED_PRODUCT_SEARCH_FILTERS");
    }

    //endregion

    //region Filter

    public static FilterValues getFilterValues() {
        // Returns the stored index when present, otherwise scans every product from
        // getLoadedProducts once to build it.
        FilterValues filterValues = (FilterValues) Preferences.getObject("DEF_FILTERS_VALUES", FilterValues.CREATOR, false);

        // A stored object with any of its three maps null counts as missing and triggers a full
        // rebuild.
        if (filterValues == null  || filterValues.products == null || filterValues.filterIndex == null || filterValues.priceRanges == null) {
            HashMap<Long, CatalogData.ProductSummary> products = new HashMap<>();
            HashMap<Long, LinkedHashSet<Long>> filterIndex = new HashMap<>();
            HashMap<Long, Double[]> priceRanges = new HashMap<>();

            for (CatalogData.ProductSummary product : getLoadedProducts().getProductsData()) {
                // Products sharing an id overwrite each other, so the last one in catalog order
                // wins.
                products.put(product.getId(), product);

                if (product.getProductFilterValuesIds() != null && product.getProductFilterValuesIds().length != 0) {
                    for (long productFilterValueId : product.getProductFilterValuesIds()) {
                        // Filter value ids and category ids go into the same map, so equal ids
                        // share one set; a LinkedHashSet keeps catalog order and adds a repeated
                        // product id once.
                        if (filterIndex.get(productFilterValueId) == null) {
                            filterIndex.put(productFilterValueId, new LinkedHashSet<>());
                        }

                        filterIndex.get(productFilterValueId).add(product.getId());
                    }
                }

                if (product.getProductCategoriesIds() != null && product.getProductCategoriesIds().length != 0) {
                    for (long productCategoryId : product.getProductCategoriesIds()) {
                        if (filterIndex.get(productCategoryId) == null) {
                            filterIndex.put(productCategoryId, new LinkedHashSet<>());
                        }

                        filterIndex.get(productCategoryId).add(product.getId());

                        double lowRange;
                        double highRange;
                        if (priceRanges.get(productCategoryId) == null) {
                            // The first product seen in a category opens its range at its own
                            // price, e.g. price 10.0 gives {10.0, 11.01}.
                            lowRange = product.getPrice();
                            highRange = product.getPrice() + 1.01;
                        } else {
                            // Later products lower the low bound to the smaller price and pass the
                            // larger of the stored high and this price to nextPriceBoundary, e.g.
                            // stored {10.0, 11.01} and price 4.0 give low 4.0 and
                            // nextPriceBoundary(4.0, 11.01).
                            lowRange = priceRanges.get(productCategoryId)[0] > product.getPrice() ? product.getPrice() : priceRanges.get(productCategoryId)[0];
                            highRange = CategoryUtils.nextPriceBoundary(lowRange, priceRanges.get(productCategoryId)[1] < product.getPrice() ? product.getPrice() : priceRanges.get(productCategoryId)[1]);
                        }

                        // A fresh array replaces the stored one rather than changing it in place.
                        priceRanges.put(productCategoryId, new Double[] { lowRange, highRange });
                    }
                }

                // -1 holds the price range over all products
                if (priceRanges.get(-1l) == null) {
                    // Uses the same rule as the per-category ranges, and also counts products that
                    // have no categories.
                    priceRanges.put(-1l, new Double[] { product.getPrice(), product.getPrice() + 1.01 });
                } else {
                    double lowRange = priceRanges.get(-1l)[0] > product.getPrice() ? product.getPrice() : priceRanges.get(-1l)[0];
                    double highRange = priceRanges.get(-1l)[1] < product.getPrice() ? product.getPrice() : priceRanges.get(-1l)[1];

                    priceRanges.put(-1l, new Double[] { lowRange, CategoryUtils.nextPriceBoundary(lowRange, highRange) });
                }
            }

            // An empty catalog yields three empty maps and no -1 range; these are still stored, so
            // no rebuild happens until the key is cleared.
            filterValues = new FilterValues();
            filterValues.products = products;
            filterValues.filterIndex = filterIndex;
            filterValues.priceRanges = priceRanges;

            Preferences.putParcelable("DEF_FILTERS_VALUES", filterValues);
        }

        return filterValues;
    }

    public static FilterSettings getSearchFilterValues() {
        FilterSettings searchFilterValues = (FilterSettings) Preferences.getObject("DEF_SEARCH_FILTERS_VALUES", FilterSettings.CREATOR, false);

        if (searchFilterValues == null) {
            searchFilterValues = new FilterSettings();
            Preferences.putParcelable("DEF_SEARCH_FILTERS_VALUES", searchFilterValues);
        }

        return searchFilterValues;
    }

    public static FilterList getFilterList() {
        // Reads only the top-list key; an object missing any of its three parts is reported as
        // null, and nothing is written back here.
        FilterList filterList = (FilterList) Preferences.getObject("FILTER_TOP_LIST", FilterList.CREATOR, false);

        if (filterList != null && filterList.topList != null && filterList.filterSettings != null && filterList.bottomList != null) {
            return filterList;
        } else {
            return null;
        }
    }

    public static void setFilteredProductIds(long[] filteredProductIds) {
        Preferences.putLongArray("FILTERED_PRODUCTS_IDS", filteredProductIds);
    }

    public static ArrayList<FilterCategoryItem> getLoadedFilterValues() {
        // Same read-or-create pattern as the other getters; list values are written with the last
        // argument true.
        ArrayList<FilterCategoryItem> loadedFilterValues = Preferences.getArrayList("LOADED_PRODUCT_FILTER_VALUES", FilterCategoryItem.CREATOR, false, null);
        if (loadedFilterValues == null) {
            loadedFilterValues = new ArrayList<>();

            Preferences.putArrayList("LOADED_PRODUCT_FILTER_VALUES", loadedFilterValues, true);
        }

        return loadedFilterValues;
    }

    public static CatalogData getLoadedProducts() {
        // The catalog that getFilterValues indexes; when absent, an empty CatalogData is stored
        // and used.
        CatalogData loadedProducts = (CatalogData) Preferences.getObject("LOADED_PRODUCT_FILTERS", CatalogData.CREATOR, false);

        if (loadedProducts == null) {
            loadedProducts = new CatalogData();

            Preferences.putParcelable("LOADED_PRODUCT_FILTERS", loadedProducts);
        }

        return loadedProducts;
    }

    public static FilterSettings getLoadedSearchFilters() {
        FilterSettings loadedSearchFilters = (FilterSettings) Preferences.getObject("LOADED_PRODUCT_SEARCH_FILTERS", FilterSettings.CREATOR, false);

        if (loadedSearchFilters == null) {
            loadedSearchFilters = new FilterSettings();

            Preferences.putParcelable("LOADED_PRODUCT_SEARCH_FILTERS", loadedSearchFilters);
        }

        return loadedSearchFilters;
    }

    //endregion

    //region Startup

    public static ArrayList<Article> getStartupBrands() {
        ArrayList<Article> startupBrands = Preferences.getArrayList("STARTUP_BRANDS", Article.CREATOR, false, null);

        if (startupBrands == null) {
            startupBrands = new ArrayList<>();

            Preferences.putArrayList("STARTUP_BRANDS", startupBrands, true);
        }

        return startupBrands;
    }

    public static HomeSections getStartupContentBlocks() {
        HomeSections startupContentBlocks = (HomeSections) Preferences.getObject("STARTUP_CONTENTBLOCKS", HomeSections.CREATOR, false);

        if (startupContentBlocks == null) {
            startupContentBlocks = new HomeSections();

            Preferences.putParcelable("STARTUP_CONTENTBLOCKS", startupContentBlocks);
        }

        return startupContentBlocks;
    }

    public static ArrayList<Country> getStartupCountries() {
        ArrayList<Country> startupCountries = Preferences.getArrayList("STARTUP_COUNTRIES", Country.CREATOR, false, null);

        if (startupCountries == null) {
            startupCountries = new ArrayList<>();

            Preferences.putArrayList("STARTUP_COUNTRIES", startupCountries, true);
        }

        return startupCountries;
    }

    public static AppStyleSettings getStartupCustomContent() {
        AppStyleSettings startupCustomContent = (AppStyleSettings) Preferences.getObject("STARTUP_CUSTOMCONTENT", AppStyleSettings.CREATOR, false);

        if (startupCustomContent == null) {
            startupCustomContent = new AppStyleSettings();

            Preferences.putParcelable("STARTUP_CUSTOMCONTENT", startupCustomContent);
        }

        return startupCustomContent;
    }

    public static ShopifyConfig getStartupDataSource() {
        ShopifyConfig startupDataSource = (ShopifyConfig) Preferences.getObject("STARTUP_DATASOURCE", ShopifyConfig.CREATOR, false);

        if (startupDataSource == null) {
            startupDataSource = new ShopifyConfig();

            Preferences.putParcelable("STARTUP_DATASOURCE", startupDataSource);
        }

        return startupDataSource;
    }

    public static ArrayList<CatalogData.Category> getProductCategories() {
        // The device-cache flag picks the storage layout; saveProductCategories branches on the
        // same flag.
        if (!getStartupSettings().getGeneral().isUseDeviceCacheForCategoryData()) {
            // Uses the list written by saveProductCategories when the flag is off.
            ArrayList<CatalogData.Category> productCategories = Preferences.getArrayList("STARTUP_PRODUCTCATEGORIES_RAM_ONLY", CatalogData.Category.CREATOR, false, null);

            if (productCategories == null) {
                // The in-memory cache is gone (e.g. process was recreated), so restart the app
                Toast.makeText(ApptonizeApplication.instance, "No categories cache found. Restart!", Toast.LENGTH_LONG).show();

                Intent intent = Intent.makeRestartActivityTask(ApptonizeApplication.instance.getPackageManager().getLaunchIntentForPackage(ApptonizeApplication.instance.getPackageName()).getComponent());
                intent.setPackage(ApptonizeApplication.instance.getPackageName());
                ApptonizeApplication.instance.startActivity(intent);

                // Exit code 0 ends the current process after the restart intent has been sent.
                Runtime.getRuntime().exit(0);

                return null;
            }

            return productCategories;
        } else {
            // The first element of this array is the number of per-category keys written by
            // saveProductCategories.
            long[] sizeArray = Preferences.getLongArray("STARTUP_PRODUCTCATEGORIES_SIZE");

            if (sizeArray == null || sizeArray.length == 0) {
                // With no size stored, an empty list is saved, which writes size {0}, and
                // returned.
                ArrayList<CatalogData.Category> newProductCategories = new ArrayList<>();

                saveProductCategories(newProductCategories);

                return newProductCategories;
            } else {
                long size = sizeArray[0];

                // The stored long size is cast to int for the initial capacity.
                ArrayList<CatalogData.Category> productCategories = new ArrayList<>((int)size);

                for (long i = 0; i < size; i++) {
                    // Keys run from _0 to _(size-1), e.g. size 3 reads PREFIX_0, PREFIX_1 and
                    // PREFIX_2.
                    String cacheIndex = "STARTUP_PRODUCTCATEGORY_PREFIX_" + i;

                    CatalogData.Category category = (CatalogData.Category) Preferences.getObject(cacheIndex, CatalogData.Category.CREATOR, false);
                    // Whatever getObject returns for each key is added, so the list keeps index
                    // order and has exactly size entries.
                    productCategories.add(category);
                }

                return productCategories;
            }
        }
    }

    public static StartupConfig getStartupSettings() {
        // Read by both category methods on every call; when absent, a default StartupConfig is
        // stored and its flag decides the layout.
        StartupConfig startupSettings = (StartupConfig) Preferences.getObject("STARTUP_SETTINGS", StartupConfig.CREATOR, false);

        if (startupSettings == null) {
            startupSettings = new StartupConfig();

            Preferences.putParcelable("STARTUP_SETTINGS", startupSettings);
        }

        return startupSettings;
    }

    public static ArrayList<TabBarItem> getStartupTabBar() {
        ArrayList<TabBarItem> startupTabBar = Preferences.getArrayList("STARTUP_TABBAR", TabBarItem.CREATOR, false, null);

        if (startupTabBar == null) {
            startupTabBar = new ArrayList<>();

            Preferences.putArrayList("STARTUP_TABBAR", startupTabBar, true);
        }

        return startupTabBar;
    }

    public static void saveProductCategories(ArrayList<CatalogData.Category> productCategories) {
        if (!getStartupSettings().getGeneral().isUseDeviceCacheForCategoryData()) {
            // A null argument is stored as an empty list; unlike the other list keys, this one is
            // written with the last argument false.
            Preferences.putArrayList("STARTUP_PRODUCTCATEGORIES_RAM_ONLY", productCategories == null ? new ArrayList<>() : productCategories, false);
        } else {
            // The size is written first and bounds later reads, so keys left over from an earlier,
            // longer save are never read.
            Preferences.putLongArray("STARTUP_PRODUCTCATEGORIES_SIZE", new long[] { productCategories == null ? 0 : productCategories.size() });

            if (productCategories != null) {
                for (int i = 0; i < productCategories.size(); i++) {
                    String cacheIndex = "STARTUP_PRODUCTCATEGORY_PREFIX_" + i;

                    // Null elements are stored as empty Category objects, so each index up to the
                    // size has an entry.
                    Preferences.putParcelable(cacheIndex, productCategories.get(i) == null ? new CatalogData.Category() : productCategories.get(i));
                }
            }
        }
    }

    //endregion
}
