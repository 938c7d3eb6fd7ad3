package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import app.checkout.WishlistFragment;

/**
 * Records the selected pager page by kind: 2 keeps WishlistFragment's selectedPosition, which its
 * saved state and shared-element return read.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        // Every kind ends in the default branch, so target must be a WishlistFragment whatever
        // kind is passed; another type throws ClassCastException.
        switch (kind) {
            default:
                ((WishlistFragment) target).selectedPosition = position;
        }
    }
}
