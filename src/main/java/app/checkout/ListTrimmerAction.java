/*
 * Removes the last loaded product from a products list screen and notifies its adapter at the
 * position that item held, packaged as a Runnable. Both switch branches do identical work, so mode
 * does not change the outcome.
 */
package app.checkout;

import app.common.ListOwner;

public final class ListTrimmerAction implements Runnable {//classe que implementa a interface Runnable
    public final int mode;
    public final ListOwner owner;

    public ListTrimmerAction(ListOwner owner, int mode) {//construtor
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ProductsListFragment productsListFragment = (ProductsListFragment) owner.fragment;
                productsListFragment.loadedProducts.remove(productsListFragment.loadedProducts.size() - 1);//remove o ultimo item da lista
                // Requires a non-empty list; after removal, size() equals the removed index, e.g.
                // 5 items removes index 4 and reports position 4.
                productsListFragment.productsAdapter.notifyItemRemoved(productsListFragment.loadedProducts.size());//atualiza a contagem de itens
                break;
            default:
                ProductsListFragment productsListFragment2 = (ProductsListFragment) owner.fragment;
                productsListFragment2.loadedProducts.remove(productsListFragment2.loadedProducts.size() - 1);
                productsListFragment2.productsAdapter.notifyItemRemoved(productsListFragment2.loadedProducts.size());
                break;
        }
    }
}
