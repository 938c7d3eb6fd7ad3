/*
 * Click listener that keeps a fragment, three strings and a mode, and on a click hands the three
 * strings, in constructor order, to the fragment's loadOrder.
 */
package app.checkout;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;

    public final OrderDetailFragment host;

    public final String first, second, third;

    public ActionClickListener(final OrderDetailFragment host, final String first, final String second, final String third, final int mode) {
        this.mode = mode;
        this.host = host;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(final View view) {
        final String third = this.third;
        final String second = this.second;
        final String first = this.first;
        final OrderDetailFragment host = this.host;
        // Every mode value, 0 included, reaches the same branch, so the strings always go to
        // loadOrder.
        switch (mode) {
            case 0:
            default:
                host.loadOrder(first, second, third);
                break;
        }
    }
}
