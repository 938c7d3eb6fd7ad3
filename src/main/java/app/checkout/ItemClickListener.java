/*
 * When clicked, loads the product with the stored id into the owning product detail fragment.
 */
package app.checkout;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

	public final int kind;

	public final ProductDetailFragment owner;

	public final long id;

	public ItemClickListener(ProductDetailFragment owner, long id, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.id = id;
	}

	@Override
	public final void onClick(View view) {
		long productId = this.id;
		ProductDetailFragment fragment = this.owner;
		// Both branches make the same loadProduct call, so kind does not change the result.
		switch (this.kind) {
			case 0:
				fragment.loadProduct(productId);
				return;
			default:
				fragment.loadProduct(productId);
		}
	}
}
