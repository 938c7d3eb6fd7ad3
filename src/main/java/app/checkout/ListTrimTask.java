/*
 * A Runnable posted to the product list's recycler that drops the last loaded product and tells
 * the adapter that this row was removed; both modes do the same work.
 */
package app.checkout;

import java.util.ArrayList;

public final class ListTrimTask implements Runnable {
    public final int mode;
    public final ProductListCallback owner;

    public ListTrimTask(ProductListCallback productListCallback, int i) {
        this.mode = i;
        this.owner = productListCallback;
    }

    @Override
    public final void run() {
        ProductsListFragment productsListFragment = this.owner.fragment;
        switch (this.mode) {
            case 0:
                ArrayList arrayList = productsListFragment.loadedProducts;
                // Callers post this only when loadedProducts is non-empty; after the removal the
                // new size equals the removed row's index, so a size of 8 becomes 7 and row 7 is
                // reported removed.
                arrayList.remove(arrayList.size() - 1);
                productsListFragment.productsAdapter.notifyItemRemoved(productsListFragment.loadedProducts.size());
                break;
            default:
                ArrayList arrayList2 = productsListFragment.loadedProducts;
                arrayList2.remove(arrayList2.size() - 1);
                productsListFragment.productsAdapter.notifyItemRemoved(productsListFragment.loadedProducts.size());
                break;
        }
    }
}
