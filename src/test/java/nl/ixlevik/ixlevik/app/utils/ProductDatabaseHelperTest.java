/*
 * Checks ProductDatabaseHelper's cart and wishlist tables through a database on Robolectric's
 * application. The cart test covers how quantities are summed over lines, how a line is matched by
 * product, variant and option ids, how quantity updates work and how a removal works. The wishlist
 * test shows that one product can hold several rows and that a removal drops all of them.
 */
package nl.ixlevik.ixlevik.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import nl.ixlevik.ixlevik.app.model.CartItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDatabaseHelperTest {

    private static ArrayList<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /**
     * Every item uses product id 5, so lines differ only by variant id, option ids and quantity.
     */
    private static CartItem item(String variantId, ArrayList<String> optionIds, int quantity) {
        return new CartItem(5L, "Shirt", "Brand", 20.0, 16.5, 25.0, 20.6, "https://shop.test/a.jpg",
                "https://shop.test/a_s.jpg", 21.0, "Shirts", "", variantId, optionIds, list("M", "Red"), quantity);
    }

    @Test
    public void cartCountsQuantitiesPerVariantAndOptions() {
        ProductDatabaseHelper db = new ProductDatabaseHelper(RuntimeEnvironment.getApplication());
        db.addCartItem(item("v1", list("2", "1"), 2));
        db.addCartItem(item("v2", list("1"), 3));
        // The quantities are summed over lines: 2 + 3 = 5, stored as 2 rows.
        assertEquals(5, db.getShoppingCartQuantity());
        assertEquals(2, db.getShoppingCartItems().size());

        // Option ids match in any order; the quantity is set, not added.
        assertNotNull(db.findCartItem(5L, "v1", list("1", "2")));
        // A subset of the option ids does not match the line.
        assertNull(db.findCartItem(5L, "v1", list("1")));
        db.updateCartQuantity(5L, "v1", list("1", "2"), 1, true);
        // The v1 line's quantity is set from 2 to 1, so the total is 1 + 3 = 4.
        assertEquals(4, db.getShoppingCartQuantity());

        db.removeFromCart(item("v2", list("1"), 3), false);
        // Removing the v2 line with its options "1" leaves only v1, with quantity 1.
        assertEquals(1, db.getShoppingCartQuantity());
        // Looking up by product id alone returns the remaining v1 line.
        assertEquals("v1", db.findCartItemById(5L).getSelectedVariantId());
    }

    @Test
    public void wishlistCountsRowsAndRemovalDropsTheProduct() {
        ProductDatabaseHelper db = new ProductDatabaseHelper(RuntimeEnvironment.getApplication());
        db.addToWishlist(42L, "Shirt", "Brand", null);
        db.addToWishlist(42L, "Shirt", "Brand", "Shirts");
        db.addToWishlist(7L, "Cap", "Brand", null);
        // Product 42 is added twice, so it takes two rows, and with product 7 the count is 3.
        assertEquals(3, db.getWishlistCount());
        assertTrue(db.isInWishlist(42L));

        db.removeFromWishlist(42L);
        // Removing product 42 drops both of its rows, which leaves 1.
        assertEquals(1, db.getWishlistCount());
        assertFalse(db.isInWishlist(42L));
        assertEquals(Arrays.asList(7L), db.getWishlistIds());
    }
}
