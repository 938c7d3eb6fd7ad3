/*
 * Handles the ProductFragment3 buttons that open the cart, step the quantity, toggle the wishlist
 * and fold or unfold the description. The quantity steps read and write fragment.selectedQuantity
 * directly and push each new value through updateQuantityControls. For a product with options and
 * variants, the variant matched in variantAdapter sets the bounds and buildQuantityMessage gives
 * the status text. The wishlist toggle writes through databaseHelper and rereads both counts; the
 * fold action drives ExpandCollapseAnimation and, outside folded mode, crossfades
 * descriptionContainer and swaps the label text.
 */
package app.product;

import android.view.View;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import app.content.LevelIcons;
import app.model.catalog.Product2;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Click handler for ProductFragment3. action 0 opens the cart, 1 decrements the quantity,
 * 2 increments it, 3 toggles the wishlist, and any other value folds or unfolds the description.
 */
public final class ProductButtonListener implements View.OnClickListener {
    public final int action;
    public final ProductFragment3 fragment;

    public ProductButtonListener(ProductFragment3 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        ProductFragment3 fragment = this.fragment;
        switch (action) {
            // Also used as the action of the added-to-cart snackbar in CartClickListener.
            case 0:
                ((MainActivity) fragment.callback).openCart();
                return;
            case 1:
                if (fragment.product != null) {
                    Product2.ProductVariant variant = null;
                    // A product without options or variants steps down only while the result stays
                    // at least 1. At quantity 1 it fails this test and falls to the other branch,
                    // where, with no matched variant, the same bound of 1 stops it.
                    if ((fragment.product.getOptions() == null || fragment.product.getOptions().isEmpty() || fragment.product.getVariants() == null || fragment.product.getVariants().isEmpty()) && fragment.selectedQuantity - 1 >= 1) {
                        // The quantity is lowered by one before it is passed on.
                        fragment.updateQuantityControls(--fragment.selectedQuantity, null, true);
                    } else {
                        // A variant is looked up only once the adapter reports a selection.
                        if (fragment.variantAdapter.hasVariantSelection()) {
                            variant = OptionUtils.findVariantByOptions(fragment.variantAdapter.selectedVariantIds, fragment.variantAdapter.selectedIds);
                        }
                        if (variant != null) {
                            // The message is built for the lowered quantity before the decision to
                            // lower it, and it is set either way.
                            String statusMessage = ProductFragment3.buildQuantityMessage(fragment.selectedQuantity - 1, variant);
                            // The variant's minimum order amount is the floor: with a minimum of
                            // 2, quantity 3 drops to 2, but quantity 2 stays.
                            if (variant.getMinOrderAmount() < fragment.selectedQuantity) {
                                fragment.updateQuantityControls(fragment.selectedQuantity = fragment.selectedQuantity - 1, variant, true);
                            }
                            fragment.setStatusMessage(statusMessage);
                        } else if (fragment.selectedQuantity - 1 >= 1) {
                            // With no matched variant the only lower bound is 1.
                            fragment.updateQuantityControls(--fragment.selectedQuantity, variant, true);
                        }
                    }
                    return;
                }
                return;
            case 2:
                if (fragment.product != null) {
                    // True for products with both options and variants; other products take the
                    // unbounded increment at the end.
                    if ((fragment.product.getOptions() == null || fragment.product.getOptions().isEmpty() || fragment.product.getVariants() == null || fragment.product.getVariants().isEmpty()) == false) {
                        Product2.ProductVariant variant = null;
                        if (fragment.variantAdapter.hasVariantSelection()) {
                            variant = OptionUtils.findVariantByOptions(fragment.variantAdapter.selectedVariantIds, fragment.variantAdapter.selectedIds);
                        }
                        if (variant != null) {
                            // Built for the raised quantity and shown whether or not the raise is
                            // allowed.
                            String quantityString = ProductFragment3.buildQuantityMessage(fragment.selectedQuantity + 1, variant);
                            // Back-ordered variants are capped only by the max order amount,
                            // others by the smaller of stock and max. With stock 5, max 10 and no
                            // backorder, quantity 4 rises to 5, and 5 stays.
                            if ((variant.getMaxOrderAmount() > fragment.selectedQuantity && variant.isBackorder()) || (Math.min(variant.getInStock(), variant.getMaxOrderAmount()) > fragment.selectedQuantity && !variant.isBackorder())) {
                                fragment.updateQuantityControls(++fragment.selectedQuantity, variant, true);
                                // The same test on the new value decides focus: the cursor moves
                                // to the end of the input only if a further raise would still
                                // pass, so at 5 in that example it does not.
                                if ((variant.getMaxOrderAmount() > fragment.selectedQuantity && variant.isBackorder()) || (Math.min(variant.getInStock(), variant.getMaxOrderAmount()) > fragment.selectedQuantity && !variant.isBackorder())) {
                                    fragment.quantityInput.requestFocus();
                                    fragment.quantityInput.setSelection(fragment.quantityInput.getText().length());
                                }
                            }
                            fragment.setStatusMessage(quantityString);
                        } else {
                            // With no matched variant there is no upper bound.
                            fragment.updateQuantityControls(++fragment.selectedQuantity, variant, true);
                            fragment.quantityInput.requestFocus();
                            fragment.quantityInput.setSelection(fragment.quantityInput.getText().length());
                        }
                    } else {
                        fragment.updateQuantityControls(++fragment.selectedQuantity, null, true);
                        fragment.quantityInput.requestFocus();
                        fragment.quantityInput.setSelection(fragment.quantityInput.getText().length());
                    }
                }
                return;
            case 3:
                if (fragment.product != null) {
                    // Removes the product when it is already saved and adds it otherwise; the icon
                    // and overlay state follow the new state.
                    if (fragment.databaseHelper.isInWishlist(fragment.product.getId())) {
                        fragment.databaseHelper.removeFromWishlist(fragment.product.getId());
                        fragment.favoriteButton.setImageResource(LevelIcons.getLevelBorder());
                        fragment.cartManager.setOverlayState(false);
                    } else {
                        fragment.databaseHelper.addConfigurableToWishlist(fragment.product);
                        fragment.favoriteButton.setImageResource(LevelIcons.getLevelGlow());
                        fragment.cartManager.setOverlayState(true);
                    }
                    // Both counts are reread after the write, so the fragment's badges and the
                    // activity menu agree with the database.
                    fragment.cartManager.setBadgeCounts(fragment.databaseHelper.getWishlistCount(), fragment.databaseHelper.getShoppingCartQuantity());
                    ((MainActivity) fragment.callback).updateMenuBadges(fragment.databaseHelper.getWishlistCount(), fragment.databaseHelper.getShoppingCartQuantity());
                }
                return;
            default:
                // Ignored once fragment.optionsResolved is set. The flag is flipped first, so
                // later reads of descriptionExpanded see the new state.
                if (fragment.product != null && !fragment.optionsResolved) {
                    boolean wasExpanded = fragment.descriptionExpanded;
                    fragment.descriptionExpanded = !wasExpanded;
                    int rotationAngle = 90;
                    if (!wasExpanded) {
                        // Measures at the parent's exact width with unbounded height to get the
                        // full content height that the expand animation grows to.
                        fragment.descriptionView.measure(View.MeasureSpec.makeMeasureSpec(((View)fragment.descriptionView.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int heightFull = fragment.descriptionView.getMeasuredHeight();
                        // In folded mode the view is shrunk to a height of 1 before it is made
                        // visible, so it appears small and then grows.
                        if (StoreConfig.isDescriptionFolded()) {
                            fragment.descriptionView.getLayoutParams().height = 1;
                        }
                        fragment.descriptionView.setVisibility(android.view.View.VISIBLE);
                        ExpandCollapseAnimation expandAnimation = new ExpandCollapseAnimation(fragment, fragment.descriptionView, heightFull, 0);
                        // Only the expand animation gets a listener, AnimationStateListener with
                        // code 3.
                        expandAnimation.setAnimationListener(new AnimationStateListener(fragment, 3));
                        expandAnimation.setDuration(fragment.getResources().getInteger(R.integer.expand_animation_duration));
                        fragment.descriptionView.startAnimation(expandAnimation);
                        if (StoreConfig.isDescriptionFolded()) {
                            // descriptionExpanded already holds the new state here, so expanding
                            // adds −90 degrees and collapsing adds 90 to the button's current
                            // rotation.
                            fragment.expandButton.animate().setDuration(fragment.getResources().getInteger(R.integer.expand_animation_duration)).rotation(fragment.expandButton.getRotation() + (fragment.descriptionExpanded ? -90 : rotationAngle)).start();
                        } else {
                            // Outside folded mode the container fades from opaque to transparent
                            // over the same duration, and the label changes to the read-less text.
                            fragment.descriptionContainer.setAlpha(1f);
                            fragment.descriptionContainer.animate().setDuration(fragment.getResources().getInteger(R.integer.expand_animation_duration)).alpha(0f).start();
                            fragment.descriptionLabel.setText(ResourceStrings.getText(R.string.read_less));
                        }
                    } else {
                        // No new measure pass here: the height comes from the view's last
                        // measurement.
                        int heightFull = fragment.descriptionView.getMeasuredHeight();
                        ExpandCollapseAnimation collapseAnimation = new ExpandCollapseAnimation(fragment, fragment.descriptionView, heightFull, 1);
                        collapseAnimation.setDuration(fragment.getResources().getInteger(R.integer.expand_animation_duration));
                        fragment.descriptionView.startAnimation(collapseAnimation);
                        if (StoreConfig.isDescriptionFolded()) {
                            fragment.expandButton.animate().setDuration(fragment.getResources().getInteger(R.integer.expand_animation_duration)).rotation(fragment.expandButton.getRotation() + (fragment.descriptionExpanded ? -90 : rotationAngle)).start();
                        } else {
                            // The reverse of the expand fade: the container fades back in and the
                            // label returns to the read-more text.
                            fragment.descriptionContainer.setAlpha(0f);
                            fragment.descriptionContainer.animate().setDuration(fragment.getResources().getInteger(R.integer.expand_animation_duration)).alpha(1f).start();
                            fragment.descriptionLabel.setText(ResourceStrings.getText(R.string.read_more));
                        }
                    }
                }
                return;
        }
    }
}
