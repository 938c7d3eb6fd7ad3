package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.product.ProductFragment3;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another product page layout than product_page_1 (the stand-in's data with productpage.pagelayout changed): minus at 1, a size picked, added to the cart, the cart opened from the snackbar. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageLayoutTest extends ProductPageJobs {
    // Hides ShopJobs' start: the stand-in on a copy of the data with the page layout changed.
    @BeforeClass
    public static void startBackend() throws Exception {
        app = new AppLauncher(dataWithPageLayout("product_page_20"));
    }

    @Test
    public void productPage20AddsAPickedSize() throws Exception {
        openProduct("New boots", "White boot Trail");
        assertTrue(current().getClass().getName(), current() instanceof ProductFragment3);
        // Minus at quantity 1, before a size is picked, leaves the quantity at 1.
        activity.findViewById(R.id.minus).performClick();
        pickSize("42");
        activity.findViewById(R.id.add_to_button).performClick();
        assertEquals(1, new ProductDatabaseHelper(activity).getShoppingCartQuantity());
        openCartFromSnackbar();
    }
}
