/*
 * Starts asynchronous Firebase work on two gestures and hands each result to a
 * ClipboardCopyCallback. A double-tap event queries a component of the default Firebase app, and a
 * long press runs a job on the FirebaseMessaging executor f. The two callbacks differ only in
 * their second argument: 1 for double tap, 0 for long press.
 */
package app.checkout;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.firebase.messaging.FirebaseMessaging;

import ui.listeners.HeaderTouchListener;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final HeaderTouchListener callback;

    public TapGestureListener(HeaderTouchListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        // Queries the installations component of the default Firebase app
        final n2.p_2 installationTask = ((z3.c_2) e3.h.c().b(z3.d_2.class)).c();
        installationTask.c(n2.j_2.a, new ClipboardCopyCallback(this, 1));
        // The superclass result (false for SimpleOnGestureListener) leaves the event unconsumed;
        // the asynchronous query does not affect it.
        return super.onDoubleTapEvent(event);
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        super.onLongPress(event);

        final FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(e3.h.c());
        }

        {
            // The job run on executor f completes this source, and its task a is then observed
            // with the mode-0 callback.
            final n2.i taskCompletionSource = new n2.i();
            firebaseMessaging.f.execute(new A1.e_2(firebaseMessaging, 2, taskCompletionSource));
            final n2.p_2 tokenTask = taskCompletionSource.a;
            tokenTask.c(n2.j_2.a, new ClipboardCopyCallback(this, 0));
        }
    }
}
