// androidx.transition's TransitionSet with end() open and its running animators, for the merged animator listeners (Transition keeps both to itself).
package app.transition;

import android.animation.Animator;

import java.util.ArrayList;

public class TransitionSet extends androidx.transition.TransitionSet {
    /** The animators of this set that have started and not yet ended. */
    public final ArrayList<Animator> runningAnimators = new ArrayList<>();

    @Override
    public void end() {
        super.end();
    }
}
