package tasks;

import app.ui.click.GiftViewHolder;

/**
 * Posted work by kind: 5 ends the short press shown on a gift row's add button.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((GiftViewHolder) target).addButton.setPressed(false);
        }
    }
}
