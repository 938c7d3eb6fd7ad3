/*
 * Expands or collapses a view by rewriting its layout height on each animation frame; it is used
 * for the product description web view. Mode 0 grows toward startHeight and switches to
 * WRAP_CONTENT on the final frame. Any other mode shrinks from startHeight.
 * StoreConfig.isDescriptionFolded() is read on every frame: folded descriptions start from or end
 * at zero height, and unfolded ones start from or end near the primary_text_height dimension.
 */
package app.product;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class HeightAnimation extends Animation {
    public final BaseProductFragment owner;

    public final View view;

    /**
     * The view's full measured content height, taken by the caller before the animation starts.
     */
    public final int startHeight;

    public final int mode;


    public HeightAnimation(final BaseProductFragment owner, final View v, final int startHeight, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = v;
        this.startHeight = startHeight;
    }

    @Override
    public void applyTransformation(final float interpolatedTime, final Transformation t) {
        switch (this.mode) {
            case 0:
                if (StoreConfig.isDescriptionFolded()) {
                    // Folded growth is linear from zero, e.g. startHeight 400 at t 0.5 gives 200;
                    // the last frame uses WRAP_CONTENT so the view can follow its content
                    // afterwards.
                    this.view.getLayoutParams().height = (interpolatedTime != 1) ? (int) (startHeight * interpolatedTime) : ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // Unfolded growth starts from the primary text height, e.g. dimension 60,
                    // startHeight 400 at t 0.5 gives 60 + 170 = 230.
                    this.view.getLayoutParams().height = (interpolatedTime != 1) ?
                            (int) this.owner.getResources().getDimension(R.dimen.primary_text_height) + (int) ((this.startHeight - this.owner.getResources().getDimension(R.dimen.primary_text_height)) * interpolatedTime) :
                            ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                this.view.requestLayout();
                break;
            default:
                // On the final frame only the folded case acts, hiding the view; unfolded keeps
                // the height set on the previous frame.
                if (interpolatedTime == 1) {
                    if (StoreConfig.isDescriptionFolded()) {
                        this.view.setVisibility(View.GONE);
                    }
                } else {
                    if (StoreConfig.isDescriptionFolded()) {
                        this.view.getLayoutParams().height = this.startHeight - (int) (this.startHeight * interpolatedTime);
                    } else {
                        // Shrinks toward the primary text height, e.g. startHeight 400, dimension
                        // 60 at t 0.5 gives 400 - 200 + 30 = 230.
                        this.view.getLayoutParams().height = this.startHeight - (int) (this.startHeight * interpolatedTime) + (int) (this.owner.getResources().getDimension(R.dimen.primary_text_height) * interpolatedTime);
                    }
                    this.view.requestLayout();
                }
                break;
        }
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework this animation alters layout bounds.
        return true;
    }

}
