/*
 * A smooth scroller whose mode picks one override: mode 0 snaps the target to the start, mode 1
 * sets a fixed scroll speed, and other modes keep the library defaults.
 */
package app.checkout;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CartPeekHeightMetrics extends LinearSmoothScroller {
    public final int mode;

    public CartPeekHeightMetrics(Context context, int i) {
        super(context);
        this.mode = i;
    }

    @Override
    public int getVerticalSnapPreference() {
        switch (this.mode) {
            case 0:
                // -1 is the snap-to-start value, which aligns the target view's top with the
                // list's top.
                return -1;
            default:
                return super.getVerticalSnapPreference();
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // This is milliseconds per pixel: at 400 dpi it is 0.25, so a 1000 pixel scroll
                // takes about 250 ms.
                return 100.0f / ((float) displayMetrics.densityDpi);
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}
