/*
 * Animator listener with two behaviours, fixed by the constructor used. Mode 0 (a TransitionSet
 * and a CustomerField) adds each animator to the set's runningAnimators when it starts, and on end
 * removes it from both the field and that list. Mode 1 (an AnimatorHolder and a view) jumps the
 * holder's animation to its final fraction when the animator ends and then passes the view to
 * ProductFragment2.finish.
 */
package app.transition;

import collection.CustomerField;
import viewcompat.AnimatorHolder;
import viewcompat.ProductFragment2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * Either 0 or 1, set only by the constructor; owner and target hold different types per mode,
     * so the casts in the callbacks depend on it.
     */
    public final int mode;
    public final Object owner;
    public final Object target;

    public AnimationCallbackAdapter(TransitionSet transitionSet, CustomerField customerField) {
        this.mode = 0;
        this.owner = transitionSet;
        this.target = customerField;
    }

    public AnimationCallbackAdapter(AnimatorHolder animatorHolder, View view) {
        this.mode = 1;
        this.target = animatorHolder;
        this.owner = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                TransitionSet transitionSet = (TransitionSet) this.owner;
                CustomerField customerField = (CustomerField) this.target;
                // The field is cleared before the set's list, so both drop the same ended
                // animator; an animator never added is simply not found.
                customerField.remove(animation);
                transitionSet.runningAnimators.remove(animation);
                return;
            // Fraction 1.0 is applied before finish so the view is finished with the animation
            // already at its end state.
            default:
                ((AnimatorHolder) this.target).animation.setFraction(1.0f);
                ProductFragment2.finish((View) this.owner);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                ((TransitionSet) this.owner).runningAnimators.add(animation);
                return;
            default:
                // Mode 1 reacts only to the end event; start falls through to the adapter.
                super.onAnimationStart(animation);
                return;
        }
    }
}
