/*
 * Swaps the controller's menuAdapter items when a tab is selected: position 0 shows primaryItems
 * and any other position shows secondaryItems, each time with the controller's current categoryId
 * and menuType as the selection.
 */
package app.menu;

import app.tabs.TabEntry;
import app.tabs.TabListener;

public final class MenuTabListener implements TabListener {
    public final MenuController controller;

    public MenuTabListener(MenuController menuController) {
        this.controller = menuController;
    }

    @Override
    public final void onSelected(TabEntry tab) {
        int position = tab.position;
        MenuController menuController = this.controller;
        if (position == 0) {
            menuController.menuAdapter.setItems(menuController.primaryItems, menuController.categoryId, menuController.menuType);
            return;
        }
        menuController.menuAdapter.setItems(menuController.secondaryItems, menuController.categoryId, menuController.menuType);
    }
}
