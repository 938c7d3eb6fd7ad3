/*
 * Checks that the collection token types make Gson keep element types when it reads stored JSON
 * lists.
 */
package nl.ixlevik.ixlevik.app.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

public class CollectionTokenTest {

    @Test
    public void storedListsReadBackWithTheirElementTypes() {
        // The type field of each token gives Gson the element type, so "[12,7]" reads into Long
        // values.
        Collection<Long> ids = new Gson().fromJson("[12,7]", new LongCollectionToken().type);
        Collection<String> names = new Gson().fromJson("[\"a\",\"b\"]", new StringCollectionToken().type);

        // Without the captured type Gson would read the numbers as Doubles.
        assertEquals(Long.valueOf(12), new ArrayList<>(ids).get(0));
        assertEquals("b", new ArrayList<>(names).get(1));
    }
}
