/*
 * Animates the layout height of ProductFragment3's description view: action 0 grows it and any
 * other value shrinks it. Each frame writes a height into the view's layout params and requests a
 * layout. In folded mode the collapsed size is zero and the view ends hidden. Outside folded mode
 * the collapsed size is a resource dimension.
 */
package app.product;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class ExpandCollapseAnimation extends Animation {
    public final int action;
    public final ProductFragment3 fragment;
    public final View view;
    /**
     * The full content height, measured before the animation starts.
     */
    public final int startHeight;

    public ExpandCollapseAnimation(ProductFragment3 fragment, View view, int startHeight, int action) {
        this.action = action;
        this.fragment = fragment;
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        View view = this.view;
        switch (action) {
            case 0:
                if (StoreConfig.isDescriptionFolded()) {
                    // Folded expand: with startHeight 400, t = 0.5 gives 200; the last frame
                    // switches to WRAP_CONTENT so later content changes still fit.
                    view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (startHeight * interpolatedTime);
                } else {
                    // Unfolded expand starts at the collapsed dimension D and moves linearly to
                    // startHeight: D + (400 − D)·t.
                    view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) fragment.getResources().getDimension(2131166123) + (int) ((startHeight - fragment.getResources().getDimension(2131166123)) * interpolatedTime);
                }
                view.requestLayout();
                break;
            default:
                if (interpolatedTime == 1) {
                    if (StoreConfig.isDescriptionFolded()) {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    if (StoreConfig.isDescriptionFolded()) {
                        view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
                    } else {
                        // Unfolded collapse ends at D: 400 − 400·t + D·t equals D at t = 1.
                        view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime) + (int) (fragment.getResources().getDimension(2131166123) * interpolatedTime);
                    }

                    view.requestLayout();
                }
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
