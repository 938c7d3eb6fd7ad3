/*
 * Runnable that sets the holder's root layout minimum height from one dimension resource,
 * truncating its float value to an int.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.View;

public final class MinHeightSetter implements Runnable {
    public final int mode;
    public final HeaderViewHolder holder;
    public MinHeightSetter(HeaderViewHolder holder, int mode) {
        this.mode = mode; this.holder = holder;
    }

    @Override
    public final void run() {
        // Both branches compute and apply the same height, so mode does not change the result.
        // SingleLineCheckCallback passes 0 or 1 depending on which text view it checked.
        if (mode == 0) {
            View rootLayout = this.holder.rootLayout;
            rootLayout.setMinimumHeight((int) rootLayout.getContext().getResources().getDimension(2131165356));
        } else {
            View rootLayout = this.holder.rootLayout;
            int n = (int) rootLayout.getContext().getResources().getDimension(2131165356);
            rootLayout.setMinimumHeight(n);
        }
    }
}
