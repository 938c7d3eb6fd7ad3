package common;

import android.view.View;

/**
 * Holder for a list's header or loading row: it binds nothing, the row shows its layout as inflated.
 */
public final class HeaderViewHolder extends A0.p0_2 {
    /**
     * Only hands the view up to the superclass; the holder keeps no state of its own.
     */
    public HeaderViewHolder(View view) {
        super(view);
    }
}
