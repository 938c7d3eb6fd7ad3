package callbacks;

import android.view.View;
import android.widget.CompoundButton;

import java.math.BigDecimal;

import app.checkout.CartFragment;
import app.checkout.SearchMode;
import app.content.PriceFormatter;
import app.filter.task.FilterTask;
import app.logging.ErrorLogger;
import app.ui.click.PriceFilterViewHolder;
import nl.ixlevik.ixlevik.app.activity.FilterActivity;
import nl.ixlevik.ixlevik.app.model.PriceFilter;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.VatMode;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;
import views.RangeSeekBar;

/**
 * Shared callback; {@code kind} selects the target type. 1 shows the cart's loyalty texts while
 * its checkbox is checked, 2 stores the top bar's VAT toggle, 17 carries the filter screen for its
 * filter tasks, 18 takes the price range picked on the filter list's slider and, once the drag
 * ends, filters by it.
 */
public final class ActionCallback implements CompoundButton.OnCheckedChangeListener, RangeSeekBar.OnRangeChangedListener {
    public final int kind;
    /** The target; FilterTask reads it as the filter activity. */
    public final Object activity;

    public ActionCallback(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    /**
     * Kinds other than 1 and 2 ignore checkbox changes.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 1:
                CartFragment cartFragment = (CartFragment) this.activity;
                // Same rule as when the cart view is built.
                int visibility = isChecked && CartFragment.isLoyaltyCartEnabled() ? View.VISIBLE : View.GONE;
                // Both texts share one visibility. Unchecking, or the loyalty cart being off,
                // hides both.
                cartFragment.loyaltyInfoText.setVisibility(visibility);
                cartFragment.loyaltyPointsText.setVisibility(visibility);
                return;
            case 2:
                ToolbarViewHolder toolbar = (ToolbarViewHolder) this.activity;
                // Checked means prices without VAT; StoreConfig.getEffectiveVatType reads 1 as
                // including VAT under the same lock.
                synchronized (PreferenceStore.class) {
                    PreferenceStore.getPrefs().edit().putInt("vat_toggle_value", isChecked ? 0 : 1).apply();
                }
                // The label reads the VAT type back after the write, so it follows what
                // StoreConfig now derives rather than isChecked alone.
                toolbar.priceText.setText(ResourceStrings.getText(StoreConfig.getEffectiveVatType() == VatMode.INCL_VAT ? 2131886797 : 2131886796));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        switch (this.kind) {
            case 18:
                PriceFilterViewHolder holder = (PriceFilterViewHolder) this.activity;
                // Values set while binding are the filter's own; only a drag changes the selection.
                if (!isFromUser || holder.getAdapterPosition() == -1) {
                    return;
                }
                PriceFilter priceFilter = (PriceFilter) holder.adapter.filters.get(holder.getAdapterPosition());
                // Scale 2 with mode 4 (HALF_UP) stores whole cents. For example, 12.3456 becomes
                // 12.35 and 12.344 becomes 12.34.
                priceFilter.setCurrentMinValue(BigDecimal.valueOf(min).setScale(2, 4).doubleValue());
                priceFilter.setCurrentMaxValue(BigDecimal.valueOf(max).setScale(2, 4).doubleValue());
                // The label rounds to whole units, as the adapter's bind does.
                holder.rangeText.setText(ErrorLogger.join(PriceFormatter.format(BigDecimal.valueOf(priceFilter.getCurrentMinValue()).setScale(0, 4).doubleValue()), " - ", PriceFormatter.format(BigDecimal.valueOf(priceFilter.getCurrentMaxValue()).setScale(0, 4).doubleValue())));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        switch (this.kind) {
            case 18:
                PriceFilterViewHolder holder = (PriceFilterViewHolder) this.activity;
                // -1 means the row has no adapter position, for example while detached, so there
                // is no filter to read.
                if (holder.getAdapterPosition() == -1) {
                    return;
                }
                // The new range runs what the filter screen's other changes run on return from
                // their sheet (FilterActivity.onBackPressed), so the count and product ids follow it.
                FilterActivity filter = (FilterActivity) holder.adapter.listener.listener;
                filter.priceFilter = (PriceFilter) holder.adapter.filters.get(holder.getAdapterPosition());
                Long categoryId = filter.selectedCategory != null ? filter.selectedCategory.getId() : null;
                Long[] selectedArray = filter.selectedFilterIds.toArray(new Long[0]);
                // Search mode passes only the first selected filter id, or null when none are
                // selected. The other modes hand every selected id to FilterTask.
                if (filter.pageType == SearchMode.SEARCH) {
                    filter.searchProducts(filter.searchInput, false, selectedArray.length == 0 ? null : selectedArray[0], categoryId, filter.priceFilter.getCurrentValue());
                } else {
                    filter.filterTask = new FilterTask(categoryId, selectedArray, filter.priceFilter.getCurrentValue(), filter.filterCallback, 0);
                    filter.filterTask.execute(new Void[0]);
                }
                return;
            default:
                return;
        }
    }
}
