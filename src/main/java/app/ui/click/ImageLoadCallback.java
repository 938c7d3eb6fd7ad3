/*
 * Routes the end of an image load back to the screen that owns the row. The kind chosen at
 * construction selects how target is cast: 0 casts a ProductHolder and reaches
 * OrderDetailFragment, 1 casts an OverviewViewHolder and reaches ProductsListFragment, and 2 casts
 * a BaseCartHolder and reaches CartFragment. Any other kind casts an AbstractWishlistViewHolder
 * and calls onItemReady on its stateStore. For kinds 0 to 2, the owner's atomic flags make sure
 * s0() runs at most once per opened item. a and b share identical logic, so either callback has
 * the same effect.
 */
package app.ui.click;

import app.checkout.CartFragment;
import app.checkout.OrderDetailFragment;
import app.checkout.ProductsListFragment;
import app.ui.listener.ProductListListener;

public final class ImageLoadCallback implements f1.e_2 {
    public final A0.p0_2 target;
    public final int position;
    public final int kind;

    public ImageLoadCallback(A0.p0_2 target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void a(Object resource) {
        // Example for kind 0: openedItemPosition is 3, this position is 3, transitionStarted is
        // false and productOpened is true. getAndSet(true) returns false, so productOpened is
        // cleared and s0() runs. A later callback for row 3 finds transitionStarted already true
        // and does nothing, and productOpened is then left untouched.
        switch (kind) {
            case 0:
                OrderDetailFragment parent = ((ProductHolder) target).adapter.host;
                if (parent.openedItemPosition == position && !parent.transitionStarted.getAndSet(true)) {
                    if (parent.productOpened.getAndSet(false)) {
                        parent.s0();
                    }
                }
                break;
            case 1:
                ProductsListFragment parent2 = ((OverviewViewHolder) target).adapter.clickListener;
                if (parent2.openedItemPosition == position && !parent2.postponedTransitionStarted.getAndSet(true)) {
                    if (parent2.productWasOpened.getAndSet(false)) {
                        parent2.s0();
                    }
                }
                break;
            case 2:
                CartFragment parent3 = ((BaseCartHolder) target).adapter.cartState;
                if (parent3.openedItemPosition == position && !parent3.transitionStarted.getAndSet(true)) {
                    if (parent3.itemOpened.getAndSet(false)) {
                        parent3.s0();
                    }
                }
                break;
            default:
                ((ProductListListener) ((AbstractWishlistViewHolder) target).adapter.stateStore).onItemReady(position);
                break;
        }
    }

    @Override
    public final void b() {
        // This is the same dispatch as in a. A target whose class does not match kind fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                OrderDetailFragment parent = ((ProductHolder) target).adapter.host;
                if (parent.openedItemPosition == position && !parent.transitionStarted.getAndSet(true)) {
                    if (parent.productOpened.getAndSet(false)) {
                        parent.s0();
                    }
                }
                break;
            case 1:
                ProductsListFragment parent2 = ((OverviewViewHolder) target).adapter.clickListener;
                if (parent2.openedItemPosition == position && !parent2.postponedTransitionStarted.getAndSet(true)) {
                    if (parent2.productWasOpened.getAndSet(false)) {
                        parent2.s0();
                    }
                }
                break;
            case 2:
                CartFragment parent3 = ((BaseCartHolder) target).adapter.cartState;
                if (parent3.openedItemPosition == position && !parent3.transitionStarted.getAndSet(true)) {
                    if (parent3.itemOpened.getAndSet(false)) {
                        parent3.s0();
                    }
                }
                break;
            default:
                ((ProductListListener) ((AbstractWishlistViewHolder) target).adapter.stateStore).onItemReady(position);
                break;
        }
    }
}
