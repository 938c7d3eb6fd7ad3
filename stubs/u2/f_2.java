// material BottomNavigationView (a NavigationBarView) under its minified name: m stands for its menu view.
package u2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class f_2 extends BottomNavigationView {
    /** menuView */
    public b_2 m;

    public f_2(Context context) {
        this(context, null);
    }

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        m = new b_2(this);
        m.c(super.getMenu());
    }

    /** The menu view's buttons follow the menu each time the menu is handed out. */
    @Override
    public Menu getMenu() {
        Menu menu = super.getMenu();
        if (m != null) {
            // Unlike material, every getMenu call rebuilds the buttons.
            m.c(menu);
        }
        return menu;
    }
}
