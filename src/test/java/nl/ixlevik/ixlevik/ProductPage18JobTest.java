package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Path;

import app.product.ProductFragment;
import backend.ShopBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** product_page_18: its main button opens the product's web page (ProductCardClickListener kind 0), the shop's own site. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class ProductPage18JobTest extends ProductPageJobs {
    // Hides ProductPageJobs' start: the stand-in on a copy of the data with the page layout changed.
    @BeforeClass
    public static void startBackend() throws Exception {
        Path data = Files.createTempFile("shop", ".json");
        String json = new String(Files.readAllBytes(ShopBackend.DEFAULT_DATA), "UTF-8");
        Files.write(data, json.replace("\"pagelayout\": \"product_page_1\"", "\"pagelayout\": \"product_page_18\"").getBytes("UTF-8"));
        app = new AppLauncher(data);
    }

    @Test
    public void mainButtonOpensTheProductsWebPage() throws Exception {
        openProduct("New boots", "White boot Trail");
        assertTrue(current().getClass().getName(), current() instanceof ProductFragment);
        activity.findViewById(R.id.add_to_button).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(app.backend.baseUrl() + "p/1002", view.getDataString());
    }
}
