package app.transition;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

/**
 * Record of one running animator with the view, transition, values and window it belongs to.
 */
public final class TransitionInfo {
    public Animator animator;
    public View view;
    public TransitionSet transition;
    public ProductPageEighteenFragment values;
    public String transitionName;
    public WindowId windowId;
}
