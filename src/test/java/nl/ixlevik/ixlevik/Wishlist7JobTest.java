/*
 * Checks that a product written into the device wishlist shows in the wishlist tab when the page
 * layout is wishlist_7.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;

import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wishlist in layout wishlist_7 (rows with an add-to-cart button, a previous purchases tab). */
@RunWith(RobolectricTestRunner.class)
public class Wishlist7JobTest extends ShopJobs {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend data overrides only the wishlist page's layout before the shared app is
        // created once for the class.
        app = new AppLauncher(dataWith("wishlistpage", "{\"pagelayout\": \"wishlist_7\"}"));
    }

    @Test
    public void theWishlistListsTheProduct() throws Exception {
        // The row goes straight into the local database instead of through the product page, so
        // the test depends only on the wishlist screen.
        new ProductDatabaseHelper(activity).addToWishlist(1002, "White boot Trail", "Fjell", "");
        tab(TabBarItem.TabDestination.WISHLIST);
        // The list loads asynchronously, so the test polls for up to 20 seconds; the failure
        // message lists the texts that were on screen.
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("White boot Trail"), 20000));
    }
}
