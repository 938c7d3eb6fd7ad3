package app.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer layout, the side its menu opens from, and the menu's panel.
 */
public final class DrawerViews {
    public final DrawerLayout drawerLayout;
    /**
     * The side as a Gravity value, in the form DrawerLayout's open and close calls take.
     */
    public final int gravity;
    public final View menuList;

    public DrawerViews(DrawerLayout drawerLayout, int gravity, View menuList) {
        this.drawerLayout = drawerLayout;
        this.gravity = gravity;
        this.menuList = menuList;
    }
}
