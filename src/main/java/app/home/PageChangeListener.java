/*
 * Listener made for one slider position that wraps a looping pager at its edges and records the
 * chosen page. a reacts to scroll-state changes by jumping between edge pages. c stores the page
 * index on the HomeItemGroup at the holder's current position.
 */
package app.home;

import K0.i;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItemGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends i {

    public final SliderHolder holder;
    public final int position;

    public PageChangeListener(@NonNull SliderHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void a(int state) {
        // Wrapping only happens when the adapter marks this position as looping and the pager has
        // more than one page.
        if (HomeBlockAdapter.isLoopingRow(holder.adapter, position) && holder.viewPager.getAdapter() != null && holder.viewPager.getAdapter().getItemCount() > 1) {
            // With 5 pages, being idle or dragging on page 0 jumps without animation to page 3,
            // and on page 4 it jumps to page 1.
            if (state == ViewPager2.SCROLL_STATE_IDLE || state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Jump from the edge pages to their counterparts so the pager wraps around
                if (holder.viewPager.getCurrentItem() == 0)
                    holder.viewPager.setCurrentItem(holder.viewPager.getAdapter().getItemCount() - 2, false);
                else if (holder.viewPager.getCurrentItem() == holder.viewPager.getAdapter().getItemCount() - 1)
                    holder.viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public void c(int page) {
        // When b() returns -1 the update is skipped, so items.get is never called with -1.
        if (holder.b() == -1)
            return;

        ((HomeItemGroup) holder.adapter.items.get(holder.b())).setSelectedItemPosition(page);
    }

}
