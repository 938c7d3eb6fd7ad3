package app.callbacks;

import app.checkout.LoyaltyCardDialogFragment;

/**
 * Posted work by kind: 8 starts the entrance of LoyaltyCardDialogFragment's card.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((LoyaltyCardDialogFragment) target).animateCardIn();
        }
    }
}
