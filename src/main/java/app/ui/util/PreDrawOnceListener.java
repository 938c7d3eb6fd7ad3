/*
 * Before the view's first draw, this listener unregisters itself and posts two actions to the main
 * thread. The second action goes to the front of the queue and the first to the back, so the
 * second runs before the first.
 */
package app.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener {

    public final Handler handler;

    public final AtomicReference<View> viewRef;

    public final metrics.DeferredAction callback1;
    public final metrics.DeferredAction callback2;

    public PreDrawOnceListener(View view, metrics.DeferredAction first, metrics.DeferredAction second) {
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference<>(view);
        callback1 = first;
        callback2 = second;
    }

    @Override
    public boolean onPreDraw() {
        View view = (View) this.viewRef.getAndSet(null);
        if (view == null) {
            // Returning true in every case lets the draw go ahead, and the getAndSet(null) guard
            // makes later calls do nothing.
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        Handler handler = this.handler;
        handler.post(callback1);
        handler.postAtFrontOfQueue(callback2);
        return true;
    }
}
