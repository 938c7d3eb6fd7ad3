package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.checkout.CartFragment;
import app.checkout.WishlistFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The product page, the cart and the wishlist, reached as a user does from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductCartJobsTest extends ProductPageJobs {

    // The jobs run as one test: a second test in this JVM does not get past the home screen (the
    // app's static state outlives Robolectric's reset between tests), and the JVM is one per class.
    @Test
    public void productPageThenCartAndWishlist() throws Exception {
        // Product page: from the home banner's product list, the stand-in's full title and price
        // (shop.json: product 1002, default variant 29.95).
        openProduct("New boots", "White boot Trail");
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Fjell White boot Trail") && texts().contains("\u20ac 29.95"), 20000));

        // Add to cart: product 1002 has a size option; size 42 is variant 100242.
        pickSize("42");
        activity.findViewById(R.id.add_to_button).performClick();
        assertEquals(1, new ProductDatabaseHelper(activity).getShoppingCartQuantity());
        // Wishlist: the top bar's toggle puts the product on the wishlist.
        activity.findViewById(R.id.overlay_button).performClick();
        assertEquals(1, new ProductDatabaseHelper(activity).getWishlistCount());
        // The added-to-cart snackbar's action opens the cart, as the Cart tab does.
        openCartFromSnackbar();
        tab(TabBarItem.TabDestination.CART);
        // The cart screen shows the line (size 42, quantity 1) and, once checked with the stand-in,
        // the total: 29.95 with its VAT part.
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof CartFragment && texts().contains("White boot Trail")
                && texts().contains("42") && texts().contains("1") && texts().get(texts().indexOf("Total incl vat") + 1).equals("\u20ac 29.95"), 20000));
        // The wishlist tab lists the product.
        tab(TabBarItem.TabDestination.WISHLIST);
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof WishlistFragment && texts().contains("White boot Trail"), 20000));
    }
}
