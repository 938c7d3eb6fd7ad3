package app.tasks;

import java.util.ArrayList;

import app.checkout.WishlistFragment2;
import app.filtercache.Preferences;

/**
 * Posted on the list once a page of products has arrived (kind 5: the wishlist page of
 * Preferences' Retrofit callback): the products are appended and the list redrawn.
 */
public final class RunnableTask implements Runnable {
    public final Preferences holder;
    public final Object extra;
    public final Z6.Q_2 result;
    public final int kind;

    public RunnableTask(Preferences holder, Object extra, Z6.Q_2 result, int kind) {
        this.holder = holder;
        this.extra = extra;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                final WishlistFragment2 fragment = (WishlistFragment2) holder.third;
                // Each page is appended rather than replacing the list, so earlier pages stay. The
                // no-content view is decided on the whole list, so it shows only while no page has
                // brought a product.
                fragment.loadedProducts.addAll((ArrayList) result.b);
                fragment.showNoContent(fragment.loadedProducts.isEmpty());
                fragment.adapter.d();
        }
    }
}
