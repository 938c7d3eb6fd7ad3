/*
 * Handles clicks for WishlistFragment2, with kind fixed at construction. Kind 0 passes the adapter
 * items that pass FilterPredicate(0) to removeProducts. Kinds 1, 2 and all others call openFilters
 * on the owner's listener cast to WishlistFragment, and do nothing when that listener is null.
 */
package app.checkout;

import android.view.View;

import app.model.catalog.Product;
import app.ui.click.FilterPredicate;
import app.ui.click.ObjectSupplier;
import app.ui.click.WishlistAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Collectors;

public final class ProductsClickListener implements View.OnClickListener {

  public final int kind;

  public final WishlistFragment2 owner;

  public ProductsClickListener(WishlistFragment2 owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        final WishlistAdapter adapter = owner.adapter;
        if (adapter != null) {
          final Collection items = adapter.items;
          final ArrayList selectedProducts;
          if (items != null) {
            // The collection built by ObjectSupplier(0) is cast to ArrayList, so that supplier
            // must produce one.
            selectedProducts =
                (ArrayList)
                    items.stream()
                        .filter(new FilterPredicate(0))
                        .collect(Collectors.toCollection(new ObjectSupplier(0)));
          } else {
            selectedProducts = null;
          }
          if (selectedProducts != null) {
            // removeProducts is called even when no item passes the predicate, and then receives
            // an empty array.
            owner.removeProducts((Product[]) selectedProducts.toArray(new Product[0]));
          }
        }
        return;
      case 1:
        final PageListener listener = owner.listener;
        if (listener != null) {
          ((WishlistFragment) listener).openFilters();
          return;
        }
        return;
      case 2:
        final PageListener listener2 = owner.listener;
        if (listener2 != null) {
          ((WishlistFragment) listener2).openFilters();
          return;
        }
        return;
      default:
        final PageListener listener3 = owner.listener;
        if (listener3 != null) {
          ((WishlistFragment) listener3).openFilters();
          return;
        }
        return;
    }
  }
}
