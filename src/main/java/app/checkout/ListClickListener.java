/*
 * Click listener that passes the stored list to WishlistFragment2.loadProducts. Both switch
 * branches make that same call, so the action value does not change the outcome.
 */
package app.checkout;

import android.view.View;

import java.util.ArrayList;

public final class ListClickListener implements View.OnClickListener {
    public final WishlistFragment2 fragment;
    public final ArrayList items;
    public final int action;

    public ListClickListener(WishlistFragment2 fragment, ArrayList items, int action) {
        this.action = action;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> fragment.loadProducts(items);
            default -> fragment.loadProducts(items);
        }
    }
}
