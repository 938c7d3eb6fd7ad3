// androidx.transition's TransitionSet with its end() open to the merged animator listener (Transition keeps end() protected).
package app.transition;

public class TransitionSet extends androidx.transition.TransitionSet {
    @Override
    public void end() {
        super.end();
    }
}
