/*
 * Feeds a RecyclerView with a list of filters and picks one of two row layouts per filter.
 * getItemViewType maps each filter's type to 0 (category), 1 (price) or 2 (option list).
 * onCreateViewHolder builds a CategoryFilterViewHolder for 0 and 2 and a PriceFilterViewHolder for
 * 1, each given this adapter. onBindViewHolder then reads the filter at the position back through
 * the holder's adapter and writes its name and current selection into the row. The filters list is
 * the shared state: holders read it both when they are built and when they are bound.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.FilterListFragment;
import app.content.PriceFormatter;
import app.logging.ErrorLogger;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.Filter2;
import nl.ixlevik.ixlevik.app.model.PriceFilter;
import app.logging.ErrorLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public final class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to Filter, then to the subtype that matches the view type;
     * null counts as an empty list.
     */
    public ArrayList filters;
    public RecyclerView recyclerView;
    public FilterListFragment listener;

    @Override
    public final int getItemCount() {
        // A list that has not been set yet shows no rows instead of failing.
        if (this.filters == null) {
            return 0;
        }
        return this.filters.size();
    }

    @Override
    public final int getItemViewType(int i) {
        Filter filter = (Filter) this.filters.get(i);
        // Filter types outside these five map to -1, for which onCreateViewHolder returns no
        // holder and onBindViewHolder does nothing.
        switch (filter.getFilterType()) {
            case CATEGORY:
            case SEARCH_CATEGORY:
                return 0;
            case PRICE:
                return 1;
            case REGULAR:
            case SEARCH_BRAND:
                return 2;
            default:
                return -1;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Stays empty when no sub-filter is selected, so the value text is cleared instead of
        // keeping text from a recycled row.
        String selectedName = "";
        switch (getItemViewType(i)) {
            case 0:
            case 2:
                CategoryFilterViewHolder filterViewHolder = (CategoryFilterViewHolder) viewHolder;
                TextView valueText = filterViewHolder.valueText;
                int itemViewType = getItemViewType(i);
                TextView nameText = filterViewHolder.nameText;
                FilterAdapter adapter = filterViewHolder.adapter;
                if (itemViewType == 0) {
                    CategoryFilter categoryFilter = (CategoryFilter) adapter.filters.get(i);
                    nameText.setText(categoryFilter.getName());
                    if (!(categoryFilter.getSubFilters() == null || categoryFilter.getSubFilters().isEmpty())) {
                        // Show the first selected sub-filter, if any
                        Iterator it = categoryFilter.getSubFilters().iterator();
                        // Only the first selected sub-filter is shown. With sub-filters A
                        // (unselected), B and C (both selected), the value reads B; a null or
                        // empty sub-filter list leaves it blank.
                        while (it.hasNext()) {
                            CategoryFilter subFilter = (CategoryFilter) it.next();
                            if (subFilter.isSelected()) {
                                selectedName = subFilter.getName();
                                break;
                            }
                        }
                    }
                    valueText.setText(selectedName);
                    return;
                } else if (itemViewType == 2) {
                    Filter2 optionFilter = (Filter2) adapter.filters.get(i);
                    nameText.setText(optionFilter.getName());
                    StringBuilder sb = new StringBuilder();
                    // Every selected option is listed in order. Only names after the first go
                    // through ErrorLogger.join with the separator, so the first name is appended
                    // as is.
                    for (Filter2 subFilter : optionFilter.getSubFilters()) {
                        if (subFilter.isSelected()) {
                            String separator = ", ";
                            String name = subFilter.getName();
                            if (sb.length() != 0) {
                                name = ErrorLogger.join(separator, name);
                            }
                            sb.append(name);
                        }
                    }
                    valueText.setText(sb.toString());
                    return;
                } else {
                    return;
                }
            case 1:
                PriceFilterViewHolder priceFilterViewHolder = (PriceFilterViewHolder) viewHolder;
                PriceFilter priceFilter = (PriceFilter) priceFilterViewHolder.adapter.filters.get(i);
                String name = priceFilter.getName();
                priceFilterViewHolder.nameText.setText(name);
                // The label shows the current range rounded to whole units with rounding mode 4
                // (half up) before PriceFormatter formats it, e.g. 12.5 becomes 13 and 12.49
                // becomes 12.
                String rangeLabel = ErrorLogger.join(PriceFormatter.format(BigDecimal.valueOf(priceFilter.getCurrentMinValue()).setScale(0, 4).doubleValue()), " - ", PriceFormatter.format(BigDecimal.valueOf(priceFilter.getCurrentMaxValue()).setScale(0, 4).doubleValue()));
                priceFilterViewHolder.rangeText.setText(rangeLabel);
                // Slider bounds and positions keep two decimals, rounded half up, so 10.005
                // becomes 10.01. Bounds are set before the selected values, in the same order the
                // holder's constructor uses.
                double minValue = BigDecimal.valueOf(priceFilter.getMinValue()).setScale(2, 4).doubleValue();
                double maxValue = BigDecimal.valueOf(priceFilter.getMaxValue()).setScale(2, 4).doubleValue();
                priceFilterViewHolder.rangeSlider.initValues((float) minValue, (float) maxValue, 1.0f, 1);
                double currentMinValue = BigDecimal.valueOf(priceFilter.getCurrentMinValue()).setScale(2, 4).doubleValue();
                double currentMaxValue = BigDecimal.valueOf(priceFilter.getCurrentMaxValue()).setScale(2, 4).doubleValue();
                priceFilterViewHolder.rangeSlider.setValue((float) currentMinValue, (float) currentMaxValue);
                return;
            default:
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0 || i == 2) {
            return new CategoryFilterViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_row, viewGroup, false));
        }
        if (i != 1) {
            // Only types 0, 1 and 2 get a holder.
            return null;
        }
        return new PriceFilterViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_price_row, viewGroup, false));
    }
}
