/*
 * Dispatches a click to the host's actions object by a fixed action number, except that action 20
 * toggles the wishlist state of a product fragment directly. For action 20, the host's extra
 * callback supplies a kind code and a target fragment. The kind code picks which fragment class
 * the target is cast to, and then the same sequence runs: check the database, add or remove the
 * product, swap the button icon and set the cart manager overlay. Last, it refreshes both the cart
 * manager badges and the main activity menu badges from newly queried database counts. Callbacks
 * are read from the host on every click.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.View;

import callbacks.ClickCallback;
import app.content.LevelIcons;
import app.product.ProductFragment;
import app.product.ProductFragment2;
import app.product.ProductFragment3;
import app.product.ProductDetailFragment;
import app.product.ProductFragment5;
import app.product.ProductFragment6;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    public final ToolbarViewHolder host;

    public ClickActionListener(ToolbarViewHolder host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ToolbarViewHolder holder = this.host;
        // Apart from 20, each number maps to one actions callback. The numbers 1, 9, 12, 16 and 22
        // confirm, and 2, 10, 13, 17 and 23 select. The number 3 opens details, and 4, 5, 26 and
        // 27 remove. Every other number, including the default, edits.
        switch (actionId) {
            case 0:
                holder.actions.onEdit();
                return;
            case 1:
                holder.actions.onConfirm();
                return;
            case 2:
                holder.actions.onSelect();
                return;
            case 3:
                holder.actions.onOpenDetails();
                return;
            case 4:
                holder.actions.onRemove();
                return;
            case 5:
                holder.actions.onRemove();
                return;
            case 6:
                holder.actions.onEdit();
                return;
            case 7:
                holder.actions.onEdit();
                return;
            case 8:
                holder.actions.onEdit();
                return;
            case 9:
                holder.actions.onConfirm();
                return;
            case 10:
                holder.actions.onSelect();
                return;
            case 11:
                holder.actions.onEdit();
                return;
            case 12:
                holder.actions.onConfirm();
                return;
            case 13:
                holder.actions.onSelect();
                return;
            case 14:
                holder.actions.onEdit();
                return;
            case 15:
                holder.actions.onEdit();
                return;
            case 16:
                holder.actions.onConfirm();
                return;
            case 17:
                holder.actions.onSelect();
                return;
            case 18:
                holder.actions.onEdit();
                return;
            case 19:
                holder.actions.onEdit();
                return;
            // Action 20 is the only action that does not go through actions, and it needs
            // holder.extra to be set.
            case 20:
                // Toggles the favorite state of the product shown in the target fragment
                ClickCallback callback = holder.extra;
                // The kind must match the target's class: 22 expects ProductFragment6, 23
                // ProductFragment, 24 ProductFragment2, 25 ProductFragment3 and 26
                // ProductDetailFragment, and any other kind expects ProductFragment5. A mismatch
                // throws ClassCastException at the cast.
                switch (callback.kind) {
                    // The fragment's databaseHelper, product, wishlistButton, cartManager and
                    // callback fields are read directly, so they must be initialized before the
                    // click arrives.
                    case 22:
                        ProductFragment6 productInfo6Fragment = (ProductFragment6) callback.target;
                        // The membership check by product id decides which way the toggle goes.
                        // The whole product object is passed only when adding.
                        if (productInfo6Fragment.databaseHelper.isInWishlist(productInfo6Fragment.product.getId())) {
                            // When removing, the icon switches to the border variant and the
                            // overlay turns off, so the visible state matches the database after
                            // the call.
                            productInfo6Fragment.databaseHelper.removeFromWishlist(productInfo6Fragment.product.getId());
                            productInfo6Fragment.wishlistButton.setImageResource(LevelIcons.getLevelBorder());
                            productInfo6Fragment.cartManager.setOverlayState(false);
                        } else {
                            // When adding, the full product is stored, and then the glow icon and
                            // overlay mark it as saved.
                            productInfo6Fragment.databaseHelper.addConfigurableToWishlist(productInfo6Fragment.product);
                            productInfo6Fragment.wishlistButton.setImageResource(LevelIcons.getLevelGlow());
                            productInfo6Fragment.cartManager.setOverlayState(true);
                        }
                        // Counts are queried only after the add or remove, so both badge sets
                        // reflect the updated wishlist. The same two queries are repeated for the
                        // activity's menu badges, and the fragment's callback must hold a
                        // MainActivity for that cast to succeed.
                        productInfo6Fragment.cartManager.setBadgeCounts(productInfo6Fragment.databaseHelper.getWishlistCount(), productInfo6Fragment.databaseHelper.getShoppingCartQuantity());
                        ((MainActivity) productInfo6Fragment.callback).updateMenuBadges(productInfo6Fragment.databaseHelper.getWishlistCount(), productInfo6Fragment.databaseHelper.getShoppingCartQuantity());
                        return;
                    case 23:
                        // Kind 23 runs the same toggle against ProductFragment, whose icon field
                        // is also wishlistButton.
                        ProductFragment productInfo1Fragment = (ProductFragment) callback.target;
                        if (productInfo1Fragment.databaseHelper.isInWishlist(productInfo1Fragment.product.getId())) {
                            productInfo1Fragment.databaseHelper.removeFromWishlist(productInfo1Fragment.product.getId());
                            productInfo1Fragment.wishlistButton.setImageResource(LevelIcons.getLevelBorder());
                            productInfo1Fragment.cartManager.setOverlayState(false);
                        } else {
                            productInfo1Fragment.databaseHelper.addConfigurableToWishlist(productInfo1Fragment.product);
                            productInfo1Fragment.wishlistButton.setImageResource(LevelIcons.getLevelGlow());
                            productInfo1Fragment.cartManager.setOverlayState(true);
                        }
                        productInfo1Fragment.cartManager.setBadgeCounts(productInfo1Fragment.databaseHelper.getWishlistCount(), productInfo1Fragment.databaseHelper.getShoppingCartQuantity());
                        ((MainActivity) productInfo1Fragment.callback).updateMenuBadges(productInfo1Fragment.databaseHelper.getWishlistCount(), productInfo1Fragment.databaseHelper.getShoppingCartQuantity());
                        return;
                    case 24:
                        // Kind 24 runs the same toggle on ProductFragment2, again using
                        // wishlistButton.
                        ProductFragment2 productInfo2Fragment = (ProductFragment2) callback.target;
                        if (productInfo2Fragment.databaseHelper.isInWishlist(productInfo2Fragment.product.getId())) {
                            productInfo2Fragment.databaseHelper.removeFromWishlist(productInfo2Fragment.product.getId());
                            productInfo2Fragment.wishlistButton.setImageResource(LevelIcons.getLevelBorder());
                            productInfo2Fragment.cartManager.setOverlayState(false);
                        } else {
                            productInfo2Fragment.databaseHelper.addConfigurableToWishlist(productInfo2Fragment.product);
                            productInfo2Fragment.wishlistButton.setImageResource(LevelIcons.getLevelGlow());
                            productInfo2Fragment.cartManager.setOverlayState(true);
                        }
                        productInfo2Fragment.cartManager.setBadgeCounts(productInfo2Fragment.databaseHelper.getWishlistCount(), productInfo2Fragment.databaseHelper.getShoppingCartQuantity());
                        ((MainActivity) productInfo2Fragment.callback).updateMenuBadges(productInfo2Fragment.databaseHelper.getWishlistCount(), productInfo2Fragment.databaseHelper.getShoppingCartQuantity());
                        return;
                    case 25:
                        // Kind 25 runs the same toggle on ProductFragment3, but there the icon
                        // field is named favoriteButton.
                        ProductFragment3 productInfo3Fragment = (ProductFragment3) callback.target;
                        if (productInfo3Fragment.databaseHelper.isInWishlist(productInfo3Fragment.product.getId())) {
                            productInfo3Fragment.databaseHelper.removeFromWishlist(productInfo3Fragment.product.getId());
                            productInfo3Fragment.favoriteButton.setImageResource(LevelIcons.getLevelBorder());
                            productInfo3Fragment.cartManager.setOverlayState(false);
                        } else {
                            productInfo3Fragment.databaseHelper.addConfigurableToWishlist(productInfo3Fragment.product);
                            productInfo3Fragment.favoriteButton.setImageResource(LevelIcons.getLevelGlow());
                            productInfo3Fragment.cartManager.setOverlayState(true);
                        }
                        productInfo3Fragment.cartManager.setBadgeCounts(productInfo3Fragment.databaseHelper.getWishlistCount(), productInfo3Fragment.databaseHelper.getShoppingCartQuantity());
                        ((MainActivity) productInfo3Fragment.callback).updateMenuBadges(productInfo3Fragment.databaseHelper.getWishlistCount(), productInfo3Fragment.databaseHelper.getShoppingCartQuantity());
                        return;
                    case 26:
                        // Kind 26 runs the same toggle on ProductDetailFragment, whose icon field
                        // is favoriteIcon.
                        ProductDetailFragment productInfo4Fragment = (ProductDetailFragment) callback.target;
                        if (productInfo4Fragment.databaseHelper.isInWishlist(productInfo4Fragment.product.getId())) {
                            productInfo4Fragment.databaseHelper.removeFromWishlist(productInfo4Fragment.product.getId());
                            productInfo4Fragment.favoriteIcon.setImageResource(LevelIcons.getLevelBorder());
                            productInfo4Fragment.cartManager.setOverlayState(false);
                        } else {
                            productInfo4Fragment.databaseHelper.addConfigurableToWishlist(productInfo4Fragment.product);
                            productInfo4Fragment.favoriteIcon.setImageResource(LevelIcons.getLevelGlow());
                            productInfo4Fragment.cartManager.setOverlayState(true);
                        }
                        productInfo4Fragment.cartManager.setBadgeCounts(productInfo4Fragment.databaseHelper.getWishlistCount(), productInfo4Fragment.databaseHelper.getShoppingCartQuantity());
                        ((MainActivity) productInfo4Fragment.callback).updateMenuBadges(productInfo4Fragment.databaseHelper.getWishlistCount(), productInfo4Fragment.databaseHelper.getShoppingCartQuantity());
                        return;
                    default:
                        // Any kind other than 22 to 26 is treated as ProductFragment5, so an
                        // unexpected kind fails at this cast if the target has another class.
                        ProductFragment5 productInfo5Fragment = (ProductFragment5) callback.target;
                        if (productInfo5Fragment.databaseHelper.isInWishlist(productInfo5Fragment.product.getId())) {
                            productInfo5Fragment.databaseHelper.removeFromWishlist(productInfo5Fragment.product.getId());
                            productInfo5Fragment.favoriteButton.setImageResource(LevelIcons.getLevelBorder());
                            productInfo5Fragment.cartManager.setOverlayState(false);
                        } else {
                            productInfo5Fragment.databaseHelper.addConfigurableToWishlist(productInfo5Fragment.product);
                            productInfo5Fragment.favoriteButton.setImageResource(LevelIcons.getLevelGlow());
                            productInfo5Fragment.cartManager.setOverlayState(true);
                        }
                        productInfo5Fragment.cartManager.setBadgeCounts(productInfo5Fragment.databaseHelper.getWishlistCount(), productInfo5Fragment.databaseHelper.getShoppingCartQuantity());
                        ((MainActivity) productInfo5Fragment.callback).updateMenuBadges(productInfo5Fragment.databaseHelper.getWishlistCount(), productInfo5Fragment.databaseHelper.getShoppingCartQuantity());
                        return;
                }
            // Only action 21 itself reaches this label. Every path in the action-20 block returns
            // before it, so nothing falls through.
            case 21:
                holder.actions.onEdit();
                return;
            case 22:
                holder.actions.onConfirm();
                return;
            case 23:
                holder.actions.onSelect();
                return;
            case 24:
                holder.actions.onEdit();
                return;
            case 25:
                holder.actions.onEdit();
                return;
            case 26:
                holder.actions.onRemove();
                return;
            case 27:
                holder.actions.onRemove();
                return;
            case 28:
                holder.actions.onEdit();
                return;
            // Numbers above 28 or below 0 fall back to onEdit, as most listed numbers do.
            default:
                holder.actions.onEdit();
                return;
        }
    }
}
