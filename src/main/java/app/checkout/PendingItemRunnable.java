/*
 * Adds a null placeholder entry to the fragment's loaded products and passes its index to the
 * adapter's f. Every action value, unknown ones included, does exactly this.
 */
package app.checkout;

public final class PendingItemRunnable implements Runnable {
    public final int action;
    public final ProductsListFragment fragment;

    public PendingItemRunnable(ProductsListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The index is read after the add. For example, 20 loaded items become 21, and f
                // receives 20.
                this.fragment.loadedProducts.add(null);
                ProductsListFragment productsListFragment = this.fragment;
                productsListFragment.productsAdapter.f(productsListFragment.loadedProducts.size() - 1);
                return;
            case 1:
                this.fragment.loadedProducts.add(null);
                ProductsListFragment productsListFragment2 = this.fragment;
                productsListFragment2.productsAdapter.f(productsListFragment2.loadedProducts.size() - 1);
                return;
            case 2:
                this.fragment.loadedProducts.add(null);
                ProductsListFragment productsListFragment3 = this.fragment;
                productsListFragment3.productsAdapter.f(productsListFragment3.loadedProducts.size() - 1);
                return;
            default:
                this.fragment.loadedProducts.add(null);
                ProductsListFragment productsListFragment4 = this.fragment;
                productsListFragment4.productsAdapter.f(productsListFragment4.loadedProducts.size() - 1);
                return;
        }
    }
}
