// material NavigationBarMenuView under its minified name: its badges (D) and buttons (q), one per menu item.
package u2;

import android.content.Context;
import android.util.SparseArray;
import android.view.Menu;

public class b_2 {
    public final f_2 a;
    /** badgeDrawables, by menu item id */
    public final SparseArray D = new SparseArray();
    /** buttons */
    public L2.d_2[] q;

    public b_2(f_2 navigationView) {
        this.a = navigationView;
    }

    public Context getContext() {
        return a.getContext();
    }

    /** the buttons of the menu's items */
    public void c(Menu menu) {
        L2.d_2[] buttons = new L2.d_2[menu.size()];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new L2.d_2(a, menu.getItem(i).getItemId());
        }
        q = buttons;
    }
}
