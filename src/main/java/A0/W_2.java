// R8-merged callbacks under one minified name, kept beside the app code they run: 5 = a FastAdapter selection walk that collects the selected items, 14 = a home content block's divider filter, 19 = the home page's featured-products Retrofit callback.
package A0;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import app.checkout.HomeFragment;
import app.filtercache.Preferences;
import app.layout.RowStyleRules;
import app.logging.ErrorLogger;
import app.model.Promotion;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

/**
 * Field a picks the role this instance plays and b is its target. Each method casts b to the type
 * its kind expects, so a wrong pairing throws ClassCastException.
 */
public final class W_2 implements RowStyleRules, Z6.g_2 {
    public final int a;
    public final Object b;

    public W_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Kind 5, a step of C4.d_2.z: a selected item is added to the target set. Returns false so the
     * walk goes on over every item.
     */
    public final boolean a(int position, Object item) {
        if (item instanceof L4.b_2 && ((L4.b_2) item).b) {
            ((Collection) b).add(item);
        }
        // Returning false on every item keeps the walk going to the end.
        return false;
    }

    /**
     * Kind 14: a content block draws its dividers below each row only, never above one.
     */
    @Override
    public final boolean isRowVisible(int position) {
        return false;
    }

    /**
     * Kind 14: every row of the block keeps its divider below it.
     */
    @Override
    public final boolean isRowCollapsed(int position) {
        return false;
    }

    /**
     * Kind 19: the featured products are stored where the home page reads them, with the time of
     * the load, and the page is built again from them.
     */
    @Override
    public final void g(Z6.d_2 call, Z6.Q_2 response) {
        if (call.r()) return;
        HomeFragment fragment = (HomeFragment) b;
        // The loading view gives way to the list before the response is checked, so it happens on
        // success and failure alike.
        showList(fragment);
        // Only a response passing a.e() with a body replaces the stored list. Otherwise the stored
        // list and the page stay as they were.
        if (response.a.e() && response.b != null) {
            Preferences.putArrayList("STARTUP_FEATUREDPRODUCTS", (ArrayList<Promotion>) response.b, true);
            PreferenceStore.putLong2(System.currentTimeMillis(), "featured_products_loaded_time");
            if (fragment.adapter != null) {
                // count is read before clear, because after it the size would be 0.
                int count = fragment.homeItems.size();
                fragment.homeItems.clear();
                fragment.adapter.a.e(0, count);
                // c0 builds the page again because the list is now empty.
                fragment.c0();
            }
        }
    }

    @Override
    public final void p(Z6.d_2 call, Throwable t) {
        if (call.r()) return;
        showList((HomeFragment) b);
        ErrorLogger.log(t, t);
    }

    private static void showList(HomeFragment fragment) {
        // Either view may be null when no view exists, and then nothing is swapped.
        if (fragment.loadingView != null && fragment.recyclerView != null) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
