package app.home;

import A0.p0_2;

import androidx.recyclerview.widget.RecyclerView;

import app.product.variants.VariantGroupViewHolder;

/**
 * Keeps the scroll state of a horizontal product row in the home adapter's savedScrollStates,
 * under the row's position, so a rebind restores it. Kind 0 is a featured products row, kind 1
 * the recently viewed row, kind 2 an option row of the product page's VariantAdapter (its
 * scrollStates).
 */
public final class PositionScrollListener extends RecyclerView.OnScrollListener {
    public final p0_2 holder;
    /**
     * The position is fixed when the listener is made, so each bind needs a new listener.
     */
    public final int position;
    public final int kind;

    public PositionScrollListener(p0_2 holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Kind 2 saves into the variant adapter and returns before the home path below, which
        // would cast the holder to a home holder.
        if (kind == 2) {
            // Saving only when scrolling comes to rest stores the final position once, not on
            // every frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() != null) {
                ((VariantGroupViewHolder) holder).adapter.scrollStates.put(position, recyclerView.getLayoutManager().onSaveInstanceState());
            }
            return;
        }
        // Any kind other than 0 and 2 is taken as a recently viewed row, so the holder must match
        // its kind or the cast fails.
        HomeAdapter owner = kind == 0 ? ((FeaturedProductsHolder) holder).owner : ((ProductsSectionHolder) holder).owner;
        // While savedScrollStates is null, nothing is saved.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && owner.savedScrollStates != null && recyclerView.getLayoutManager() != null) {
            owner.savedScrollStates.put(position, recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }
}
