/*
 * Click handler that asks the owning address picker to fetch addresses for a name and value pair
 * captured at construction. Both mode branches make the same fetchAddresses call, so mode does not
 * change the outcome.
 */
package app.checkout;

import android.view.View;

public final class PairClickListener implements View.OnClickListener {
    public final int mode;
    public final String name;
    public final AddressPickerFragment owner;
    public final String value;

    /**
     * The name and value are fixed per listener, so each clickable entry needs its own instance.
     */
    public PairClickListener(final AddressPickerFragment owner, final String name, final String value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void onClick(final View view) {
        final String value = this.value;
        final String name = this.name;
        final AddressPickerFragment owner = this.owner;
        switch (this.mode) {
            case 0:
                owner.fetchAddresses(name, value);
                return;
            default:
                owner.fetchAddresses(name, value);
                return;
        }
    }
}
