/*
 * A plain mutable holder that ties an animator to its view, transition, captured values,
 * transition name and window id, with no behaviour of its own; the transition type is androidx's,
 * not this package's.
 */
package app.transition;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.TransitionSet;
import androidx.transition.TransitionValues;

public final class TransitionInfo {
    public Animator animator;
    public View view;
    public TransitionSet transition;
    public TransitionValues values;
    public String transitionName;
    public WindowId windowId;
}
