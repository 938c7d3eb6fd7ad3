/*
 * Undo action for a removed product: it puts the product back at its former position in one of two
 * list screens, chosen by kind. Kind 0 targets the recently purchased screen and removes the
 * product's id from the stored list of deleted ids. Any other kind targets the wishlist screen,
 * adds the product back to the wishlist store and refreshes badges through the host listener. In
 * both cases the empty-content message is hidden and the adapter is notified at that position.
 */
package app.checkout;

import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import app.model.catalog.Product;

import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

public final class UndoDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Product product;
    public final int position;
    public final m0.u_2 target;

    public UndoDeleteClickListener(m0.u_2 target, Product product, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.product = product;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                RecentlyPurchasedFragment fragment = (RecentlyPurchasedFragment) target;
                long id = product.getId();
                // Locks on PreferenceStore.class, so this read-modify-write of the stored JSON id
                // list does not interleave with other code locking the same class. A missing or
                // empty list is left unwritten.
                synchronized (PreferenceStore.class) {
                    ArrayList list = ProductDatabaseHelper.jsonToIdList(PreferenceStore.getString2("deleted_recently_purchased_products", null));
                    if (list != null && !list.isEmpty()) {
                        // Removes the id by value, then re-sorts the list and saves it back as
                        // JSON.
                        list.remove(Long.valueOf(id));
                        Collections.sort(list);
                        PreferenceStore.putString2("deleted_recently_purchased_products", new Gson().toJson(list));
                    }
                }
                fragment.setMessageVisible(false);
                // position must lie between 0 and the current list size, or add throws
                // IndexOutOfBoundsException.
                fragment.loadedProducts.add(position, product);
                fragment.adapter.f(position);
                return;
            }
            default: {
                WishlistFragment2 fragment = (WishlistFragment2) target;
                ProductDatabaseHelper helper = fragment.cart;
                helper.addSummaryToWishlist(product);
                fragment.showNoContent(false);
                ArrayList list = fragment.loadedProducts;
                list.add(position, product);
                fragment.adapter.f(position);
                // If no listener is attached, the product is still restored but no badges are
                // updated.
                PageListener changeListener = fragment.listener;
                if (changeListener != null) {
                    ((WishlistFragment) changeListener).updateBadges();
                }
                return;
            }
        }
    }
}
