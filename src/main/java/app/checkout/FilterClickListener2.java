/*
 * Handles clicks on the filter list screen and acts on the hosting FilterActivity, which it
 * reaches through the fragment's listener. The action code fixed at construction picks the branch.
 * Code 0 and any unknown code go back. Code 1 resets the filters, in a way that depends on the
 * activity's page type.
 */
package app.checkout;

import android.view.View;

import nl.ixlevik.ixlevik.app.activity.FilterActivity;
import app.filter.task.FilterTask;
import app.filtercache.AppCache;

public final class FilterClickListener2 implements View.OnClickListener {

    /**
     * FilterListFragment also passes 2 for its header, which falls to the default branch and goes
     * back like 0.
     */
    public final int action;
    public final FilterListFragment fragment;

    public FilterClickListener2(FilterListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((FilterActivity) fragment.listener).onBackPressed();
                break;

            case 1:
                FilterActivity activity = (FilterActivity) fragment.listener;
                int ordinal = activity.pageType.ordinal();
                // Ordinal 0 keeps the chosen category and reruns filtering from scratch. With no
                // category the price range cached under key -1 is restored, otherwise the range
                // cached under the category id.
                if (ordinal == 0) {
                    if (activity.selectedCategory == null) {
                        activity.priceFilter.resetPrice((Double[]) AppCache.getFilterValues().priceRanges.get(-1L));
                    } else {
                        activity.priceFilter.resetPrice((Double[]) AppCache.getFilterValues().priceRanges.get(activity.selectedCategory.getId()));
                    }
                    activity.selectedFilterIds.clear();
                    // The selected ids were cleared just above, so the new task starts with no
                    // filter selections.
                    activity.filterTask = new FilterTask(activity.selectedCategory == null ? null : activity.selectedCategory.getId(), null, null, activity.filterCallback, 0);
                    activity.filterTask.execute(new Void[0]);
                } else if (ordinal == 1) {
                    activity.categoryId = -1L;
                    activity.topFilters = null;
                    activity.priceFilter = null;
                    activity.filterList = null;
                    activity.filteredProductIds = null;
                    activity.selectedCategory = null;
                    activity.selectedFilterIds = null;
                    AppCache.clearFilterCache();
                    activity.reloadData();
                }
                break;

            default:
                ((FilterActivity) fragment.listener).onBackPressed();
                break;
        }
    }
}
