/*
 * Handles clicks in a gift row. Action 0 comes from the add button and leads to a toast, a direct
 * add to cart, or the option dialog of GiftProductsFragment. Any other action, as set on the row's
 * LinearLayout, passes the tap on to the add button. The store's single-variant mode decides
 * whether single-valued options skip the dialog or are preselected in it.
 */
package app.ui.click;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import app.checkout.GiftProductsFragment;
import app.content.Toaster;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import app.ui.callback.DelayedAction;

import java.util.ArrayList;

public final class ItemActionListener implements View.OnClickListener {
    public final int action;
    public final GiftViewHolder holder;

    public ItemActionListener(GiftViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default:
                // Forwards the click to the add button and shows it as pressed for a moment.
                GiftViewHolder giftViewHolder = this.holder;
                Button addButton = giftViewHolder.addButton;
                // A disabled button, which means the gift threshold is not reached, makes a tap on
                // the row do nothing.
                if (addButton.isEnabled()) {
                    addButton.performClick();
                    addButton.setPressed(true);
                    Handler handler = new Handler();
                    // Kept on the adapter so that its l method can remove the pending delayed
                    // action.
                    giftViewHolder.adapter.handler = handler;
                    handler.postDelayed(new DelayedAction(5, giftViewHolder), 100);
                    return;
                }
                return;
            case 0:
                GiftViewHolder clickedHolder = this.holder;
                // When b() is -1 the click does nothing; any other value is used as the index into
                // the adapter's items.
                if (clickedHolder.b() != -1) {
                    GiftAdapter giftAdapter = clickedHolder.adapter;
                    GiftProductsFragment giftProductsFragment = giftAdapter.listener;
                    if (giftProductsFragment != null) {
                        CartItem cartItem = (CartItem) giftAdapter.items.get(clickedHolder.b());
                        // Missing or empty options, missing or empty variants, or variants that
                        // OptionUtils reports as all out of stock end in a toast, and nothing is
                        // added.
                        if (cartItem.getOptions() == null || cartItem.getOptions().isEmpty() || cartItem.getVariants() == null || cartItem.getVariants().isEmpty() || OptionUtils.allVariantsOutOfStock(cartItem.getVariants(), true)) {
                            Toaster.make(giftProductsFragment.G(), ResourceStrings.getText(2131886636)).show();
                            return;
                        }
                        // In HIDE or PREVIEW mode, when every option is single-valued, the item
                        // goes straight to the cart with those option ids and no dialog opens.
                        if (OptionUtils.areAllOptionsSingleValued(cartItem.getOptions(), cartItem.getVariants()) && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                            giftProductsFragment.addProductToCart(cartItem, OptionUtils.getSingleValueOptionIds(cartItem.getOptions(), cartItem.getVariants()));
                            return;
                        }
                        ArrayList arrayList = new ArrayList();
                        // In any other mode this list stays empty and the dialog opens with
                        // nothing preselected. In HIDE or PREVIEW mode it carries the ids of the
                        // single-valued options.
                        if (OptionUtils.hasSingleValueOption(cartItem.getOptions(), cartItem.getVariants()) && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                            arrayList.addAll(OptionUtils.getSingleValueOptionIds(cartItem.getOptions(), cartItem.getVariants()));
                        }
                        giftProductsFragment.showOptionDialog(cartItem, arrayList);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
