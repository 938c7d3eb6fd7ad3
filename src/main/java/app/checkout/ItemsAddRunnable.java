/*
 * Applies a batch of loaded items to RecentlyPurchasedFragment's product list. Id 0 appends the
 * items and any other id inserts them at the front; both then refresh the adapter and the
 * empty-message view.
 */
package app.checkout;

import java.util.LinkedHashSet;

public final class ItemsAddRunnable implements Runnable {

    public final LinkedHashSet items;

    public final int id;
    public final RecentlyPurchasedFragment owner;

    public ItemsAddRunnable(RecentlyPurchasedFragment owner, LinkedHashSet items, int i) {
        this.id = i;
        this.owner = owner;
        this.items = items;
    }
    @Override
    public final void run() {
        switch (id) {
            case 0:
                owner.loadedProducts.addAll(items);
                owner.adapter.notifyDataSetChanged();
                // The message appears only when the list is still empty and isOrdersListFinished
                // is set. An empty list while orders are still loading leaves the message as it
                // was.
                if (!owner.loadedProducts.isEmpty()) {
                    owner.setMessageVisible(false);
                } else if (owner.isOrdersListFinished) {
                    owner.setMessageVisible(true);
                }
                break;
            default:
                owner.loadedProducts.addAll(0, items);
                owner.adapter.notifyDataSetChanged();
                if (!owner.loadedProducts.isEmpty()) {
                    owner.setMessageVisible(false);
                } else if (owner.isOrdersListFinished) {
                    owner.setMessageVisible(true);
                }
                break;
        }
    }
}
