/*
 * Holds the price row: a name, a range label and a range slider. On creation it seeds the slider
 * from the first PriceFilter in the adapter's list, and it routes range changes and touches on the
 * slider to callback objects that are given this holder. FilterAdapter rewrites the label and
 * slider values on every bind.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRangeSeekBar;
import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.PriceFilter;
import callbacks.ActionCallback;

import java.math.BigDecimal;

public final class PriceFilterViewHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter adapter;
    public final TextView nameText;
    public final TextView rangeText;
    public final ApptonizeRangeSeekBar rangeSlider;

    public PriceFilterViewHolder(FilterAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.nameText = view.findViewById(R.id.name_text);
        this.rangeText = view.findViewById(R.id.range_text);
        this.rangeSlider = view.findViewById(R.id.range_slider);
        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.rangeText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // Placeholder range used when the list holds no price filter
        double minSelectedValue = 0.0d;
        double maxSelectedValue = 1.01d;
        double minValue = 0.0d;
        double maxValue = 1.01d;
        // Only the first PriceFilter found is used. The loop reads adapter.filters directly, which
        // is set by the time the adapter has rows to create holders for.
        for (Object item : adapter.filters) {
            Filter filter = (Filter) item;
            if (filter instanceof PriceFilter) {
                PriceFilter priceFilter = (PriceFilter) filter;
                minValue = priceFilter.getMinValue();
                maxValue = priceFilter.getMaxValue();
                minSelectedValue = priceFilter.getCurrentMinValue();
                maxSelectedValue = priceFilter.getCurrentMaxValue();
                break;
            }
        }
        // Values are rounded half up (rounding mode 4) to two decimals, so 0.999 becomes 1.00, and
        // the bounds are applied before the selected pair.
        this.rangeSlider.initValues(BigDecimal.valueOf(minValue).setScale(2, 4).floatValue(), BigDecimal.valueOf(maxValue).setScale(2, 4).floatValue(), 1.0f, 1);
        this.rangeSlider.setValue(BigDecimal.valueOf(minSelectedValue).setScale(2, 4).floatValue(), BigDecimal.valueOf(maxSelectedValue).setScale(2, 4).floatValue());
        this.rangeSlider.setOnRangeChangedListener(new ActionCallback(18, this));
        this.rangeSlider.setOnTouchListener(new MultiTouchListener(0, this));
    }
}
