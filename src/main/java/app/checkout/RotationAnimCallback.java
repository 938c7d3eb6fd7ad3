/*
 * A bottom sheet callback whose mode picks the target. Mode 0 rotates a cart sheet's toggle
 * button, mode 1 rotates a product list's back-to-top button, and other modes cancel a dialog when
 * the sheet is hidden. The rotation follows the slide offset and is set to fixed angles on state
 * changes.
 */
package app.checkout;

import android.view.View;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class RotationAnimCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int mode;
    public final Object target;

    public RotationAnimCallback(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(View view, int i) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                // State 3 is expanded and sets 180 degrees, state 4 is collapsed and sets 0, and
                // any other state leaves the rotation unchanged.
                if (i != 3) {
                    if (i == 4) {
                        ((CartBottomSheet) obj).toggleButton.setRotation(0.0f);
                    }
                } else {
                    ((CartBottomSheet) obj).toggleButton.setRotation(180.0f);
                }
                return;
            case 1:
                if (i != 3) {
                    if (i == 4) {
                        ((ProductsListFragment) obj).backToTopButton.setRotation(0.0f);
                    }
                } else {
                    ((ProductsListFragment) obj).backToTopButton.setRotation(180.0f);
                }
                return;
            default:
                // In modes other than 0 and 1 the target only needs to be a dialog, and only
                // state 5 cancels it.
                if (i == 5) {
                    ((DialogInterface) obj).cancel();
                }
                return;
        }
    }

    @Override
    public final void onSlide(View view, float f) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                CartBottomSheet categoryPageFragment = (CartBottomSheet) obj;
                // The rotation is 180 times the slide offset, so an offset of 0.5 gives 90
                // degrees; an offset equal to the last one leaves the rotation as it is.
                if (categoryPageFragment.sheetSlideOffset > f) {
                    categoryPageFragment.toggleButton.setRotation(180.0f * f);
                } else if (categoryPageFragment.sheetSlideOffset < f) {
                    categoryPageFragment.toggleButton.setRotation(180.0f * f);
                }
                // The offset is stored on each call so the next slide compares against it.
                categoryPageFragment.sheetSlideOffset = f;
                return;
            case 1:
                ProductsListFragment productsListFragment = (ProductsListFragment) obj;
                if (productsListFragment.lastSlideOffset > f) {
                    productsListFragment.backToTopButton.setRotation(180.0f * f);
                } else if (productsListFragment.lastSlideOffset < f) {
                    productsListFragment.backToTopButton.setRotation(180.0f * f);
                }
                productsListFragment.lastSlideOffset = f;
                return;
            // Dialog mode ignores sliding.
            default:
                return;
        }
    }

    private void slideRotate(View view, float f) {}
}
