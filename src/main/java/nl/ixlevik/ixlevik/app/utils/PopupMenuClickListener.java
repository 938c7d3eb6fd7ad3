/*
 * Applies a popup menu choice to an InflatedFieldView by using the chosen item's title as the
 * field's value.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final InflatedFieldView owner;

    public PopupMenuClickListener(InflatedFieldView inflatedFieldView) {
        this.owner = inflatedFieldView;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        InflatedFieldView inflatedFieldView = this.owner;
        int itemId = menuItem.getItemId();
        // Only item ids 1 and 2 are handled; returning false for any other id leaves the click to
        // other handlers. Picking the title the field already holds, such as Y when the value is
        // Y, changes nothing but still consumes the click.
        if (itemId == 1 || itemId == 2) {
            // owner.value must not be null here or equals throws; a changed value also clears any
            // error.
            if (!inflatedFieldView.value.equals(menuItem.getTitle().toString())) {
                inflatedFieldView.setValue(menuItem.getTitle().toString(), true);
                inflatedFieldView.setError(null, true);
            }
            return true;
        }
        return false;
    }
}
