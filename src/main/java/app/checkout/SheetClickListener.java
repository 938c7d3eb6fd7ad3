/*
 * Handles clicks on the product list screen. Action 0 toggles the bottom sheet between expanded
 * and collapsed. Every other value opens a new CartFragment through the host MainActivity.
 */
package app.checkout;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class SheetClickListener implements View.OnClickListener {
    public final int action;
    public final ProductsListFragment fragment;

    public SheetClickListener(ProductsListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BottomSheetBehavior behavior = BottomSheetBehavior.from(this.fragment.bottomSheet);
                int state = behavior.getState();
                // In BottomSheetBehavior, 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED. Any other
                // state, such as dragging or settling, is left as it is, so a tap in the middle of
                // a move does nothing.
                if (state == 3) {
                    behavior.setState(4);
                    return;
                } else {
                    if (state == 4) {
                        behavior.setState(3);
                        return;
                    }
                    return;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) this.fragment.host;
                // Each click builds a new CartFragment instead of reusing one.
                mainActivity.navigateTo(new CartFragment(), null);
                return;
            default:
                MainActivity mainActivity2 = (MainActivity) this.fragment.host;
                mainActivity2.navigateTo(new CartFragment(), null);
                return;
        }
    }
}
