/*
 * Handles three ProductFragment buttons chosen by action, each doing nothing until a product is
 * loaded. Action 0 opens the product's website URL and shows a toast if no app can open it. Action
 * 1 toggles the wishlist entry, then refreshes the icon, the overlay state and the badge counts.
 * Any other value expands or collapses the description web view with a HeightAnimation, plus a
 * toggle rotation or a divider fade. The expand path relies on AnimationStateListener kind 1 to
 * set isLoadingDescription for as long as it runs.
 */
package app.product;

import android.view.View;

import app.content.AppNavigator;
import app.content.LevelIcons;
import app.content.Toaster;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class ProductCardClickListener implements View.OnClickListener {
    public final ProductFragment owner;

    public final int action;

    public ProductCardClickListener(final ProductFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                if (this.owner.product != null) {
                    // Open product page in system browser
                    final String websiteUrl = this.owner.product.getWebsiteUrl();
                    final MainActivity mainActivity = (MainActivity) this.owner.callback;
                    // openUrl reports failure through its boolean result, which triggers the
                    // not-found toast.
                    if (!AppNavigator.openUrl(mainActivity, websiteUrl)) {
                        Toaster.make(mainActivity, ResourceStrings.getText(R.string.error_url_not_found)).show();
                    }
                }
                break;
            case 1:
                if (this.owner.product != null) {
                    // The database is checked on every tap, so the button follows stored state
                    // rather than the icon shown.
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
                    // Counts are read after the change so they include it; the same values go to
                    // both the cart manager and the activity menu.
                    this.owner.cartManager.setBadgeCounts(this.owner.databaseHelper.getWishlistCount(), this.owner.databaseHelper.getShoppingCartQuantity());
                    ((MainActivity) this.owner.callback).updateMenuBadges(this.owner.databaseHelper.getWishlistCount(), this.owner.databaseHelper.getShoppingCartQuantity());
                }
                break;
            default:
                // isLoadingDescription is true while the expand animation runs, so taps during it
                // are dropped.
                if (this.owner.product != null && !this.owner.isLoadingDescription) {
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
                        // Kind 1 sets isLoadingDescription on start and clears it on end.
                        animator.setAnimationListener(new AnimationStateListener(this.owner, 1));
                        animator.setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration));
                        this.owner.descriptionWebView.startAnimation(animator);

                        if (StoreConfig.isDescriptionFolded()) {
                            // Rotation is relative to the current angle: expanding subtracts 90
                            // and collapsing adds 90, e.g. 0 to -90 and back to 0.
                            this.owner.descriptionToggle.animate().setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration))
                                    .rotation(this.owner.descriptionToggle.getRotation() + (this.owner.isDescriptionExpanded ? -90 : 90)).start();
                        } else {
                            // Unfolded layouts fade the divider out over the same duration and
                            // relabel the link as read_less.
                            this.owner.descriptionDivider.setAlpha(1f);
                            this.owner.descriptionDivider.animate().setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration)).alpha(0f).start();

                            this.owner.descriptionMoreText.setText(ResourceStrings.getText(R.string.read_less));
                        }
                    } else {
                        // Collapse reuses the last measured height instead of measuring again.
                        final int initialHeight = this.owner.descriptionWebView.getMeasuredHeight();

                        final HeightAnimation animator = new HeightAnimation(this.owner, this.owner.descriptionWebView, initialHeight, 1);
                        animator.setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration));
                        this.owner.descriptionWebView.startAnimation(animator);

                        if (StoreConfig.isDescriptionFolded()) {
                            this.owner.descriptionToggle.animate().setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration))
                                    .rotation(this.owner.descriptionToggle.getRotation() + (this.owner.isDescriptionExpanded ? -90 : 90)).start();
                        } else {
                            this.owner.descriptionDivider.setAlpha(0f);
                            this.owner.descriptionDivider.animate().setDuration(this.owner.getResources().getInteger(R.integer.description_expand_animation_duration)).alpha(1f).start();

                            this.owner.descriptionMoreText.setText(ResourceStrings.getText(R.string.read_more));
                        }
                    }
                }
                break;
        }
    }

}
