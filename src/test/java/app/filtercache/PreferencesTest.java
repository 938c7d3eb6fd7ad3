/*
 * Checks which Preferences values survive clearing the memory cache and which come back only as
 * the caller's fallback.
 */
package app.filtercache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import nl.ixlevik.ixlevik.app.model.PriceFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void listsReadBackFromTheDatabaseUnlessKeptInMemoryOnly() {
        PriceFilter filter = new PriceFilter(7L, "Price", 5.0, 80.0, 10.0, 40.0);
        ArrayList<PriceFilter> list = new ArrayList<>(Arrays.asList(filter, new PriceFilter(8L, "Prijs", 0.0, 9.0, 1.0, 2.0)));
        ArrayList<PriceFilter> fallback = new ArrayList<>();
        // The last argument decides whether the list is also persisted: true for LIST, false for
        // RAM_ONLY.
        Preferences.putArrayList("LIST", list, true);
        Preferences.putArrayList("RAM_ONLY", list, false);

        // With the memory cache emptied, the reads below must go past it.
        Preferences.memoryCache().evictAll();
        // The persisted list is rebuilt through PriceFilter.CREATOR and compared by equality.
        assertEquals(list, Preferences.getArrayList("LIST", PriceFilter.CREATOR, false, fallback));
        // Nothing was persisted for RAM_ONLY, so the caller's own fallback instance is returned.
        assertSame(fallback, Preferences.getArrayList("RAM_ONLY", PriceFilter.CREATOR, false, fallback));

        // Read from memory with removeFromCache, a value is handed out once and then gone.
        Preferences.putParcelable("OBJECT", filter);
        assertSame(filter, Preferences.getObject("OBJECT", PriceFilter.CREATOR, true));
        assertNull(Preferences.getObject("OBJECT", PriceFilter.CREATOR, false));
    }
}
