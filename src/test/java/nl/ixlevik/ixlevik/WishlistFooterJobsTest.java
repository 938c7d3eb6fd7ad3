/*
 * Exercises the wishlist_3 layout with a footer, starting from a row put into the local database
 * by wishlist(). One test adds the row's product to the cart and expects the in-cart badge and a
 * cart line. The other presses the footer's secondary button and expects a send intent inside a
 * chooser, carrying a link under the backend's wishlist path.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.checkout.CartFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wishlist with the footer (layout wishlist_3): a row's add to cart, and sharing the wishlist. */
@RunWith(RobolectricTestRunner.class)
public class WishlistFooterJobsTest extends CustomerJobs {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Every test in the class shares this app, whose wishlist page uses the wishlist_3 layout.
        app = new AppLauncher(dataWith("wishlistpage", "{\"pagelayout\": \"wishlist_3\"}"));
    }

    @Test
    public void aWishlistedProductGoesToTheCart() throws Exception {
        wishlist("White boot Trail");
        click(activity.findViewById(R.id.action_button));
        // The badge must show right after the click, before the cart tab is opened.
        assertTrue("in-cart badge", activity.findViewById(R.id.badge_container).isShown());
        tab(TabBarItem.TabDestination.CART);
        // The cart line must carry the same product name that the wishlist showed.
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof CartFragment && texts().contains("White boot Trail"), 20000));
    }

    @Test
    public void theWishlistIsShared() throws Exception {
        wishlist("White boot Trail");
        // The secondary button starts the share, which is checked through the next activity
        // Robolectric records.
        click(activity.findViewById(R.id.secondaryButton));
        assertTrue(texts().toString(), app.waitFor(a -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        // The started activity wraps the real share intent in its EXTRA_INTENT extra, so the test
        // unwraps it before checking.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the prefix is checked, so whatever follows the wishlist path may vary between runs.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.backend.baseUrl() + "wishlist/"));
    }

    /** The wishlist kept on the device from an earlier visit, opened from its tab. */
    void wishlist(String product) throws Exception {
        // The product id and brand are fixed, and only the name changes; the wait below looks for
        // that name.
        new ProductDatabaseHelper(activity).addToWishlist(1002, product, "Fjell", "");
        tab(TabBarItem.TabDestination.WISHLIST);
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains(product), 20000));
    }
}
