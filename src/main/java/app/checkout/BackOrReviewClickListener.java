/*
 * Handles two clicks on the product detail screen. Kind 0 goes back through the activity, and any
 * other kind opens the review flow for the fragment's product; in both cases the owner's listener
 * must be a MainActivity.
 */
package app.checkout;

import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;


public final class BackOrReviewClickListener implements View.OnClickListener {

	public final int kind;
	public final ProductDetailFragment owner;

	public BackOrReviewClickListener(ProductDetailFragment ctx, int kind) {
		this.kind = kind;
		this.owner = ctx;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				((MainActivity) this.owner.listener).onBackPressed();
				return;
			default:
				ProductDetailFragment fragment = this.owner;
				MainActivity listener = fragment.listener;
				long productId = fragment.productId;
				MainActivity activity = (MainActivity) listener;
				activity.productId = String.valueOf(productId);
				// The product id is stored on the activity as text first. Logged-in users then go
				// to the rating screen, and everyone else goes to the account tabs with the
				// add-review action.
				if (nl.ixlevik.ixlevik.app.utils.PreferenceStore.isLoggedIn()) {
					activity.navigateTo(ProductRatingFragment.newInstance(productId), null);
				} else {
					activity.navigateTo(AccountTabsFragment.newInstance(-1L, nl.ixlevik.ixlevik.app.utils.NavigationAction.OPEN_ADD_REVIEW, false), null);
				}
		}
	}
}
