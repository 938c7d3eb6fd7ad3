// Stands in for appcompat's MenuBuilder under the name the merged menu callbacks use; wraps the real menu.
package app.menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuModel {
    public final MenuBuilder menu;

    public MenuModel(MenuBuilder menu) {
        this.menu = menu;
    }

    public MenuModel rootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
        menu.close(closeAllMenus);
    }
}
