/*
 * Runs a deferred action once, at the front of the main thread queue, after the view's first draw.
 */
package app.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class OnDrawOnceListener implements ViewTreeObserver.OnDrawListener {

    public final Handler handler;

    public final AtomicReference<View> viewRef;

    public final metrics.DeferredAction callback;

    public OnDrawOnceListener(View view, metrics.DeferredAction action) {
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference<>(view);
        this.callback = action;
    }

    @Override
    public void onDraw() {
        // getAndSet(null) lets only the first onDraw through, even if several frames draw before
        // the listener is gone. The listener itself is removed later, by a GlobalLayoutDetacher.
        View view = (View) this.viewRef.getAndSet(null);
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDetacher(this, view));
        this.handler.postAtFrontOfQueue(this.callback);
    }
}
