/*
 * Click listener that acts through a PageFragment's listener cast to MainActivity: action 0
 * triggers back-press handling, and any other value shows a HomeFragment created with -1L.
 */
package app.checkout;

import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int action;
    public final PageFragment host;

    public ActionClickListener3(PageFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> ((MainActivity) host.listener).onBackPressed();
            default -> ((MainActivity) host.listener).showFragment(HomeFragment.newInstance(-1L));
        }
    }
}
