/*
 * Layout callback that checks text1View when variant is 0 and text2View otherwise. If that view
 * has at most one line, zero included, it posts a MinHeightSetter to the holder's root layout, to
 * run later on its message queue.
 */
package nl.ixlevik.ixlevik.app.utils;

import views.OnLayoutListener;

public final class SingleLineCheckCallback implements OnLayoutListener {
    public final int variant; public final HeaderViewHolder holder;
    public SingleLineCheckCallback(HeaderViewHolder holder, int variant) {
        this.variant = variant; this.holder = holder;
    }

    @Override
    public final void onLayout() {
        if (variant == 0) {
            if (holder.text1View.getLineCount() <= 1) {
                holder.rootLayout.post(new MinHeightSetter(holder, 0));
            }
        } else {
            if (holder.text2View.getLineCount() <= 1) {
                holder.rootLayout.post(new MinHeightSetter(holder, 1));
            }
        }
    }
}
