/*
 * Long-click handler that looks up the C4.d_2 stored under a fixed tag id on the holder's item
 * view and calls its v() with the holder's position, doing nothing when the tag is absent or the
 * position is -1.
 */
package ui.listeners;

import A0.p0_2;

import android.view.View;

public final class HolderLongClickListener implements View.OnLongClickListener {
    public final L4.a_2 holder;
    public final F4.a_2 adapterHelper;

    public HolderLongClickListener(L4.a_2 holder, F4.a_2 adapter) {
        this.holder = holder;
        adapterHelper = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        p0_2 holder = this.holder;
        // The adapter is stored as a tag on the item view
        Object tag = holder.a.getTag(2131362167);

        if (tag instanceof C4.d_2) {
            C4.d_2 adapter = (C4.d_2) tag;
            int childPosition = holder.b();

            if (childPosition != -1) {

                adapter.v(childPosition);

            }
        }

        // Returning false reports the long click as not handled.
        return false;
    }
}
