package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.product.ProductFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** product_page_18: its main button opens the product's web page (ProductCardClickListener kind 0), the shop's own site. */
@RunWith(RobolectricTestRunner.class)
public class ProductPage18JobTest extends ProductPageJobs {
    // Hides ShopJobs' start: the stand-in on a copy of the data with the page layout changed.
    @BeforeClass
    public static void startBackend() throws Exception {
        app = new AppLauncher(dataWithPageLayout("product_page_18"));
    }

    @Test
    public void mainButtonOpensTheProductsWebPage() throws Exception {
        openProduct("New boots", "White boot Trail");
        assertTrue(current().getClass().getName(), current() instanceof ProductFragment);
        // On this layout the same button id starts a view intent instead of adding to the cart.
        activity.findViewById(R.id.add_to_button).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The base URL plus "p/" and the product id, the same shape as the shop link LinksJobsTest
        // opens.
        assertEquals(app.backend.baseUrl() + "p/1002", view.getDataString());
    }
}
