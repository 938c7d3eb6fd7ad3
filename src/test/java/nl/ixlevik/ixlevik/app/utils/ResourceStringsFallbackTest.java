package nl.ixlevik.ixlevik.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceStringsFallbackTest {

    @Test
    public void defaultsAreGivenAsTheyAreAndUnknownIdsGiveEmpty() {
        // The fallback skips the unescaping that server texts get.
        assertEquals("Delete\\n", ResourceStrings.textOrFallback(" \n ", "Delete\\n"));
        // An id the lookup does not know gives "", neither the default nor a read of the texts.
        assertEquals("", ResourceStrings.getTextById(1, null, "Delete"));
        // A null context still gives "" here, so an unknown id needs no context.
        assertEquals("", ResourceStrings.getStringIfKnown(null, 2131886107));
    }
}
