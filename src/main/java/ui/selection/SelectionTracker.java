/*
 * Tracks a selection flag on holders of the adapter given to a(); only f() does work, the other
 * callbacks are empty. When active, f() proceeds if the holder is unselected or multiSelect is on:
 * with no view it clears every holder's flag, calls adapter.d(), then calls v() for a selected
 * holder; with a view it runs two adapter.z passes over a fresh f_2, removing the holder between
 * them, then flips the holder's flag and the view's selected state.
 */
package ui.selection;

import A0.W_2;
import A0.w0_2;

import C4.d_2;
import C4.e_2;

import L4.b_2;

import app.dispatch.ActionCallback;

import android.view.View;

import s.f_2;

public final class SelectionTracker implements e_2 {
    public d_2 adapter;
    public boolean active, multiSelect;

    @Override
    public final e_2 a(d_2 adapter) {
        this.adapter = adapter;
        // Returns null rather than this, so calls to a() cannot be chained.
        return null;
    }

    @Override
    public final void b(View view, int i, b_2 holder) {}

    @Override
    public final void c(int i, int i1) {}

    @Override
    public final void d() {}

    @Override
    public final void e() {}

    @Override
    public final void f(View view, int i, b_2 holder) {
        if (this.active) {
            boolean selected = holder.b;
            // Example: a selected holder with multiSelect false returns at once; with multiSelect
            // true and a view it is flipped to unselected.
            if (!selected || this.multiSelect) {
                d_2 adapter = this.adapter;
                if (view == null) {
                    for (int i1 = 0; i1 < adapter.g; i1++) {
                        adapter.w(i1).getClass();
                        // Passing -1 clears each flag without calling adapter.e for that index.
                        deselect((b_2) adapter.w(i1), -1);
                    }
                    adapter.d();
                    if (selected) {
                        adapter.v(i);
                        return;
                    }
                    adapter.w(i).getClass();
                } else {
                    f_2 selection = new f_2(0);
                    adapter.z(new W_2(5, selection), 0, false);

                    selection.remove(holder);
                    adapter.z(new w0_2(this, selection, 10, false), 0, false);

                    // The flag and the view's selected state are flipped together so they stay in
                    // step.
                    holder.b = !selected;
                    view.setSelected(!selected);
                }
            }
        }
    }

    public final void deselect(b_2 holder, int i) {
        holder.b = false;
        if (i >= 0) adapter.e(i);
    }

    public final void select(b_2 holder, int i, boolean b) {
        if (b) holder.getClass();
        // Unlike deselect, adapter.e(i) is always called here, whatever i is.
        holder.b = true;
        adapter.e(i);
        ActionCallback callback = (ActionCallback) adapter.k;
    }
}
