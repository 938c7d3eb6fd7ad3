// material's dropdown end-icon tap tracking under a readable name (members only: R8-merged text-field internals nothing builds): last tap time, tapped flag, the tap's action.
package app.gestures;

public abstract class TapTracker {
    public long lastTapTime = Long.MAX_VALUE;
    public boolean tapped;

    public abstract void handleTap();

    /** The animator a looping listener restarts after each reset. */
    public android.animation.Animator animator;

    public void reset() {
        lastTapTime = Long.MAX_VALUE;
        tapped = false;
    }
}
