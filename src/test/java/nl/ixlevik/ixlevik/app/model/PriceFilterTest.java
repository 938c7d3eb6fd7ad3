/*
 * Checks that PriceFilter keeps its type, its equality and its chosen range through a Parcel round
 * trip. It also checks that setMinMaxPrice does not change the chosen range, and that
 * resetPrice(null) sets the range back to the class default constants.
 */
package nl.ixlevik.ixlevik.app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceFilterTest {

    @Test
    public void chosenRangeSurvivesParcelAndResetDropsIt() {
        // Of the four doubles, the last two (10 and 40) are what getCurrentValue returns after the
        // round trip.
        PriceFilter filter = new PriceFilter(7L, "Price", 5.0, 80.0, 10.0, 40.0);
        Parcel parcel = Parcel.obtain();
        filter.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or CREATOR would start reading at the end of
        // the data.
        parcel.setDataPosition(0);
        PriceFilter copy = PriceFilter.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(Filter.FilterType.PRICE, copy.getFilterType());
        assertEquals(filter, copy);
        assertArrayEquals(new Double[] {10.0, 40.0}, copy.getCurrentValue());

        // The current value stays at 10 to 40 after setMinMaxPrice with 1 and 2.
        copy.setMinMaxPrice(new Double[] {1.0, 2.0});
        assertArrayEquals(new Double[] {10.0, 40.0}, copy.getCurrentValue());
        copy.resetPrice(null);
        assertArrayEquals(new Double[] {PriceFilter.MIN_DEFAULT_PRICE, PriceFilter.MAX_DEFAULT_PRICE},
                copy.getCurrentValue());
    }
}
