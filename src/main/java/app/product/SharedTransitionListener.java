/*
 * Reacts to a transition for a BaseProductFragment in one of two modes. Mode 0 clears the pager
 * fragment's enter shared-element callback when the transition ends. Any other mode hides
 * contentLayout at the start and fades it back in at the end. Cancel, pause and resume do nothing
 * in either mode.
 */
package app.product;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.Transition;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public final class SharedTransitionListener implements Transition.TransitionListener {

    public final int mode;
    public final BaseProductFragment fragment;

    public SharedTransitionListener(BaseProductFragment fragment, int value) {
        this.mode = value;
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        switch(mode) {

            default:
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        BaseProductFragment fragment = this.fragment;
        switch(mode) {

            case 0:
                // The reset is skipped once the fragment is no longer added.
                if (fragment.isAdded()) {
                    fragment.getPagerFragment().setEnterSharedElementCallback(null);
                }
                return;

            default:
                ObjectAnimator fadeInContent = ObjectAnimator.ofFloat(fragment.contentLayout, "alpha", 0f, 1f);
                fadeInContent.setInterpolator(new AccelerateInterpolator());
                fadeInContent.setDuration(200);
                // Visibility is restored just before the 200 ms fade from alpha 0 to 1 starts, so
                // the layout first appears fully transparent.
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fadeInContent.start();
                return;
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        switch(mode) {

            default:
        }
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        switch(mode) {

            default:
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        switch(mode) {

            case 0:
                return;

            default:
                // INVISIBLE rather than GONE, so the layout keeps its space during the transition.
                fragment.contentLayout.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
