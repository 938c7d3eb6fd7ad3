/*
 * A concrete cart row holder that adds nothing to BaseCartHolder's setup and binding.
 */
package app.ui.click;

import android.view.View;

public final class CartHolder extends BaseCartHolder {
    public CartHolder(CartAdapter adapter, View container) {
        super(adapter, container);
    }
}
