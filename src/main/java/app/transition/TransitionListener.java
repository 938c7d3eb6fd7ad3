/*
 * Lifecycle callbacks for a transition; by default startTransition just calls onTransitionStart,
 * so an implementer that overrides only onTransitionStart covers both.
 */
package app.transition;

import androidx.transition.TransitionSet;

public interface TransitionListener {
    void cancel();

    void clear();

    default void startTransition(TransitionSet transitionSet) {
        onTransitionStart(transitionSet);
    }

    void onTransitionEnd(TransitionSet transitionSet);

    void onTransitionPause(TransitionSet transitionSet);

    void onTransitionStart(TransitionSet transitionSet);
}
