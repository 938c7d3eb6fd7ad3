package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import app.product.ProductFragment3;
import backend.ShopBackend;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Another product page layout than product_page_1 (the stand-in's data with productpage.pagelayout changed): a size picked, added to the cart. */
// A tall screen: the layout's plain views stand in one column, with the options below the fold.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class ProductPageLayoutTest extends ProductPageJobs {
    // Hides ProductPageJobs' start: the stand-in on a copy of the data with the page layout changed.
    @BeforeClass
    public static void startBackend() throws Exception {
        Path data = Files.createTempFile("shop", ".json");
        String json = new String(Files.readAllBytes(ShopBackend.DEFAULT_DATA), "UTF-8");
        Files.write(data, json.replace("\"pagelayout\": \"product_page_1\"", "\"pagelayout\": \"product_page_20\"").getBytes("UTF-8"));
        app = new AppLauncher(data);
    }

    @Test
    public void productPage20AddsAPickedSize() throws Exception {
        openProduct("New boots", "White boot Trail");
        assertTrue(current().getClass().getName(), current() instanceof ProductFragment3);
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Size"), 20000));
        click("Size");
        assertTrue("size picker shown", app.waitFor(a -> ShadowDialog.getLatestDialog() != null, 5000));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "42");
        app.waitFor(a -> false, 500);
        activity.findViewById(R.id.add_to_button).performClick();
        assertEquals(1, new ProductDatabaseHelper(activity).getShoppingCartQuantity());
    }
}
