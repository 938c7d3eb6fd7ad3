/*
 * Animates a view's height on a ProductFragment5: mode 0 grows it and any other mode shrinks it.
 * Each frame sets the layout-params height from interpolatedTime and requests layout. This only
 * happens while the view is non-null and the fragment passes its O(), E() and P_3 checks.
 * StoreConfig.isDescriptionFolded decides whether the small end is zero height or a dimension
 * resource. Caught exceptions only trigger OptionalModuleUtils.warmUpSecond instead of
 * propagating.
 */
package app.product;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class ExpandCollapseAnimation2 extends Animation {

    /**
     * 0 expands; any other value collapses.
     */
    public final int mode;
    public final ProductFragment5 fragment;
    public final View view;
    /**
     * Height at the fully open end of the animation, in the same units as the layout params.
     */
    public final int targetHeight;

    public ExpandCollapseAnimation2(ProductFragment5 fragment, View view, int height, int value) {
        this.mode = value;
        this.fragment = fragment;
        this.view = view;
        this.targetHeight = height;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        switch(mode) {

            case 0:
                ProductFragment5 fragment = this.fragment;
                View view = this.view;
                try {
                    if (view == null ||(!fragment.O()) ||fragment.E() == null ||fragment.P_3 == null) {
                        OptionalModuleUtils.warmUpThird();
                        return;
                    }
                    boolean isDescriptionFolded = StoreConfig.isDescriptionFolded();
                    int targetHeight = this.targetHeight;
                    try {
                        if (isDescriptionFolded) {
                            // Before the last frame the height scales up from zero: a target of
                            // 400 at t=0.25 gives 100. At the last frame it switches to
                            // WRAP_CONTENT so the view can size itself.
                            view.getLayoutParams().height = interpolatedTime != 1 ? (int) (targetHeight * interpolatedTime) : ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            // Unfolded, the view starts at the dimension resource instead of zero.
                            // With that dimension at 100 and a target of 400, t=0.5 gives 100 +
                            // 150 = 250.
                            view.getLayoutParams().height = interpolatedTime != 1 ? (int) fragment.K().getDimension(2131166123) + (int)((targetHeight - fragment.K().getDimension(2131166123)) * interpolatedTime) : ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        view.requestLayout();
                    } catch (Exception e) {
                        OptionalModuleUtils.warmUpSecond();
                    }
                } catch (Exception e) {
                    OptionalModuleUtils.warmUpSecond();
                }
                return;

            default:
                ProductFragment5 fragment2 = this.fragment;
                View view2 = this.view;
                try {
                    if (view2 != null &&(fragment2.O()) &&fragment2.E() != null &&fragment2.P_3 != null) {
                        if (interpolatedTime != 1) {
                            boolean isDescriptionFolded2 = StoreConfig.isDescriptionFolded();
                            int targetHeight2 = this.targetHeight;
                            try {
                                if (isDescriptionFolded2) {
                                    // A folded collapse runs from the target down to zero: 400 at
                                    // t=0.25 gives 300.
                                    view2.getLayoutParams().height = targetHeight2 - (int)(targetHeight2 * interpolatedTime);
                                } else {
                                    // An unfolded collapse ends at the dimension resource: 400 -
                                    // 200 + 50 = 250 at t=0.5 with a dimension of 100.
                                    view2.getLayoutParams().height = targetHeight2 - (int)(targetHeight2 * interpolatedTime) + (int)(fragment2.K().getDimension(2131166123) * interpolatedTime);
                                }
                                view2.requestLayout();
                            } catch (Exception e) {
                                OptionalModuleUtils.warmUpSecond();
                            }
                        } else if (StoreConfig.isDescriptionFolded()) {
                            // The last frame hides the view only when folded. Unfolded, the view
                            // keeps the height set by the previous frame.
                            view2.setVisibility(View.GONE);
                        }
                    } else {
                        OptionalModuleUtils.warmUpThird();
                    }
                } catch (Exception e) {
                    OptionalModuleUtils.warmUpSecond();
                }
                return;
        }
    }

    /**
     * Returns true for every mode, telling the animation framework that the view's bounds change.
     */
    @Override
    public final boolean willChangeBounds() {
        switch(mode) {

            default:
                return true;
        }
    }
}
