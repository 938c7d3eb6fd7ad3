/*
 * Keeps a loyalty card dialog's isAnimating flag in step with an animator: the flag is true from
 * the start until the animation ends or is cancelled. In mode 0 that is all it does. In any other
 * mode, ending or cancelling also calls the host's t0(false, false). Repeats are ignored.
 */
package app.checkout;

import android.animation.Animator;

public final class DialogAnimationListener implements Animator.AnimatorListener {
    public final LoyaltyCardDialogFragment host;
    /**
     * Mode 0 only tracks the flag; any other value also runs the t0 step when the animation stops.
     */
    public final int mode;

    public DialogAnimationListener(LoyaltyCardDialogFragment loyaltyCardDialogFragment, int mode) {
        this.mode = mode;
        this.host = loyaltyCardDialogFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
                // The flag is cleared on cancel as well as on end, so an interrupted animation
                // cannot leave it stuck at true.
                this.host.isAnimating = false;
                return;
            default:
                LoyaltyCardDialogFragment loyaltyCardDialogFragment = this.host;
                loyaltyCardDialogFragment.isAnimating = false;
                // Cancel repeats the end branch, so a cancelled animation finishes the host the
                // same way as a completed one.
                loyaltyCardDialogFragment.t0(false, false);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                this.host.isAnimating = false;
                return;
            default:
                LoyaltyCardDialogFragment loyaltyCardDialogFragment = this.host;
                loyaltyCardDialogFragment.isAnimating = false;
                loyaltyCardDialogFragment.t0(false, false);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        int mode = this.mode;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                this.host.isAnimating = true;
                return;
            default:
                this.host.isAnimating = true;
                return;
        }
    }
}
