/*
 * Handles the rating screen's navigation buttons: mode 0 calls the host's onBackPressed, and any
 * other mode pops two back stack entries through the same host cast to MainActivity.
 */
package app.checkout;

import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final ProductRatingFragment fragment;

    public NavClickListener(ProductRatingFragment pFragment, int mode) {
        this.mode = mode;
        this.fragment = pFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((MainActivity) fragment.ratingCallback).onBackPressed();
                return;
            default:
                ((MainActivity) fragment.ratingCallback).popBackStack(2);
                return;
        }
    }
}
