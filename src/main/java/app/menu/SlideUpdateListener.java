/*
 * Sets each animated value from slideTo as one drawer list's X translation; reverse is passed as
 * getRecyclerView's current flag, so a forward slide moves the incoming list and a reverse slide
 * moves the shown one.
 */
package app.menu;

import android.animation.ValueAnimator;

/**
 * Animates translation of the recycler views.
 */
public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MenuController controller;
    public final boolean reverse;

    public SlideUpdateListener(MenuController menuController, boolean reverse) {
        this.controller = menuController;
        this.reverse = reverse;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        controller.getRecyclerView(reverse).setTranslationX((Float) valueAnimator.getAnimatedValue());
    }
}
