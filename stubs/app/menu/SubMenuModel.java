// Stands in for appcompat's SubMenuBuilder under the name the merged menu callbacks use.
package app.menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.SubMenuBuilder;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItem item;

    public SubMenuModel(SubMenuBuilder subMenu, MenuModel parentMenu) {
        super(subMenu);
        this.parentMenu = parentMenu;
        this.item = subMenu.getItem();
    }

    @Override
    public MenuModel rootMenu() {
        return parentMenu.rootMenu();
    }
}
