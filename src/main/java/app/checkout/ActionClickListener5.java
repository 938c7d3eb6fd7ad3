/*
 * Retry click handler for OrderListFragment: when clicked, it calls loadItems again with the
 * customer id and identifier it was built with, so a snackbar action can repeat an order load.
 */
package app.checkout;

import android.view.View;

public final class ActionClickListener5 implements View.OnClickListener {
    public final OrderListFragment owner;
    public final String firstArg;
    public final String secondArg;
    public final int mode;

    public ActionClickListener5(OrderListFragment fragment, final String arg1, final String arg2, int kind) {
        this.mode = kind;
        owner = fragment;
        firstArg = arg1;
        secondArg = arg2;
    }

    @Override
    public void onClick(View v) {

        // Mode 0 comes from the offline snackbar and mode 1 from the error snackbar in
        // OrderListFragment; every mode makes the same call.
        switch (mode) {
            case 0:
                owner.loadItems(firstArg, secondArg);
                break;

            default: case 1:
                owner.loadItems(firstArg, secondArg);
                break;
        }
    }
}
