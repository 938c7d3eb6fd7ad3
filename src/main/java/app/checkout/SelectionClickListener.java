/*
 * Reloads the cart fragment's products for the chosen categories on click. Case 0 and the default
 * case make the same call, so the action value does not change what happens.
 */
package app.checkout;

import android.view.View;

import java.util.TreeSet;

public final class SelectionClickListener implements View.OnClickListener {
    public final int action;
    public final CartFragment fragment;
    /**
     * Held by reference, not copied, so changes to the set after construction are seen at click
     * time.
     */
    public final TreeSet selectedCategories;

    public SelectionClickListener(CartFragment fragment, TreeSet selectedCategories, int action) {
        this.action = action;
        this.fragment = fragment;
        this.selectedCategories = selectedCategories;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.loadProducts(this.selectedCategories);
                return;
            default:
                this.fragment.loadProducts(this.selectedCategories);
                return;
        }
    }
}
