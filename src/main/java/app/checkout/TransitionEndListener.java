/*
 * Transition listener whose only action happens on end, chosen by type. Types 0 to 4 cast target
 * to one of five fragment classes and call q0(null) on it when R() holds. Any other type runs
 * target as a RunnableTask. Cancel, pause, resume and start do nothing for any type.
 */
package app.checkout;

import android.transition.Transition;

import app.tasks.RunnableTask;

public final class TransitionEndListener implements Transition.TransitionListener {

    // Selects which kind of target is handled when the transition ends.
    public final int type;

    /**
     * The runtime class must match type: HomeFragment for 0, OrderDetailFragment for 1,
     * ProductsListFragment for 2, CartFragment for 3, WishlistFragment for 4, and a RunnableTask
     * otherwise. A mismatch throws ClassCastException when the transition ends.
     */
    public final Object target;

    public TransitionEndListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    private final void noopTransition24(Transition transition) {
    }

    private final void noopTransition23(Transition transition) {
    }

    private final void noopTransition22(Transition transition) {
    }

    private final void noopTransition21(Transition transition) {
    }

    private final void noopTransition20(Transition transition) {
    }

    private final void noopTransition19(Transition transition) {
    }

    private final void noopTransition18(Transition transition) {
    }

    private final void noopTransition17(Transition transition) {
    }

    private final void noopTransition16(Transition transition) {
    }

    private final void noopTransition15(Transition transition) {
    }

    private final void noopTransition14(Transition transition) {
    }

    private final void noopTransition13(Transition transition) {
    }

    private final void noopTransition12(Transition transition) {
    }

    private final void noopTransition11(Transition transition) {
    }

    private final void noopTransition10(Transition transition) {
    }

    private final void noopTransition9(Transition transition) {
    }

    private final void noopTransition8(Transition transition) {
    }

    private final void noopTransition7(Transition transition) {
    }

    private final void noopTransition6(Transition transition) {
    }

    private final void noopTransition5(Transition transition) {
    }

    private final void noopTransition4(Transition transition) {
    }

    private final void noopTransition3(Transition transition) {
    }

    private final void noopTransition2(Transition transition) {
    }

    private final void noopTransition1(Transition transition) {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        // This ignores type and returns, as do the pause, resume and start callbacks below.
        switch (type) {
            default:
                return;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (type) {
            // Each fragment case follows the same pattern, calling q0(null) only when R() is true.
            // The cases differ only in the cast.
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                if (homeFragment.R()) {
                    homeFragment.q0(null);
                    return;
                }
                return;
            case 1:
                OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this.target;
                if (orderDetailFragment.R()) {
                    orderDetailFragment.q0(null);
                    return;
                }
                return;
            case 2:
                ProductsListFragment productsListFragment = (ProductsListFragment) this.target;
                if (productsListFragment.R()) {
                    productsListFragment.q0(null);
                    return;
                }
                return;
            case 3:
                CartFragment cartFragment = (CartFragment) this.target;
                if (cartFragment.R()) {
                    cartFragment.q0(null);
                    return;
                }
                return;
            case 4:
                WishlistFragment sharedTransitionFragment = (WishlistFragment) this.target;
                if (sharedTransitionFragment.R()) {
                    sharedTransitionFragment.q0(null);
                    return;
                }
                return;
            // Every type above 4, and any negative type, reaches this branch.
            default:
                ((RunnableTask) this.target).run();
                return;
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        switch (type) {
            default:
                return;
        }
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        switch (type) {
            default:
                return;
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        switch (type) {
            default:
                return;
        }
    }
}
