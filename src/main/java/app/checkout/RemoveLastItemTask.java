/*
 * Removes the last entry of WishlistFragment2.loadedProducts, taking the fragment from
 * holder.third, and tells the adapter which position was removed. Both kind branches do the same
 * thing.
 */
package app.checkout;

import java.util.ArrayList;

import app.filtercache.Preferences;

public final class RemoveLastItemTask implements Runnable {

  public final int kind;

  public final Preferences holder;

  public RemoveLastItemTask(Preferences holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        final WishlistFragment2 fragment = (WishlistFragment2) holder.third;
        final ArrayList loadedProducts = fragment.loadedProducts;
        // The list must not be empty; an empty list makes remove(-1) throw
        // IndexOutOfBoundsException.
        loadedProducts.remove(loadedProducts.size() - 1);
        // After the removal, the size equals the old last index. For example, 5 items lose index
        // 4, and position 4 is reported.
        fragment.adapter.notifyItemRemoved(fragment.loadedProducts.size());
        return;
      default:
        final WishlistFragment2 fragment2 = (WishlistFragment2) holder.third;
        final ArrayList loadedProducts2 = fragment2.loadedProducts;
        loadedProducts2.remove(loadedProducts2.size() - 1);
        fragment2.adapter.notifyItemRemoved(fragment2.loadedProducts.size());
        return;
    }
  }
}
