// Stand-in for the platform touch-exploration listener that material wraps around its end-icon callback.
package accessibility;

import android.view.accessibility.AccessibilityManager;

import listeners.ClickCallback;

/**
 * Hands the platform's touch-exploration changes on to a ClickCallback. Two wrappers of the same
 * callback are equal, so a new wrapper removes the one registered before.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ClickCallback callback;

    public TouchExplorationListener(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        callback.onTouchExplorationStateChanged(enabled);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TouchExplorationListener && callback.equals(((TouchExplorationListener) other).callback);
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
