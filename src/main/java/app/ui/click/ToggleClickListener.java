/*
 * Handles taps on the controls of a BackCloseViewHolder. Action 0 pops the MenuController's menu
 * stack and slides to the menu now on top; any other action closes the drawer.
 */
package app.ui.click;

import android.view.View;

import app.menu.MenuController;

import java.util.ArrayList;

public final class ToggleClickListener implements View.OnClickListener {
    public final int action;
    public final BackCloseViewHolder holder;

    public ToggleClickListener(BackCloseViewHolder backCloseViewHolder, int action) {
        this.action = action;
        this.holder = backCloseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BackCloseViewHolder backCloseViewHolder = this.holder;
                MenuController menuController;
                if (backCloseViewHolder.b() != -1) {
                    menuController = backCloseViewHolder.adapter.configProvider;
                    // Both actions ignore taps when b() is -1, when the adapter has no
                    // configProvider, or while the controller is animating.
                    if (menuController != null && !menuController.animating) {
                        // After the pop, peek must still find an entry, so the stack needs at
                        // least two menus.
                        menuController.menuStack.pop();
                        menuController.slideTo((ArrayList) menuController.menuStack.peek(), true);
                    }
                }
                break;
            default:
                backCloseViewHolder = this.holder;
                if (backCloseViewHolder.b() != -1) {
                    menuController = backCloseViewHolder.adapter.configProvider;
                    if (menuController != null && !menuController.animating) {
                        menuController.closeDrawer();
                    }
                }
                break;
        }
    }
}
