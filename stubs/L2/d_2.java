// material NavigationBarItemView under its minified name: the tab of one menu item; its badge is the real one of that item.
package L2;

import com.google.android.material.navigation.NavigationBarView;

public class d_2 {
    public final NavigationBarView a;
    public final int b;

    public d_2(NavigationBarView navigationView, int itemId) {
        this.a = navigationView;
        this.b = itemId;
    }

    public int getId() {
        return b;
    }

    /** setBadge */
    public void setBadge(r2.a_2 badge) {
        badge.k = a.getOrCreateBadge(b);
        badge.invalidateSelf();
    }
}
