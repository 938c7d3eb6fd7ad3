/*
 * Adds or removes a trailing null placeholder in a RecentlyPurchasedFragment's loadedProducts and
 * notifies its adapter, with type 1 adding and every other type removing. A removal drops the last
 * element whatever it is, so it relies on a placeholder having been added earlier.
 */
package app.checkout;

import java.util.ArrayList;

public final class ProgressItemRunnable implements Runnable {
    public final int type;
    public final RecentlyPurchasedFragment this$0;

    public ProgressItemRunnable(RecentlyPurchasedFragment recentlyPurchasedFragment, int i) {
        this.type = i;
        this.this$0 = recentlyPurchasedFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                RecentlyPurchasedFragment recentlyPurchasedFragment = this.this$0;
                ArrayList arrayList = recentlyPurchasedFragment.loadedProducts;
                // The list must not be empty, since on an empty list remove(-1) throws
                // IndexOutOfBoundsException. After the removal the new size equals the removed
                // index, so size 5 becomes 4 and item 4 is reported removed.
                arrayList.remove(arrayList.size() - 1);
                recentlyPurchasedFragment.adapter.notifyItemRemoved(recentlyPurchasedFragment.loadedProducts.size());
                return;
            case 1:
                RecentlyPurchasedFragment recentlyPurchasedFragment2 = this.this$0;
                recentlyPurchasedFragment2.loadedProducts.add(null);
                // The null goes at the end, so its position is size minus one; for example, 6
                // items give position 5.
                recentlyPurchasedFragment2.adapter.notifyItemInserted(recentlyPurchasedFragment2.loadedProducts.size() - 1);
                return;
            default:
                RecentlyPurchasedFragment recentlyPurchasedFragment3 = this.this$0;
                ArrayList arrayList2 = recentlyPurchasedFragment3.loadedProducts;
                arrayList2.remove(arrayList2.size() - 1);
                recentlyPurchasedFragment3.adapter.notifyItemRemoved(recentlyPurchasedFragment3.loadedProducts.size());
                return;
        }
    }
}
