package ui.listeners;

import A0.p0_2;

import android.view.View;

/**
 * Internal listener that delegates events to a {@link C4.d_2}.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final L4.a_2 holder;
    public final F4.a_2 adapterHelper;

    public HolderClickListener(L4.a_2 holder, F4.a_2 adapter) {
        this.holder = holder;
        adapterHelper = adapter;
    }

    @Override
    public final void onClick(View view) {
        p0_2 holder = this.holder;
        // The adapter is stored as a tag on the item view
        Object tag = holder.a.getTag(2131362167);
        // Views without that adapter tag are ignored.
        if (tag instanceof C4.d_2) {
            C4.d_2 adapter = (C4.d_2) tag;
            int childPosition = holder.b();

            // A position of -1 is skipped, so v() never receives it.
            if (childPosition != -1) {

                adapter.v(childPosition);

            }
        }
    }
}
