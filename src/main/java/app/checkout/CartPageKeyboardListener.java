/*
 * Supplies row rules for the owner's list, in which no row is visible and a row counts as
 * collapsed only when the owner's adapter reports view type 0 for it.
 */
package app.checkout;

import app.layout.RowStyleRules;

public final class CartPageKeyboardListener implements RowStyleRules {
    public final CartBottomSheet owner;

    public CartPageKeyboardListener(CartBottomSheet categoryPageFragment) {
        this.owner = categoryPageFragment;
    }

    @Override
    public final boolean isRowVisible(int i) {
        return false;
    }

    @Override
    public final boolean isRowCollapsed(int i) {
        return this.owner.adapter.getItemViewType(i) == 0;
    }
}
