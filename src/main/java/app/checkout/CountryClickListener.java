/*
 * Maps a fixed button index to a country code and passes it to the owning picker's
 * updateSelection; for example, index 2 selects GB.
 */
package app.checkout;

import android.view.View;

public final class CountryClickListener implements View.OnClickListener {

	public final int index;

	public final CountryPickerDialog owner;

	public CountryClickListener(CountryPickerDialog owner, int index) {
		this.index = index;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		CountryCode code;
		switch (this.index) {
			case 0:
				code = CountryCode.NL;
				owner.updateSelection(code);
				return;
			case 1:
				code = CountryCode.DE;
				owner.updateSelection(code);
				return;
			case 2:
				code = CountryCode.GB;
				owner.updateSelection(code);
				return;
			case 3:
				code = CountryCode.FR;
				owner.updateSelection(code);
				return;
			// Any index outside 0 to 3, negatives included, falls through to IT.
			default:
				code = CountryCode.IT;
				owner.updateSelection(code);
		}
	}
}
