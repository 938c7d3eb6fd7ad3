/*
 * Performs the same trim as ListTrimmerAction, but reaches the products list screen directly
 * through a ProductListCallback instead of casting a generic owner's fragment. The last loaded
 * product is removed and the adapter is notified at the index it occupied. The mode switch selects
 * identical branches.
 */
package app.checkout;

public final class ListTrimmerTask implements Runnable {
    public final int mode;
    public final ProductListCallback owner;

    public ListTrimmerTask(ProductListCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                ProductsListFragment productsListFragment = this.owner.fragment;
                productsListFragment.loadedProducts.remove(productsListFragment.loadedProducts.size() - 1);
                productsListFragment.productsAdapter.notifyItemRemoved(productsListFragment.loadedProducts.size());
                break;
            default:
                ProductsListFragment productsListFragment2 = this.owner.fragment;
                productsListFragment2.loadedProducts.remove(productsListFragment2.loadedProducts.size() - 1);
                productsListFragment2.productsAdapter.notifyItemRemoved(productsListFragment2.loadedProducts.size());
                break;
        }
    }

}
