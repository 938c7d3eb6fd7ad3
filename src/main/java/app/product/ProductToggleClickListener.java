/*
 * Handles three ProductFragment6 buttons chosen by action. Action 0 toggles the wishlist entry and
 * refreshes the icon, the overlay state and the badge counts. Action 1 expands or collapses the
 * description web view with a HeightAnimation and rotates the expand button or fades the
 * description overlay. Any other value navigates back through MainActivity. Actions 0 and 1 need a
 * loaded product, and the expand path relies on AnimationStateListener kind 0 to set
 * isDescriptionShown while it runs.
 */
package app.product;

import android.view.View;

import app.content.LevelIcons;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class ProductToggleClickListener implements View.OnClickListener {
    public final ProductFragment6 owner;

    public final int action;

    public ProductToggleClickListener(final ProductFragment6 owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                if (this.owner.product != null) {
                    // Stored wishlist state, not the icon, decides whether this tap adds or
                    // removes.
                    if (this.owner.databaseHelper.isInWishlist(this.owner.product.getId())) {
                        // Remove product from wishlist
                        this.owner.databaseHelper.removeFromWishlist(this.owner.product.getId());
                        this.owner.wishlistButton.setImageResource(LevelIcons.getLevelBorder());
                        this.owner.cartManager.setOverlayState(false);
                    } else {
                        // Add product to wishlist
                        this.owner.databaseHelper.addConfigurableToWishlist(this.owner.product);
                        this.owner.wishlistButton.setImageResource(LevelIcons.getLevelGlow());
                        this.owner.cartManager.setOverlayState(true);
                    }
                    // Counts are read after the change; the same values go to both the cart
                    // manager and the activity menu.
                    this.owner.cartManager.setBadgeCounts(this.owner.databaseHelper.getWishlistCount(), this.owner.databaseHelper.getShoppingCartQuantity());
                    ((MainActivity) this.owner.callback).updateMenuBadges(this.owner.databaseHelper.getWishlistCount(), this.owner.databaseHelper.getShoppingCartQuantity());
                }
                break;
            case 1:
                // isDescriptionShown is true while the expand animation runs, so taps during it
                // are dropped.
                if (this.owner.product != null && !this.owner.isDescriptionShown) {
                    // Open/close description
                    this.owner.isDescriptionExpanded = !this.owner.isDescriptionExpanded;
                    if (this.owner.isDescriptionExpanded) {
                        // Measuring at the parent's exact width with unbounded height yields the
                        // full content height used as the animation target.
                        this.owner.descriptionWebView.measure(View.MeasureSpec.makeMeasureSpec(((View) this.owner.descriptionWebView.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        final int initialHeight = this.owner.descriptionWebView.getMeasuredHeight();

                        if (StoreConfig.isDescriptionFolded()) {
                            // A 1-pixel height stops the view from appearing at its previous
                            // height before the first frame.
                            this.owner.descriptionWebView.getLayoutParams().height = 1;
                        }
                        this.owner.descriptionWebView.setVisibility(View.VISIBLE);

                        final HeightAnimation animator = new HeightAnimation(this.owner, this.owner.descriptionWebView, initialHeight, 0);
                        // Kind 0 sets isDescriptionShown on start and clears it on end.
                        animator.setAnimationListener(new AnimationStateListener(this.owner, 0));
                        animator.setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration));
                        this.owner.descriptionWebView.startAnimation(animator);

                        if (StoreConfig.isDescriptionFolded()) {
                            // Rotation is relative to the current angle: expanding subtracts 90
                            // and collapsing adds 90.
                            this.owner.expandButton.animate().setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration))
                                    .rotation(this.owner.expandButton.getRotation() + (this.owner.isDescriptionExpanded ? -90 : 90)).start();
                        } else {
                            // Unfolded layouts fade the overlay out over the animation and relabel
                            // the link as read_less.
                            this.owner.descriptionFade.setAlpha(1f);
                            this.owner.descriptionFade.animate().setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration)).alpha(0f).start();

                            this.owner.readMoreText.setText(ResourceStrings.getText(R.string.read_less));
                        }
                    } else {
                        // Collapse reuses the last measured height instead of measuring again.
                        final int initialHeight = this.owner.descriptionWebView.getMeasuredHeight();

                        final HeightAnimation animator = new HeightAnimation(this.owner, this.owner.descriptionWebView, initialHeight, 1);
                        animator.setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration));
                        this.owner.descriptionWebView.startAnimation(animator);

                        if (StoreConfig.isDescriptionFolded()) {
                            this.owner.expandButton.animate().setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration))
                                    .rotation(this.owner.expandButton.getRotation() + (this.owner.isDescriptionExpanded ? -90 : 90)).start();
                        } else {
                            this.owner.descriptionFade.setAlpha(0f);
                            this.owner.descriptionFade.animate().setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration)).alpha(1f).start();

                            this.owner.readMoreText.setText(ResourceStrings.getText(R.string.read_more));
                        }
                    }
                }
                break;
            default:
                ((MainActivity) this.owner.callback).navigateBack();
                break;
        }
    }

}
