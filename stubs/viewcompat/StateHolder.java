// Stands in for androidx ViewPropertyAnimatorCompat's listener wrapper: hands start, end and cancel on to the listener with its view.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public class StateHolder {
    public final ViewPropertyAnimatorListener listener;
    public final View view;

    public StateHolder(ViewPropertyAnimatorListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    public void onStart() {
        listener.onAnimationStart(view);
    }

    public void onEnd() {
        listener.onAnimationEnd(view);
    }

    public void onCancel() {
        listener.onAnimationCancel(view);
    }
}
