/*
 * Dispatches a click to one of three actions chosen by kind, casting target, first and second to
 * the types each action expects. Kind 0 checks a product on MainActivity, kind 1 updates an order
 * on CheckoutFragment, and any other kind replaces one cart item with another in a CartFragment.
 */
package app.listeners;

import app.checkout.CartFragment;
import app.checkout.CheckoutFragment;
import app.checkout.ResultHandler;

import android.content.Context;
import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;

/**
 * Click listener acting on {@code target} with two arguments;
 * {@code kind} selects the action.
 */
public final class ActionClickListener2 implements View.OnClickListener {

	public final    Object target;
	public final    Object first;
	public final    Object second;
	public final int kind;

	public ActionClickListener2(Object target, Object first, Object second, int kind) {
		this.kind = kind;
		this.target = target;
		this.first = first;
		this.second = second;
	}
	@Override public void onClick(View v) {
		switch (kind) {
			case 0:
				((MainActivity) target).checkProduct((String) first, (String) second);
				break;
			case 1:
				((CheckoutFragment) target).updateOrder((Context) first, (ResultHandler) second);
				break;
			default:
				// Here first is the cart item removed and second the one added. The empty state is
				// then hidden and the list resynced with the fragment's loaded variants and gifts.
				CartFragment fragment = (CartFragment) target;
				fragment.productDatabase.removeFromCart((CartItem) first, false);
				fragment.productDatabase.addCartItem((CartItem) second);
				fragment.showEmptyState(false);
				fragment.syncProducts(fragment.loadedVariants, fragment.loadedGifts);
				break;
		}
	}
}
