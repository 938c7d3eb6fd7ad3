/*
 * Builds the chip row for sort/filter categories. Each item is a CatalogData.Category shown in a
 * LinkViewHolder and styled by StoreConfig.getOverviewSortFilter(). Padding, background, text size
 * and capitals are chosen per style on every bind, and selectedPosition decides which chip gets
 * the active background. Item ids come from category ids.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.R;
import app.checkout.DynamicLinkShareAction;
import app.model.catalog.CatalogData;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import A0.M_2;
import A0.p0_2;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;

public final class SortFilterAdapter extends M_2 {

    /**
     * Index of the highlighted chip. It starts at the first item and is not checked against the
     * list size.
     */
    public int selectedPosition = 0;

    public ArrayList items;
    public DynamicLinkShareAction itemClickListener;

    /**
     * Returns the vertical chip padding in pixels. Styles 2, 3, 7 and 9 use their own spacing
     * dimension scaled to 85%, so 20px becomes 17px; every other style uses chip_spacing unscaled.
     */
    public static float dimensionFor(SortFilterAdapter adapter, StartupConfig.ListingConfig.SortFilter sortFilter, Context context) {
        return switch (sortFilter) {
            case SORTFILTER_2 -> context.getResources().getDimension(R.dimen.chip_spacing_2) * 0.85f;
            case SORTFILTER_3 -> context.getResources().getDimension(R.dimen.chip_spacing_3) * 0.85f;
            case SORTFILTER_7 -> context.getResources().getDimension(R.dimen.chip_spacing_7) * 0.85f;
            case SORTFILTER_9 -> context.getResources().getDimension(R.dimen.chip_spacing_9) * 0.85f;
            default -> context.getResources().getDimension(R.dimen.chip_spacing);
        };
    }

    @Override
    public p0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinkViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.element_menu_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(p0_2 viewHolder, int position) {
        LinkViewHolder holder = (LinkViewHolder) viewHolder;
        SortFilterAdapter adapter = holder.adapter;
        CatalogData.Category item = (CatalogData.Category) adapter.items.get(position);

        // Keeps the current left and right padding and replaces only the top and bottom with the
        // style's spacing, truncated to an int (17.85 becomes 17).
        holder.container.setPaddingRelative(holder.container.getPaddingLeft(), (int) dimensionFor(adapter, StoreConfig.getOverviewSortFilter(), holder.container.getContext()),
                holder.container.getPaddingRight(), (int) dimensionFor(adapter, StoreConfig.getOverviewSortFilter(), holder.container.getContext()));

        // Styles 2 and 3 share the brands chip pair, style 9 uses its own pair and every other
        // style uses the pill pair. Within each pair, only the chip at selectedPosition gets the
        // active drawable.
        holder.container.setBackgroundResource(switch (StoreConfig.getOverviewSortFilter()) {
            case SORTFILTER_2, SORTFILTER_3 -> position == adapter.selectedPosition ? R.drawable.chip_brands_active : R.drawable.chip_brands_inactive;
            case SORTFILTER_9 -> position == adapter.selectedPosition ? R.drawable.chip_invincible_primary : R.drawable.chip_invincible_secondary;
            default -> position == adapter.selectedPosition ? R.drawable.chip_pill_active : R.drawable.chip_pill_inactive;
        });

        // The size is set in pixels because getDimension already returns pixels. Styles 2, 3, 5,
        // 7, 8 and 9 each have their own size, and every other style uses menu_chip_text.
        holder.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, switch (StoreConfig.getOverviewSortFilter()) {
            case SORTFILTER_2 -> holder.labelView.getContext().getResources().getDimension(R.dimen.menu_chip_text_2);
            case SORTFILTER_3 -> holder.labelView.getContext().getResources().getDimension(R.dimen.menu_chip_text_3);
            case SORTFILTER_7 -> holder.labelView.getContext().getResources().getDimension(R.dimen.menu_chip_text_7);
            case SORTFILTER_9 -> holder.labelView.getContext().getResources().getDimension(R.dimen.menu_chip_text_9);
            case SORTFILTER_5 -> holder.labelView.getContext().getResources().getDimension(R.dimen.menu_chip_text_5);
            case SORTFILTER_8 -> holder.labelView.getContext().getResources().getDimension(R.dimen.menu_chip_text_8);
            default -> holder.labelView.getContext().getResources().getDimension(R.dimen.menu_chip_text);
        });

        // Only style 5 can show capitals, and only when its boolean resource is true.
        holder.labelView.setAllCaps(switch (StoreConfig.getOverviewSortFilter()) {
            case SORTFILTER_5 -> holder.labelView.getContext().getResources().getBoolean(R.bool.sortFilter5CAPS);
            default -> false;
        });

        holder.labelView.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        CatalogData.Category item = (CatalogData.Category) items.get(position);
        // Objects.hash wraps the id in a one-element array, so for a non-null id the result is 31
        // plus the id's hash code. Two ids with equal hash codes therefore share an item id.
        return Objects.hash(item.getId());
    }
}
