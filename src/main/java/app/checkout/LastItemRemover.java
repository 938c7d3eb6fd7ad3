/*
 * Runnable that drops the last entry of a ProductsListFragment's loadedProducts and passes the new
 * size to its productsAdapter.g.
 */
package app.checkout;

public final class LastItemRemover implements Runnable 
{
    public final int mode;
    public final ItemListHolder target;

    public LastItemRemover(ItemListHolder target, int mode) 
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() 
    {
        // case 0 and default run the same steps. loadedProducts must not be empty; with 5 items,
        // index 4 is removed and g receives 4.
        switch (this.mode) {
            default:
                ProductsListFragment t = (ProductsListFragment) this.target.fragment;
                t.loadedProducts.remove(t.loadedProducts.size() - 1);
                t.productsAdapter.g(t.loadedProducts.size());
                break;
            case 0:
                t = (ProductsListFragment) this.target.fragment;
                t.loadedProducts.remove(t.loadedProducts.size() - 1);
                t.productsAdapter.g(t.loadedProducts.size());
                break;
        }
    }
}
