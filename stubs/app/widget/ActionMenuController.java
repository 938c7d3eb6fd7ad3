// Stands in for appcompat's action-menu presenter state (root menu, open submenu, callback) the merged menu callbacks read.
package app.widget;

import app.menu.MenuItemCallback;
import app.menu.MenuModel;

public class ActionMenuController {
    public MenuModel menu;
    public int openSubMenuId;
    public MenuItemCallback callback;
}
