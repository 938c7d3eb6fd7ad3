/*
 * One touch listener serves two modes chosen by the constructor: mode 0 reads a C4.d_2 stored as a
 * tag on the holder's item view and calls its v() with the holder's position, and mode 1 hands
 * every event to a GestureDetector built around this listener.
 */
package ui.listeners;

import A0.p0_2;

import app.checkout.AccountFragment;
import app.checkout.TapGestureListener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class HeaderTouchListener implements View.OnTouchListener {
    /**
     * primary is the L4.a_2 holder in mode 0 and the GestureDetector in mode 1; secondary is the
     * adapter helper or the AccountFragment.
     */
    public final Object primary, secondary;
    // 0: holder and adapter helper, 1: gesture detector and account fragment
    public final int type;
    public HeaderTouchListener(L4.a_2 holder, F4.a_2 adapter) {this.type = 0; this.primary = holder;
        this.secondary = adapter;
    }
    /**
     * type and secondary are assigned before this is handed to TapGestureListener, but primary is
     * still unset at that moment.
     */
    public HeaderTouchListener(AccountFragment account, Context context) {this.type = 1; this.secondary = account; this.primary = new GestureDetector(context, new TapGestureListener(this));}

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                p0_2 holder = (L4.a_2) this.primary;
                // The adapter is stored as a tag on the item view
                Object tag = holder.a.getTag(2131362167);
                if (tag instanceof C4.d_2) {
                    C4.d_2 adapter = (C4.d_2) tag;
                    int x = holder.b();
                    if (x != -1) adapter.v(x);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
            default:
                ((GestureDetector) this.primary).onTouchEvent(motionEvent);
                  // Returning true consumes every event in mode 1.
                  return true;
        }
    }
}
