/*
 * Checks that DateComparator compares order dates as instants, taking the zone offset into
 * account. Reversed, it sorts orders newest first.
 */
package sorting;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.customer.OrderSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateComparatorTest {

    /**
     * The values are written in the order OrderSummary's CREATOR reads them: the id twice, the
     * date, an int and a double. If the order differs, the fields are read into the wrong slots.
     */
    private static OrderSummary order(String id, String dateAdd) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(id);
        parcel.writeString(id);
        parcel.writeString(dateAdd);
        parcel.writeInt(1);
        parcel.writeDouble(1.0);
        // The parcel is rewound so the CREATOR reads from the start.
        parcel.setDataPosition(0);
        OrderSummary order = OrderSummary.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return order;
    }

    @Test
    public void ordersSortNewestFirstWithTheirZoneOffsets() {
        // 10:30+0200 is 08:30 UTC, earlier than 09:00+0000 although its clock time is later.
        List<OrderSummary> orders = new ArrayList<>(Arrays.asList(
                order("a", "2024-03-01T10:30:00+0200"),
                order("b", "2024-03-02T08:00:00+0000"),
                order("c", "2024-03-01T09:00:00+0000")));
        // The pattern's Z reads offsets such as +0200. Reversing the comparator puts the newest
        // order first: b, on March 2, then c at 09:00 UTC, then a at 08:30 UTC.
        Collections.sort(orders, Collections.reverseOrder(new DateComparator(R6.a_2.a("yyyy-MM-dd'T'HH:mm:ssZ"), 2)));
        assertEquals("b", orders.get(0).getId());
        assertEquals("c", orders.get(1).getId());
        assertEquals("a", orders.get(2).getId());
    }
}
