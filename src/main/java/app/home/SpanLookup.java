package app.home;

import A0.p0_2;

import androidx.recyclerview.widget.GridLayoutManager;
import app.product.variants.ProductAdapter;

import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;

/**
 * Supplies grid span widths for one holder, with kind choosing between a nested home-block list
 * and a product grid.
 */
public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final p0_2 holder;
    public final int kind;

    /**
     * Kind 0 needs a NestedListHolder whose adapter is set; any other kind needs a
     * FeaturedProductsHolder, or the cast fails.
     */
    public SpanLookup(p0_2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final int getSpanSize(int position) {

        // kind 0: nested home block list; otherwise: product grid
        return switch (kind) {
            case 0 -> {

                HomeBlockAdapter adapter = ((NestedListHolder) holder).adapter;

                // View type 0 takes one span; any other item takes the span size of its content
                // block style.
                yield adapter.getItemViewType(position) == 0
                        ? 1
                        : ((HomeSections.HomeItem) adapter.items.get(position)).getContentBlockStyle().spanSize();
            }
            default -> {

                ProductAdapter adapter = ((FeaturedProductsHolder) holder).adapter;

                // Items of view type 1 take ProductAdapter's span count for the current layout
                // type; all others take one span.
                yield adapter.getItemViewType(position) == 1
                        ? ProductAdapter.getSpanCount(adapter.layoutType)
                        : 1;
            }
        };
    }
}
