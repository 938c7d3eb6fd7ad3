/*
 * Maps a fixed action number to one actions callback on the host: 0 and 4 open details, 1 removes,
 * 2 and 5 confirm and 3 edits. Any other number, including a negative one, selects. The callback
 * is looked up on the host at click time.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.View;

public final class SimpleClickListener implements View.OnClickListener {
    public final int actionId;
    public final ToolbarViewHolder host;

    public SimpleClickListener(ToolbarViewHolder host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                this.host.actions.onOpenDetails();
                return;
            case 1:
                this.host.actions.onRemove();
                return;
            case 2:
                this.host.actions.onConfirm();
                return;
            case 3:
                this.host.actions.onEdit();
                return;
            case 4:
                this.host.actions.onOpenDetails();
                return;
            case 5:
                this.host.actions.onConfirm();
                return;
            default:
                this.host.actions.onSelect();
                return;
        }
    }
}
