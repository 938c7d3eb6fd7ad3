package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing a listing and a product with the stand-in's dynamic-link domain: a share sheet with a short link. */
@RunWith(RobolectricTestRunner.class)
public class ProductShareJobTest extends ProductPageJobs {

    @Test
    public void shareGivesALink() throws Exception {
        // A product: the share button on the product page.
        openProduct("New boots", "White boot Trail");
        activity.findViewById(R.id.imageButtonShare).performClick();
        // Peeking leaves the started intent in the queue, so the next check can still read it.
        assertTrue(app.waitFor(a -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        assertTrue(sharedText().startsWith("https://localhost/"));
        // A listing: back to the list, the long press on its top bar.
        activity.onBackPressed();
        // Waiting for the list's view as well as its class keeps the search below from starting on
        // a null root.
        assertTrue(texts().toString(), app.waitFor(a -> current().getClass().getSimpleName().equals("ProductsListFragment") && current().getView() != null, 10000));
        // The first shown long-clickable view in layout order is taken as the top bar. Any earlier
        // long-clickable view would be picked instead.
        View topBar = find(current().getView(), View::isLongClickable);
        topBar.performLongClick();
        assertTrue(app.waitFor(a -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        assertTrue(sharedText().startsWith("https://localhost/"));
    }
}
