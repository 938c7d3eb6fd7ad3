/*
 * Shows a list of filters as rows, picking one of three holder kinds per item from its filter type
 * and styling each row by whether it is selected. The view type from c drives both k, which builds
 * the holder, and i, which casts the holder back and fills it, so the two must stay in step.
 * Regular filters can show a count of the products they would add. That count is measured against
 * the union of all currently selected regular filters in the same items list.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import A0.M_2;
import A0.p0_2;


import app.content.PriceFormatter;
import app.filtercache.AppCache;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.Filter2;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import java.util.ArrayList;
import java.util.HashSet;

public final class FilterListAdapter extends M_2 {
    public int filterCount;
    /**
     * Items of view type 1 and 2 must be Filter2 and items of type 0 must be CategoryFilter, or
     * the casts in i and in the helper methods throw ClassCastException.
     */
    public ArrayList items;
    public Filter.FilterType filterItem;

    @Override
    public final int a() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final int c(int i) {
        switch (((Filter) this.items.get(i)).getFilterType()) {
            case CATEGORY:
            case SEARCH_CATEGORY:
                return 0;
            case REGULAR:
                return 1;
            case SEARCH_BRAND:
                return 2;
            default:
                return -1;
        }
    }

    @Override
    public final void i(p0_2 viewHolder, int i) {
        String name;
        // The nested ifs dispatch on view type: 2 takes the first inner block, 1 the second, 0
        // falls to the end of the method, and any other value returns early.
        int itemViewType = c(i);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType != 2) {
                    return;
                }
                // Search-brand rows show the bare name with no product count.
                FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
                Filter2 brandFilter = (Filter2) filterViewHolder.adapter.items.get(i);
                String filterName = brandFilter.getName();
                TextView textView = filterViewHolder.titleText;
                textView.setText(filterName);
                boolean isSelected = brandFilter.isSelected();
                View view = filterViewHolder.container;
                // Selected rows get the store's main colour and text colour -1, the ARGB int for
                // opaque white; unselected rows get a transparent 0 background.
                if (isSelected) {
                    view.setBackgroundColor(StoreConfig.getMainColor(view.getContext()));
                    textView.setTextColor(-1);
                    return;
                } else {
                    view.setBackgroundColor(0);
                    textView.setTextColor(textView.getContext().getColor(R.color.key_background));
                    return;
                }
            }
            BrandViewHolder brandViewHolder = (BrandViewHolder) viewHolder;
            FilterListAdapter filterAdapter = brandViewHolder.adapter;
            Filter2 productFilter = (Filter2) filterAdapter.items.get(i);
            // Computed before the style switch, even for FILTER_3, which never displays it.
            int exclusiveCount = filterAdapter.countExclusiveProducts(productFilter);
            // With FILTER_1 and nothing selected, a filter with 5 products reads "Name (5)". Once
            // any regular filter is selected, a selected row reads "Name" and an unselected one
            // reads "Name (+3)", where 3 is the number of products it adds beyond the current
            // selection.
            switch (AppCache.getStartupSettings().getOverviewPage().getFilterStyle()) {
                case FILTER_1:
                    if (!filterAdapter.hasSelectedFilter()) {
                        // The locale from PriceFormatter decides how the count's digits are
                        // formatted.
                        name = String.format(PriceFormatter.getLocale(), "%s (%d)", productFilter.getName(), Integer.valueOf(exclusiveCount));
                        break;
                    }
                    if (filterAdapter.hasSelectedFilter() && productFilter.isSelected()) {
                        name = "" + productFilter.getName();
                        break;
                    }
                    if (filterAdapter.hasSelectedFilter() && !productFilter.isSelected()) {
                        name = String.format(PriceFormatter.getLocale(), "%s (+%d)", productFilter.getName(), Integer.valueOf(exclusiveCount));
                        break;
                    }
                    // falls through
                default:
                    name = "";
                    break;
                // FILTER_2 shows the count only while nothing is selected, then plain names.
                case FILTER_2:
                    name = !filterAdapter.hasSelectedFilter() ? String.format(PriceFormatter.getLocale(), "%s (%d)", productFilter.getName(), Integer.valueOf(exclusiveCount)) : "" + productFilter.getName();
                    break;
                case FILTER_3:
                    name = "" + productFilter.getName();
                    break;
            }
            TextView textView = brandViewHolder.titleText;
            textView.setText(name);
            boolean isSelected = productFilter.isSelected();
            View view = brandViewHolder.container;
            if (isSelected) {
                view.setBackgroundColor(StoreConfig.getMainColor(view.getContext()));
                textView.setTextColor(-1);
                return;
            } else {
                view.setBackgroundColor(0);
                textView.setTextColor(textView.getContext().getColor(R.color.key_background));
                return;
            }
        }
        CategoryViewHolder4 categoryViewHolder = (CategoryViewHolder4) viewHolder;
        // The padding is a zero-filled char array of getRootLevel() * 12 chars with each NUL
        // replaced by a space, so level 2 gives 24 spaces before the name.
        CategoryFilter categoryFilter = (CategoryFilter) categoryViewHolder.adapter.items.get(i);
        // Indent the name with 12 spaces per category level
        String label = new String(new char[categoryFilter.getRootLevel() * 12]).replace((char) 0, ' ') + categoryFilter.getName();
        TextView textView = categoryViewHolder.titleText;
        textView.setText(label);
        boolean isSelected = categoryFilter.isSelected();
        View view = categoryViewHolder.container;
        if (isSelected) {
            view.setBackgroundColor(StoreConfig.getMainColor(view.getContext()));
            textView.setTextColor(-1);
        } else {
            view.setBackgroundColor(0);
            textView.setTextColor(textView.getContext().getColor(R.color.key_background));
        }
    }

    @Override
    public final p0_2 k(ViewGroup viewGroup, int i) {
        // All three holders inflate the same item_filter2 layout; only the holder class differs,
        // and it must match the cast in i for the same view type.
        if (i == 0) {
            return new CategoryViewHolder4(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter2, viewGroup, false));
        }
        if (i == 1) {
            return new BrandViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter2, viewGroup, false));
        }
        if (i != 2) {
            return null;
        }
        return new FilterViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter2, viewGroup, false));
    }

    public final int countExclusiveProducts(Filter2 productFilter) {
        // A filter with a null or empty id list returns 0 before any set work.
        if (productFilter.getFilteredProductsIds() == null || productFilter.getFilteredProductsIds().isEmpty()) {
            return 0;
        }
        // Collects the union of product ids of every selected view-type-1 filter. If productFilter
        // is itself selected, its own ids are in this union, so its count is 0.
        HashSet hashSet = new HashSet();
        for (int i = 0; i < this.items.size(); i++) {
            if (c(i) == 1 && ((Filter2) this.items.get(i)).isSelected()) {
                hashSet.addAll(((Filter2) this.items.get(i)).getFilteredProductsIds());
            }
        }
        // This is a new set, so removeAll leaves the filter's own list untouched. For example, ids
        // {1,2,3} minus a selected union of {2,5} leaves {1,3}, a count of 2.
        HashSet hashSet2 = new HashSet(productFilter.getFilteredProductsIds());
        hashSet2.removeAll(hashSet);
        return hashSet2.size();
    }

    public final boolean hasSelectedFilter() {
        // Only regular (view type 1) items count; a selected category or brand-search item does
        // not make this true. FILTER_1 binding calls it up to three times, each a full scan.
        for (int i = 0; i < this.items.size(); i++) {
            if (c(i) == 1 && ((Filter2) this.items.get(i)).isSelected()) {
                return true;
            }
        }
        return false;
    }
}
