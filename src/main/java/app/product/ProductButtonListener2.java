/*
 * Click handler for ProductFragment5, with the action fixed at construction. Action 0 opens or
 * shuts the product description with an animation, 1 navigates back, 2 and 3 lower or raise the
 * selected quantity within the variant's order limits, and any other value adds or removes the
 * product from the wishlist. The quantity actions look up the selected variant from the fragment's
 * options adapter and write the new count back through updateQuantity or updateQuantityOnly. The
 * description action flips fragment.isDescriptionExpanded before animating, so the flag holds the
 * state being moved to.
 */
package app.product;

import android.view.View;
import android.view.animation.Animation;

import app.content.LevelIcons;
import app.model.catalog.Product2;
import app.product.variants.VariantAdapter;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class ProductButtonListener2 implements View.OnClickListener {
    public final int action;
    public final ProductFragment5 fragment;

    public ProductButtonListener2(ProductFragment5 productFragment5, int action) {
        this.action = action;
        this.fragment = productFragment5;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        ProductFragment5 fragment = this.fragment;
        switch (action) {
            case 0:
                // Nothing happens without a product, or while isDescriptionLoaded is true.
                if (fragment.product == null || fragment.isDescriptionLoaded) {
                    return;
                }
                // The flag is flipped first; the branch below expands when it becomes true, and
                // the code after that branch collapses otherwise.
                fragment.isDescriptionExpanded = !fragment.isDescriptionExpanded;
                if (fragment.isDescriptionExpanded) {
                    View webView = fragment.descriptionWebView;
                    try {
                        // If the web view, attachment, activity or P_3 is missing, no animation
                        // runs, but the toggle or label below still changes.
                        if (webView == null || !fragment.isAdded() || fragment.getActivity() == null || fragment.P_3 == null) {
                            OptionalModuleUtils.warmUpThird();
                        } else {
                            // Measuring at the parent's exact width with unbounded height gives
                            // the full expanded height, used as the animation target.
                            webView.measure(View.MeasureSpec.makeMeasureSpec(((View) webView.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            int targetHeight = webView.getMeasuredHeight();
                            if (StoreConfig.isDescriptionFolded()) {
                                // In folded mode the view starts from a height of 1 pixel, so it
                                // grows from almost nothing up to targetHeight.
                                webView.getLayoutParams().height = 1;
                            }
                            webView.setVisibility(View.VISIBLE);
                            Animation animation = new ExpandCollapseAnimation2(fragment, webView, targetHeight, 0);
                            // A state listener is attached only to the expand animation.
                            animation.setAnimationListener(new AnimationStateListener(fragment, 4));
                            animation.setDuration(fragment.getResources().getInteger(R.integer.duration_300));
                            webView.startAnimation(animation);
                        }
                    } catch (Exception e) {
                        // An exception while measuring or animating is caught, so the toggle or
                        // label update below still runs.
                        OptionalModuleUtils.warmUpSecond();
                    }
                    if (StoreConfig.isDescriptionFolded()) {
                        // Folded mode turns the toggle icon from its current angle, by -90 degrees
                        // when expanding and +90 when collapsing.
                        fragment.descriptionToggle.animate().setDuration(fragment.getResources().getInteger(R.integer.duration_300)).rotation(fragment.descriptionToggle.getRotation() + (fragment.isDescriptionExpanded ? -90 : 90)).start();
                        return;
                    } else {
                        // Unfolded mode fades the divider out on expand and switches the label to
                        // the read-less text.
                        fragment.descriptionDivider.setAlpha(1.0f);
                        fragment.descriptionDivider.animate().setDuration(fragment.getResources().getInteger(R.integer.duration_300)).alpha(0.0f).start();
                        fragment.descriptionLabel.setText(ResourceStrings.getText(R.string.read_less));
                        return;
                    }
                }

                View webView = fragment.descriptionWebView;
                try {
                    if (webView == null || !fragment.isAdded() || fragment.getActivity() == null || fragment.P_3 == null) {
                        OptionalModuleUtils.warmUpThird();
                    } else {
                        // Collapse starts from the height measured on the last expand, without
                        // measuring again.
                        int targetHeight = webView.getMeasuredHeight();
                        Animation animation = new ExpandCollapseAnimation2(fragment, webView, targetHeight, 1);
                        animation.setDuration(fragment.getResources().getInteger(R.integer.duration_300));
                        webView.startAnimation(animation);
                    }
                } catch (Exception e) {
                    OptionalModuleUtils.warmUpSecond();
                }

                if (StoreConfig.isDescriptionFolded()) {
                    fragment.descriptionToggle.animate().setDuration(fragment.getResources().getInteger(R.integer.duration_300)).rotation(fragment.descriptionToggle.getRotation() + (fragment.isDescriptionExpanded ? -90 : 90)).start();
                    return;
                } else {
                    // On collapse the divider fades back in and the label returns to the read-more
                    // text.
                    fragment.descriptionDivider.setAlpha(0.0f);
                    fragment.descriptionDivider.animate().setDuration(fragment.getResources().getInteger(R.integer.duration_300)).alpha(1.0f).start();
                    fragment.descriptionLabel.setText(ResourceStrings.getText(R.string.read_more));
                    return;
                }

            case 1:
                ((MainActivity) fragment.callback).goBack();
                return;

            case 2:
                Product2.ProductVariant variant = null;
                if (fragment.product != null) {
                    // A product without options or variants is lowered only while the result stays
                    // at least 1. Example: 3 becomes 2. At 1 the check fails and control falls
                    // through to the variant lookup below.
                    if ((fragment.product.getOptions() == null || fragment.product.getOptions().isEmpty() || fragment.product.getVariants() == null || fragment.product.getVariants().isEmpty()) && fragment.selectedQuantity - 1 >= 1) {
                        fragment.selectedQuantity--;
                        fragment.updateQuantityOnly(fragment.selectedQuantity);
                        return;
                    }

                    if (fragment.optionsAdapter.hasVariantSelection()) {
                        VariantAdapter optionsAdapter = fragment.optionsAdapter;
                        // A variant is looked up only when the adapter reports a variant
                        // selection; otherwise variant stays null.
                        variant = OptionUtils.findVariantByOptions(optionsAdapter.selectedVariantIds, optionsAdapter.selectedIds);
                    }
                    if (variant != null) {
                        int min = fragment.selectedQuantity - 1;
                        String stockText = ProductFragment5.getOrderLimitMessage(min, variant);
                        // The count drops only while it stays at or above the variant's minimum
                        // order amount, and the limit message for the attempted count is set
                        // either way. Example: minimum 2 and quantity 2 give 1 < 2, so the count
                        // stays 2.
                        if (min >= variant.getMinOrderAmount()) {
                            fragment.selectedQuantity--;
                            fragment.updateQuantity(fragment.selectedQuantity, variant);
                        }
                        fragment.setOrderLimitMessage(stockText);
                    } else {
                        // Without a resolved variant the count is left unchanged and
                        // updateQuantity gets a null variant.
                        fragment.updateQuantity(fragment.selectedQuantity, variant);
                    }
                    return;
                }
                return;

            case 3:
                Product2.ProductVariant variant2 = null;
                if (fragment.product != null) {
                    // A product without options or variants is raised with no upper limit.
                    if (fragment.product.getOptions() == null || fragment.product.getOptions().isEmpty() || fragment.product.getVariants() == null || fragment.product.getVariants().isEmpty()) {
                        fragment.selectedQuantity++;
                        fragment.updateQuantityOnly(fragment.selectedQuantity);
                    } else {
                        if (fragment.optionsAdapter.hasVariantSelection()) {
                            VariantAdapter optionsAdapter2 = fragment.optionsAdapter;
                            variant2 = OptionUtils.findVariantByOptions(optionsAdapter2.selectedVariantIds, optionsAdapter2.selectedIds);
                        }
                        if (variant2 != null) {
                            int add = fragment.selectedQuantity + 1;
                            String stockText = ProductFragment5.getOrderLimitMessage(add, variant2);
                            // Backorder variants are capped only by the maximum order amount;
                            // other variants by the smaller of stock and maximum. Example: stock
                            // 4, maximum 10, no backorder and quantity 4 give 4 > 4 false, so the
                            // count stays 4.
                            if ((variant2.getMaxOrderAmount() > fragment.selectedQuantity && variant2.isBackorder()) || (Math.min(variant2.getInStock(), variant2.getMaxOrderAmount()) > fragment.selectedQuantity && !variant2.isBackorder())) {
                                fragment.selectedQuantity++;
                                fragment.updateQuantity(fragment.selectedQuantity, variant2);
                            }
                            fragment.setOrderLimitMessage(stockText);
                        } else {
                            fragment.updateQuantity(fragment.selectedQuantity, variant2);
                        }
                    }
                }
                return;

            default:
                if (fragment.product != null) {
                    // If the product is already in the wishlist it is removed; otherwise the whole
                    // product is added. The icon and overlay state are switched to match.
                    if (fragment.databaseHelper.isInWishlist(fragment.product.getId())) {
                        fragment.databaseHelper.removeFromWishlist(fragment.product.getId());
                        fragment.favoriteButton.setImageResource(LevelIcons.getLevelBorder());
                        fragment.cartManager.setOverlayState(false);
                    } else {
                        fragment.databaseHelper.addConfigurableToWishlist(fragment.product);
                        fragment.favoriteButton.setImageResource(LevelIcons.getLevelGlow());
                        fragment.cartManager.setOverlayState(true);
                    }
                    // Wishlist and cart counts are refreshed on both the cart manager and the
                    // activity's menu after either change.
                    fragment.cartManager.setBadgeCounts(fragment.databaseHelper.getWishlistCount(), fragment.databaseHelper.getShoppingCartQuantity());
                    ((MainActivity) fragment.callback).updateMenuBadges(fragment.databaseHelper.getWishlistCount(), fragment.databaseHelper.getShoppingCartQuantity());
                }
        }
    }
}
