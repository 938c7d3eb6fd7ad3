/*
 * On click, HomeFragment either reloads its featured products (type 0) or its host shows a new
 * StartupFragment.
 */
package app.checkout;

import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;

    public final HomeFragment fragment;

    public NavigationClickListener(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        switch (type) {
            case 0:
                homeFragment.reloadFeaturedProducts();
                return;
            default:
                // Every type other than 0 ends up here. hostCallbacks must be a MainActivity, or
                // the cast throws.
                MainActivity mainActivity = (MainActivity) homeFragment.hostCallbacks;
                mainActivity.showFragment(StartupFragment.newInstance(false, true));
                return;
        }
    }
}
