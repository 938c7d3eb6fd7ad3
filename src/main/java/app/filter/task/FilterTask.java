/*
 * Runs one of two background filter jobs for FilterActivity, chosen by kind. Kind 0 computes the
 * product ids matching a category, a set of filter value ids and a price range. It stores them in
 * the activity and AppCache, shows the filter list fragment, then starts a kind 1 task with the
 * activity's current selection. Kind 1 builds the regular filter groups, giving each value the
 * product ids that would match if it replaced the current choice in its category, keeps values and
 * groups that are selected or still match products, and orders them. The owner type differs by
 * kind, and each cancel and post-execute path hides the loading message shown in onPreExecute.
 */
package app.filter.task;

import android.os.AsyncTask;

import callbacks.ActionCallback;
import app.checkout.FilterListFragment;
import app.filtercache.AppCache;
import app.filtercache.FilterList;
import app.filtercache.FilterValues;
import app.filtercache.Preferences;
import app.listeners.FilterLoadCallback;
import app.model.catalog.FilterCategoryItem;
import arrays.ArraySearch;
import app.util.IndexedComparator;

import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import nl.ixlevik.ixlevik.app.activity.FilterActivity;
import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.Filter2;
import nl.ixlevik.ixlevik.app.model.PriceFilter;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Kind 0 chains into a fresh kind 1 instance, since an AsyncTask can be executed only once.
 */
public final class FilterTask extends AsyncTask {
    /**
     * Category id passed unchanged to CategoryUtils.filterProductIds; the follow-up task started
     * by kind 0 passes null when the activity has no selected category.
     */
    public final Long selectedId;
    /**
     * Currently selected filter value ids; kind 1 treats null as an empty selection.
     */
    public final Long[] selectedIds;
    /**
     * A FilterLoadCallback for kind 0, and for any other kind an ActionCallback whose activity is
     * a FilterActivity; a mismatch makes the casts in the callbacks throw ClassCastException.
     */
    public final Object owner;
    /**
     * Price range forwarded to filterProductIds in both kinds.
     */
    public final Double[] priceRange;

    /** 0 computes the filtered product ids, any other value builds the filter list. */
    public final int kind;

    public FilterTask(Long selectedId, Long[] selectedIds, Double[] priceRange, Object owner, int kind) {
        this.kind = kind;
        this.selectedId = selectedId;
        this.selectedIds = selectedIds;
        this.priceRange = priceRange;
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Any kind other than 0 builds the filter list, so onCancelled, onPostExecute and
        // onPreExecute switch the same way to stay consistent with this result.
        switch (this.kind) {
            case 0:
                return doInBackgroundProductIds((Void[]) objArr);
            default:
                return doInBackgroundFilters((Void[]) objArr);
        }
    }

    private LinkedHashSet doInBackgroundProductIds(Void[] params) {
        LinkedHashSet productIds = null;
        // A cancelled task returns null without filtering, and AsyncTask then calls onCancelled
        // rather than onPostExecute.
        if (!isCancelled()) {
            productIds = CategoryUtils.filterProductIds(this.selectedId, this.selectedIds, this.priceRange);
        }
        return productIds;
    }

    private ArrayList doInBackgroundFilters(Void[] params) {
        ArrayList filters;
        if (isCancelled()) {
            filters = null;
        } else {
            Long[] selected = this.selectedIds;
            // A null selection becomes an empty array, so the indexOf calls and array copies below
            // work on a real array.
            if (selected == null) {
                selected = new Long[0];
            }
            LinkedHashMap groups = new LinkedHashMap<>();
            for (FilterCategoryItem category : (ArrayList<FilterCategoryItem>) AppCache.getLoadedFilterValues()) {
                Filter2 group = new Filter2(Filter.FilterType.REGULAR, category.getId(), category.getName());
                // Keys are Filter2 instances, so merging categories relies on Filter2
                // equality; a repeated category appends to the existing set.
                if (groups.get(group) == null) {
                    groups.put(group, new LinkedHashSet<>());
                }
                for (FilterCategoryItem.FilterValue value : category.getProductFilterValues()) {
                    // Each value gets its own hypothetical selection, built from the full current
                    // selection.
                    AbstractCollection values = (LinkedHashSet) groups.get(group);
                    long valueId = value.getId();
                    String valueName = value.getName();
                    long addedId = value.getId();
                    // The selection with every other value of this category replaced by this value
                    Long[] ids = selected;
                    // Example: selection [5, 7, 9] with category values 7 and 8. For value 8,
                    // sibling 7 is removed to give [5, 9], then 8 is appended to give [5, 9, 8].
                    // For value 7 the result is [5, 9, 7].
                    for (FilterCategoryItem.FilterValue sibling : category.getProductFilterValues()) {
                        if (ArraySearch.indexOf(ids, Long.valueOf(sibling.getId()), 0) != -1) {
                            Long removedId = sibling.getId();
                            // Every index holding removedId is marked by repeated indexOf starting
                            // after the last hit, so duplicate entries are removed too.
                            BitSet indexes = new BitSet();
                            if (ids != null) {
                                int index;
                                for (int start = 0; start < ids.length; start = index + 1) {
                                    index = ArraySearch.indexOf(ids, removedId, start);
                                    if (index == -1) {
                                        break;
                                    }
                                    indexes.set(index);
                                }
                            }
                            Object remaining;
                            if (ids != null) {
                                int length = Array.getLength(ids);
                                int removedCount = indexes.cardinality();
                                // The copy has room for exactly the unmarked elements and keeps
                                // the component type of ids.
                                remaining = Array.newInstance(ids.getClass().getComponentType(),
                                        length - removedCount);
                                int destination = 0;
                                int source = 0;
                                while (true) {
                                    // Copies each run of unmarked elements before the next marked
                                    // index, then skips the whole marked run with nextClearBit.
                                    // Example: ids [5, 7, 9, 7] with bits 1 and 3 set copies 5,
                                    // then 9, leaves source at 4 and gives [5, 9].
                                    int nextSetBit = indexes.nextSetBit(source);
                                    if (nextSetBit == -1) {
                                        break;
                                    }
                                    int count = nextSetBit - source;
                                    if (count > 0) {
                                        System.arraycopy(ids, source, remaining, destination, count);
                                        destination += count;
                                    }
                                    source = indexes.nextClearBit(nextSetBit);
                                }
                                // Copies the tail after the last marked run; the count is zero
                                // when the array ends with a marked element.
                                int count = length - source;
                                if (count > 0) {
                                    System.arraycopy(ids, source, remaining, destination, count);
                                }
                            } else {
                                remaining = null;
                            }
                            ids = (Long[]) remaining;
                        }
                    }
                    Long added = addedId;
                    Class componentType = ids != null ? ids.getClass().getComponentType() : added.getClass();
                    Object grown;
                    // The array grows by one, and this value's id goes in the last slot, so the
                    // rest of the selection keeps its order.
                    if (ids != null) {
                        int length = Array.getLength(ids);
                        grown = Array.newInstance(ids.getClass().getComponentType(), length + 1);
                        System.arraycopy(ids, 0, grown, 0, length);
                    } else {
                        grown = Array.newInstance(componentType, 1);
                    }
                    Object[] grownIds = (Object[]) grown;
                    grownIds[grownIds.length - 1] = added;
                    // One filterProductIds call runs for each value of every category, and the
                    // resulting set goes into that value's Filter2.
                    LinkedHashSet productIds = CategoryUtils.filterProductIds(this.selectedId, (Long[]) grownIds, this.priceRange);
                    values.add(new Filter2(Filter.FilterType.REGULAR, valueId, valueName, null, productIds));
                }
            }
            filters = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                // Groups with no values are skipped outright.
                if (!((LinkedHashSet) entry.getValue()).isEmpty()) {
                    for (Filter2 item : (LinkedHashSet<Filter2>) entry.getValue()) {
                        // Marks values whose id is in the real selection, not in the hypothetical
                        // one built above.
                        if (ArraySearch.indexOf(selected, Long.valueOf(item.getId()), 0) != -1) {
                            item.setSelected(true);
                        }
                    }
                    ArrayList<Filter2> shownItems = new ArrayList<>();
                    for (Filter2 item : (LinkedHashSet<Filter2>) entry.getValue()) {
                        // A value is kept if it is selected or still matches at least one product,
                        // so a selected value with no matches stays visible.
                        if (item.isSelected() || item.getNumberOfFilteredProducts() > 0) {
                            shownItems.add(item);
                        }
                    }
                    Filter2 group = new Filter2(((Filter2) entry.getKey()).getFilterType(), ((Filter2) entry.getKey()).getId(), ((Filter2) entry.getKey()).getName(), shownItems, null);
                    // A group is kept only if its kept values match products or include a
                    // selection; a group whose values all dropped out disappears.
                    if (group.getTotalNumberOfFilteredProducts() > 0 || group.hasSelectedSubfilters()) {
                        filters.add(group);
                    }
                }
            }
            // Groups are ordered with IndexedComparator(6) before their values are reordered.
            Collections.sort(filters, new IndexedComparator(6));
            // Order the sub filters: selected first, then those with products, then the rest
            for (Filter2 group : (ArrayList<Filter2>) filters) {
                ArrayList selectedItems = new ArrayList<>();
                ArrayList availableItems = new ArrayList<>();
                ArrayList emptyItems = new ArrayList<>();
                for (Filter2 item : group.getSubFilters()) {
                    if (item.isSelected()) {
                        selectedItems.add(item);
                        continue;
                    }
                    if (item.getNumberOfFilteredProducts() > 0) {
                        availableItems.add(item);
                        continue;
                    }
                    emptyItems.add(item);
                }
                ArrayList orderedItems = new ArrayList<>();
                orderedItems.addAll(selectedItems);
                orderedItems.addAll(availableItems);
                orderedItems.addAll(emptyItems);
                // The reordered list replaces the sub filters on the same Filter2 objects that are
                // returned.
                group.setSubFilters(orderedItems);
            }
        }
        return filters;
    }

    /**
     * Cancellation skips onPostExecute, so these paths remove the loading message; both first run
     * the same warm-up call.
     */
    @Override
    public final void onCancelled() {
        switch (this.kind) {
            case 0:
                onCancelledProductIds();
                return;
            default:
                onCancelledFilters();
                return;
        }
    }

    private void onCancelledProductIds() {
        super.onCancelled();
        FilterLoadCallback filterLoadCallback = (FilterLoadCallback) this.owner;
        int defaultMode = FilterActivity.DEFAULT_MODE;
        OptionalModuleUtils.warmUpFirst();
        FilterActivity filterActivity = filterLoadCallback.activity;
        filterActivity.hideMessageLayout();
    }

    private void onCancelledFilters() {
        super.onCancelled();
        ActionCallback actionCallback = (ActionCallback) this.owner;
        int defaultMode = FilterActivity.DEFAULT_MODE;
        OptionalModuleUtils.warmUpFirst();
        FilterActivity filterActivity = (FilterActivity) actionCallback.activity;
        filterActivity.hideMessageLayout();
    }

    @Override
    public final void onPostExecute(Object obj) {
        // The result type follows kind: a LinkedHashSet of ids for 0, an ArrayList of groups
        // otherwise. Overload resolution on the cast picks the matching private method.
        switch (this.kind) {
            case 0:
                onPostExecute((LinkedHashSet) obj);
                return;
            default:
                onPostExecute((ArrayList) obj);
                return;
        }
    }

    private void onPostExecute(LinkedHashSet linkedHashSet) {
        super.onPostExecute(linkedHashSet);
        FilterLoadCallback filterLoadCallback = (FilterLoadCallback) this.owner;
        // The id set is converted to a primitive long array in its iteration order and stored in
        // both the activity and AppCache.
        long[] productIds = ArraySearch.toPrimitive((Long[]) linkedHashSet.toArray(new Long[0]));
        FilterActivity filterActivity = filterLoadCallback.activity;
        filterActivity.filteredProductIds = productIds;
        AppCache.setFilteredProductIds(productIds);
        // The fragment shows the number of matched product ids alongside the current top, price
        // and filter lists.
        filterActivity.showFragment(FilterListFragment.newInstance(filterActivity.pageType, ResourceStrings.getText(nl.ixlevik.ixlevik.R.string.filters_title), CategoryUtils.buildCategoryRoot(filterActivity.pageType, filterActivity.topFilters), filterActivity.priceFilter, filterActivity.filterList, filterActivity.filteredProductIds.length));
        filterActivity.hideMessageLayout();
        // Gathers the activity's current selection so that the kind 1 task computes the per-value
        // product ids against it.
        Long[] selectedFilterIds = (Long[]) filterActivity.selectedFilterIds.toArray(new Long[0]);
        Filter selectedCategory = filterActivity.selectedCategory;
        // No selected category means a null category id for the follow-up task.
        Long categoryId = selectedCategory == null ? null : Long.valueOf(selectedCategory.getId());
        Double[] currentPriceRange = filterActivity.priceFilter.getCurrentValue();
        ActionCallback overviewCallback = filterActivity.overviewCallback;
        // The new task is kept as overviewTask and executed at once. Its owner is
        // overviewCallback, so its callbacks take the ActionCallback path.
        filterActivity.overviewTask = new FilterTask(categoryId, selectedFilterIds, currentPriceRange, overviewCallback, 1);
        filterActivity.overviewTask.execute(new Void[0]);
    }

    private void onPostExecute(ArrayList arrayList) {
        super.onPostExecute(arrayList);
        ActionCallback actionCallback = (ActionCallback) this.owner;
        FilterActivity filterActivity = (FilterActivity) actionCallback.activity;
        // Set first; it is shown as it stands unless the rebuild branch replaces it from the
        // stored FilterList.
        filterActivity.filterList = arrayList;
        // Rebuild only when no filter list is cached or no filtered product ids are stored.
        // Otherwise the existing top filters, price filter and product ids stay as they are.
        if (AppCache.getFilterList() == null || Preferences.getLongArray("FILTERED_PRODUCTS_IDS") == null) {
            // Flattens the loaded product categories starting at 0.
            ArrayList categories = CategoryUtils.flattenCategories(0, AppCache.getLoadedProducts().getCategories());
            PriceFilter priceFilter = null;
            for (int i = 0; i < categories.size(); i++) {
                CategoryFilter category = (CategoryFilter) categories.get(i);
                // Select the current category, or the last one when it is not listed
                if (category.getId() != filterActivity.categoryId && i != categories.size() - 1) {
                    continue;
                }
                category.setSelected(true);
                String title = ResourceStrings.getText(nl.ixlevik.ixlevik.R.string.price);
                FilterValues filterValues = AppCache.getFilterValues();
                Long selectedCategoryId = category.getId();
                // The price filter uses the range cached for the chosen category's id. When the
                // category list is empty, no category is chosen and priceFilter stays null.
                Double[] categoryPriceRange = (Double[]) filterValues.priceRanges.get(selectedCategoryId);
                priceFilter = new PriceFilter(title, categoryPriceRange);
                break;
            }
            // Stored under FILTER_TOP_LIST; the activity fields are then read from
            // AppCache.getFilterList(), not from the object built here.
            Preferences.putParcelable("FILTER_TOP_LIST", new FilterList(categories, priceFilter, arrayList));
            FilterList filterList = AppCache.getFilterList();
            filterActivity.topFilters = filterList.topList;
            filterActivity.priceFilter = filterList.filterSettings;
            filterActivity.filterList = filterList.bottomList;
            FilterValues loadedFilterValues = AppCache.getFilterValues();
            Long categoryId = filterActivity.categoryId;
            // Product ids come from the filter index entry for the activity's categoryId, even
            // when the loop fell back to the last category; a missing entry yields an empty array.
            AbstractCollection productIds = (LinkedHashSet) loadedFilterValues.filterIndex.get(categoryId);
            if (productIds != null) {
                filterActivity.filteredProductIds = ArraySearch.toPrimitive((Long[]) productIds.toArray(new Long[0]));
            } else {
                filterActivity.filteredProductIds = new long[0];
            }
            AppCache.setFilteredProductIds(filterActivity.filteredProductIds);
            // Derived from the lists just assigned, so these steps must follow those assignments.
            filterActivity.selectedCategory = FilterActivity.findSelectedCategory(filterActivity.topFilters);
            filterActivity.selectedFilterIds = FilterActivity.collectSelectedFilterIds(filterActivity.filterList);
        }
        // Reads filteredProductIds.length, so when the rebuild is skipped the activity must
        // already hold a non-null array.
        filterActivity.showFragment(FilterListFragment.newInstance(filterActivity.pageType, ResourceStrings.getText(nl.ixlevik.ixlevik.R.string.filters_title), CategoryUtils.buildCategoryRoot(filterActivity.pageType, filterActivity.topFilters), filterActivity.priceFilter, filterActivity.filterList, filterActivity.filteredProductIds.length));
        filterActivity.hideMessageLayout();
    }

    @Override
    public final void onPreExecute() {
        // Kind 0 shows the filtering message, and any other kind shows the load-filters message.
        switch (this.kind) {
            case 0:
                onPreExecuteProductIds();
                return;
            default:
                onPreExecuteFilters();
                return;
        }
    }

    private void onPreExecuteProductIds() {
        super.onPreExecute();
        FilterLoadCallback filterLoadCallback = (FilterLoadCallback) this.owner;
        String text = ResourceStrings.getText(nl.ixlevik.ixlevik.R.string.filtering);
        int defaultMode = FilterActivity.DEFAULT_MODE;
        FilterActivity filterActivity = filterLoadCallback.activity;
        filterActivity.showMessage(text);
    }

    private void onPreExecuteFilters() {
        super.onPreExecute();
        ActionCallback actionCallback = (ActionCallback) this.owner;
        String text = ResourceStrings.getText(nl.ixlevik.ixlevik.R.string.load_filters);
        int defaultMode = FilterActivity.DEFAULT_MODE;
        FilterActivity filterActivity = (FilterActivity) actionCallback.activity;
        filterActivity.showMessage(text);
    }
}
