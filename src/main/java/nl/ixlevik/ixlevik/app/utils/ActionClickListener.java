/*
 * Forwards a view click to one of the host's callbacks, chosen by the fixed action number given at
 * construction. Most numbers go to the host's actions object for details, edit or remove. One
 * number goes to the optional long-press callback, and four go to extraData. The callbacks are
 * looked up on the host each time a click happens, not when the listener is built.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final ToolbarViewHolder host;

    public ActionClickListener(ToolbarViewHolder host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is ignored, and only actionId picks the target. For example, 12 calls
        // actions.onOpenDetails() and 22 calls actions.onEdit().
        switch (actionId) {
            case 0:
                this.host.actions.onOpenDetails();
                return;
            case 1:
                this.host.actions.onEdit();
                return;
            case 2:
                this.host.actions.onRemove();
                return;
            case 3:
                this.host.actions.onOpenDetails();
                return;
            case 4:
                this.host.actions.onEdit();
                return;
            case 5:
                this.host.actions.onRemove();
                return;
            case 6:
                this.host.actions.onEdit();
                return;
            case 7:
                // Only action 7 uses optionalAction, so that field must be set before a listener
                // built with 7 is clicked.
                this.host.optionalAction.onLongPress();
                return;
            case 8:
                this.host.actions.onEdit();
                return;
            case 9:
                this.host.actions.onEdit();
                return;
            case 10:
                this.host.actions.onRemove();
                return;
            case 11:
                this.host.actions.onRemove();
                return;
            case 12:
                this.host.actions.onOpenDetails();
                return;
            case 13:
                this.host.actions.onRemove();
                return;
            case 14:
                this.host.actions.onOpenDetails();
                return;
            case 15:
                // Actions 15, 18, 23 and 24 go to extraData instead of actions.
                this.host.extraData.openDefaultPage();
                return;
            case 16:
                this.host.actions.onRemove();
                return;
            case 17:
                this.host.actions.onOpenDetails();
                return;
            case 18:
                this.host.extraData.openDefaultPage();
                return;
            case 19:
                this.host.actions.onEdit();
                return;
            case 20:
                this.host.actions.onRemove();
                return;
            case 21:
                this.host.actions.onRemove();
                return;
            case 22:
                this.host.actions.onEdit();
                return;
            case 23:
                this.host.extraData.openDefaultPage();
                return;
            case 24:
                this.host.extraData.openDefaultPage();
                return;
            case 25:
                this.host.actions.onRemove();
                return;
            case 26:
                this.host.actions.onEdit();
                return;
            case 27:
                this.host.actions.onRemove();
                return;
            case 28:
                this.host.actions.onOpenDetails();
                return;
            // Any number outside 0 to 28, such as -1 or 29, falls back to an edit.
            default:
                this.host.actions.onEdit();
                return;
        }
    }
}
