package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.product.ProductDetailFragment;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** product_page_3: add to cart asks for the size, adds the line, and the snackbar's action opens the cart. */
@RunWith(RobolectricTestRunner.class)
public class ProductPage3JobTest extends ProductPageJobs {
    // Hides ShopJobs' start: the stand-in on a copy of the data with the page layout changed.
    @BeforeClass
    public static void startBackend() throws Exception {
        app = new AppLauncher(dataWithPageLayout("product_page_3"));
    }

    @Test
    public void addedItemsSnackbarOpensTheCart() throws Exception {
        openProduct("New boots", "White boot Trail");
        assertTrue(current().getClass().getName(), current() instanceof ProductDetailFragment);
        activity.findViewById(R.id.add_to_button).performClick();
        assertTrue("size dialog shown", app.waitFor(a -> ShadowDialog.getLatestDialog() != null, 5000));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "42");
        assertTrue(texts().toString(), app.waitFor(a -> new ProductDatabaseHelper(activity).getShoppingCartQuantity() == 1, 5000));
        openCartFromSnackbar();
    }
}
