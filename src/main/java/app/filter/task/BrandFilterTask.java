/*
 * Builds the brand section of a search filter screen off the main thread, then installs it with
 * category and price filters in the owning FilterActivity. onPreExecute shows a loading message.
 * doInBackground turns the cached search brand values into at most one SEARCH_BRAND group, whose
 * options take titles from the startup brands and are marked selected when their id is in
 * selectedIds. onPostExecute writes that list through Preferences and AppCache, rebuilding the top
 * filters when no cached filter list or stored product ids exist, and shows FilterListFragment.
 * onCancelled only hides the message.
 */
package app.filter.task;

import android.os.AsyncTask;

import app.checkout.FilterListFragment;
import app.filtercache.AppCache;
import app.filtercache.FilterList;
import app.filtercache.Preferences;
import app.listeners.FilterActivityHolder;
import app.model.catalog.FilterSettings;
import arrays.ArraySearch;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import nl.ixlevik.ixlevik.app.activity.FilterActivity;
import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.Filter2;
import nl.ixlevik.ixlevik.app.model.PriceFilter;
import nl.ixlevik.ixlevik.app.model.gson.startup.Article;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Holds the selection and the owner for one run; an AsyncTask instance can be executed only once.
 */
final public class BrandFilterTask extends AsyncTask {
    /**
     * Ids of brands already chosen; doInBackground treats null as an empty selection.
     */
    public final Long[] selectedIds;
    /**
     * Gives access to the FilterActivity whose message layout and filter fields every callback
     * updates.
     */
    public final FilterActivityHolder owner;

    public BrandFilterTask(Long[] selectedIds, FilterActivityHolder filterActivityHolder) {
        this.selectedIds = selectedIds;
        this.owner = filterActivityHolder;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Void[] params = (Void[]) objArr;
        // A task cancelled before it starts returns null, and AsyncTask then calls onCancelled
        // instead of onPostExecute.
        if (isCancelled()) {
            return null;
        }
        Long[] selected = this.selectedIds;
        // Defaulting to an empty array lets ArraySearch.indexOf below run without a null check, so
        // that no option is marked selected.
        if (selected == null) {
            selected = new Long[0];
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        HashSet brandIds = new HashSet<>();
        if (AppCache.getLoadedSearchFilters().getBrands() != null) {
            for (FilterSettings.Option brand : AppCache.getLoadedSearchFilters().getBrands()) {
                brandIds.add(brand.getId());
            }
        }
        // Without brand values no group is created, and the result is an empty list.
        if (AppCache.getSearchFilterValues().getBrands() != null) {
            // The single brand group is keyed by the fixed id -1003 and the localized brands menu
            // label, and its options go into an insertion-ordered set.
            Filter2 brandsGroup = new Filter2(Filter.FilterType.SEARCH_BRAND, -1003L, ResourceStrings.getText(nl.ixlevik.ixlevik.R.string.brands_menu));
            linkedHashMap.put(brandsGroup, new LinkedHashSet<>());
            for (FilterSettings.Option brand : AppCache.getSearchFilterValues().getBrands()) {
                // Fetched from the map on each iteration; it is always the set put in just above.
                AbstractCollection values = (LinkedHashSet) linkedHashMap.get(brandsGroup);
                long id = brand.getId();
                long brandId = brand.getId();
                // Stays null when no startup brand has the same id, so the option is added without
                // a title.
                String title = null;
                // Look up the brand's title among the startup brands
                Iterator iterator = AppCache.getStartupBrands().iterator();
                while (iterator.hasNext()) {
                    Article startupBrand = (Article) iterator.next();
                    // Linear scan with early exit: the first startup brand with a matching id
                    // wins, and each brand costs up to one pass over the startup brands.
                    if (brandId == startupBrand.getId()) {
                        title = startupBrand.getTitle();
                        break;
                    }
                }
                values.add(new Filter2(Filter.FilterType.SEARCH_BRAND, id, title, null, null));
            }
        }
        ArrayList filters = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            for (Filter2 item : (LinkedHashSet<Filter2>) entry.getValue()) {
                // An option is selected when its id appears anywhere in the selection. For
                // example, selection [12, 40] marks only the options with ids 12 and 40.
                if (ArraySearch.indexOf(selected, Long.valueOf(item.getId()), 0) != -1) {
                    item.setSelected(true);
                }
            }
            // Empty groups are dropped. A non-empty group is rebuilt as a new Filter2, with its
            // options copied into an ArrayList as sub filters in insertion order.
            if (!((LinkedHashSet) entry.getValue()).isEmpty()) {
                Filter2 group = new Filter2(((Filter2) entry.getKey()).getFilterType(), ((Filter2) entry.getKey()).getId(), ((Filter2) entry.getKey()).getName(), new ArrayList<>((Collection) entry.getValue()), null);
                filters.add(group);
            }
        }
        return filters;
    }

    /**
     * Cancellation skips onPostExecute, so on that path this is where the loading message shown by
     * onPreExecute is removed.
     */
    @Override
    public final void onCancelled() {
        super.onCancelled();
        FilterActivityHolder filterActivityHolder = this.owner;
        int defaultMode = FilterActivity.DEFAULT_MODE;
        OptionalModuleUtils.warmUpFirst();
        FilterActivity filterActivity = filterActivityHolder.activity;
        filterActivity.hideMessageLayout();
    }

    @Override
    public final void onPostExecute(Object obj) {
        ArrayList filters = (ArrayList) obj;
        super.onPostExecute(filters);
        // Assigned at once; both branches below overwrite filterList again from the stored
        // FilterList.
        this.owner.activity.filterList = filters;
        // Full rebuild when no filter list is cached or no filtered product ids are stored.
        // Otherwise only the brand list changes, and the existing top filters and price filter are
        // kept.
        if (AppCache.getFilterList() == null || Preferences.getLongArray("FILTERED_PRODUCTS_IDS") == null) {
            Set categoryIds = new LinkedHashSet<>();
            if (AppCache.getSearchFilterValues().getProductCategories() != null) {
                for (FilterSettings.Option category : AppCache.getSearchFilterValues().getProductCategories()) {
                    categoryIds.add(category.getId());
                }
            }
            // Only categories whose ids appear among the search category values are passed, as
            // primitive longs, to flattenSearchCategories starting at 0.
            ArrayList categories = CategoryUtils.flattenSearchCategories(0, AppCache.getProductCategories(), ArraySearch.toPrimitive((Long[]) categoryIds.toArray(new Long[0])));
            // The price range starts at the search minimum; its upper bound comes from
            // nextPriceBoundary of the minimum and the maximum.
            PriceFilter priceFilter = new PriceFilter(ResourceStrings.getText(nl.ixlevik.ixlevik.R.string.price), new Double[]{Double.valueOf(AppCache.getSearchFilterValues().getMinPrice()), Double.valueOf(CategoryUtils.nextPriceBoundary(AppCache.getSearchFilterValues().getMinPrice(), AppCache.getSearchFilterValues().getMaxPrice()))});
            int i = 0;
            // Marks only the first flattened category whose id equals the activity's categoryId;
            // if none matches, none is selected.
            while (i < categories.size()) {
                if (((CategoryFilter) categories.get(i)).getId() == this.owner.activity.categoryId) {
                    ((CategoryFilter) categories.get(i)).setSelected(true);
                    break;
                }
                i++;
            }
            // The new FilterList is stored under FILTER_TOP_LIST. The activity fields are then
            // taken from AppCache.getFilterList(), not from the object built here.
            Preferences.putParcelable("FILTER_TOP_LIST", new FilterList(categories, priceFilter, filters));
            FilterList filterList = AppCache.getFilterList();
            this.owner.activity.topFilters = filterList.topList;
            this.owner.activity.priceFilter = filterList.filterSettings;
            this.owner.activity.filterList = filterList.bottomList;
            // Filtered product ids are reset to an empty array in both the activity and AppCache.
            long[] productIds = new long[0];
            this.owner.activity.filteredProductIds = productIds;
            AppCache.setFilteredProductIds(productIds);
            // The selected category and selected filter ids are derived from the lists just
            // assigned, so these steps must follow those assignments.
            this.owner.activity.selectedCategory = FilterActivity.findSelectedCategory(this.owner.activity.topFilters);
            this.owner.activity.selectedFilterIds = FilterActivity.collectSelectedFilterIds(this.owner.activity.filterList);
        } else {
            // Stores the current top filters and price filter with the new brand list; the steps
            // after this match the rebuild branch.
            Preferences.putParcelable("FILTER_TOP_LIST", new FilterList(this.owner.activity.topFilters, this.owner.activity.priceFilter, filters));
            FilterList filterList2 = AppCache.getFilterList();
            this.owner.activity.topFilters = filterList2.topList;
            this.owner.activity.priceFilter = filterList2.filterSettings;
            this.owner.activity.filterList = filterList2.bottomList;
            long[] productIds2 = new long[0];
            this.owner.activity.filteredProductIds = productIds2;
            AppCache.setFilteredProductIds(productIds2);
            this.owner.activity.selectedCategory = FilterActivity.findSelectedCategory(this.owner.activity.topFilters);
            this.owner.activity.selectedFilterIds = FilterActivity.collectSelectedFilterIds(this.owner.activity.filterList);
        }
        FilterActivity filterActivity = this.owner.activity;
        // The product count shown comes from the loaded search filters, not from
        // filteredProductIds, which was just emptied.
        filterActivity.showFragment(FilterListFragment.newInstance(filterActivity.pageType, ResourceStrings.getText(nl.ixlevik.ixlevik.R.string.filters_title), CategoryUtils.buildCategoryRoot(this.owner.activity.pageType, this.owner.activity.topFilters), this.owner.activity.priceFilter, this.owner.activity.filterList, AppCache.getLoadedSearchFilters().getNumberOfProducts()));
        this.owner.activity.hideMessageLayout();
    }

    /**
     * Runs on the UI thread before doInBackground and shows the load-filters message that
     * onCancelled or onPostExecute later hides.
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        FilterActivityHolder filterActivityHolder = this.owner;
        String text = ResourceStrings.getText(nl.ixlevik.ixlevik.R.string.load_filters);
        int defaultMode = FilterActivity.DEFAULT_MODE;
        FilterActivity filterActivity = filterActivityHolder.activity;
        filterActivity.showMessage(text);
    }
}
