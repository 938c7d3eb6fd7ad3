/*
 * Routes a long press to the host's optional long-press callback. It returns true so the event
 * counts as consumed and no ordinary click follows.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.View;

public final class LongClickActionListener implements View.OnLongClickListener {
    public final ToolbarViewHolder host;

    public LongClickActionListener(ToolbarViewHolder host) {
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.host.optionalAction.onLongPress();
        return true;
    }
}
