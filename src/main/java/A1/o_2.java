package A1;

import app.checkout.WishlistFragment2;

/**
 * Runnable posted on the wishlist list (kind 15): appends the loading row (a null item) while the
 * next page of products loads.
 */
public final class o_2 implements Runnable {
    public final int kind;
    public final Object target;

    public o_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                WishlistFragment2 fragment = (WishlistFragment2) target;
                fragment.loadedProducts.add(null);
                fragment.adapter.notifyItemInserted(fragment.loadedProducts.size() - 1);
        }
    }
}
