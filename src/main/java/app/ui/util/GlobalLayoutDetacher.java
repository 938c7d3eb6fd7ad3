/*
 * On the next global layout, removes the given OnDrawOnceListener from the view's tree observer.
 * OnDrawOnceListener schedules this from onDraw because Android does not allow removing a draw
 * listener inside onDraw.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutDetacher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final OnDrawOnceListener drawListener;

    public final View view;

    public GlobalLayoutDetacher(OnDrawOnceListener drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        viewTreeObserver.removeOnDrawListener(this.drawListener);
    }
}
