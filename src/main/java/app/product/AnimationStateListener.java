/*
 * Keeps a busy flag on a product fragment in step with an animation. The flag is set when the
 * animation starts and cleared when it ends. The toggle listeners read that flag to ignore
 * description taps while an expand runs. The kind value picks both the fragment subclass and the
 * flag, and target is cast to that subclass, so kind must match target's runtime type.
 */
package app.product;

import android.view.animation.Animation;

public final class AnimationStateListener implements Animation.AnimationListener {
    public final int kind;

    /**
     * The fragment whose flag is written; it is cast according to kind on every callback.
     */
    public final BaseProductFragment target;

    public AnimationStateListener(final BaseProductFragment target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Kind 0 is used for ProductFragment6 and kind 1 for ProductFragment; any value outside 0
        // to 3 falls to the ProductFragment5 branch.
        switch (this.kind) {
            case 0:
                ((ProductFragment6) this.target).isDescriptionShown = false;
                break;
            case 1:
                ((ProductFragment) this.target).isLoadingDescription = false;
                break;
            case 2:
                ((ProductFragment2) this.target).descriptionExpanded = false;
                break;
            case 3:
                ((ProductFragment3) this.target).optionsResolved = false;
                break;
            default:
                ((ProductFragment5) this.target).isDescriptionLoaded = false;
                break;
        }
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        switch (this.kind) {
            case 0:
                ((ProductFragment6) this.target).isDescriptionShown = true;
                break;
            case 1:
                ((ProductFragment) this.target).isLoadingDescription = true;
                break;
            case 2:
                ((ProductFragment2) this.target).descriptionExpanded = true;
                break;
            case 3:
                ((ProductFragment3) this.target).optionsResolved = true;
                break;
            default:
                ((ProductFragment5) this.target).isDescriptionLoaded = true;
                break;
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // The switch has no cases, so a repeat changes no flag for any kind.
        switch (this.kind) {
        }
    }

}
