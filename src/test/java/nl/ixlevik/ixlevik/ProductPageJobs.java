package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Path;

import app.checkout.CartFragment;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** What the product page tests share: the start, the way to a product, a share and a login from the page. */
public abstract class ProductPageJobs extends ShopJobs {

    @Before
    @Override
    public void start() throws Exception {
        super.start();
        // The start's last posted work runs before a user's first tap.
        app.waitFor(a -> false, 1000);
    }

    /** A copy of the stand-in's data with another product page layout. */
    static Path dataWithPageLayout(String layout) throws Exception {
        JsonObject data = shopData();
        data.getAsJsonObject("startup").getAsJsonObject("settings").getAsJsonObject("productpage").addProperty("pagelayout", layout);
        return copyOf(data);
    }

    /** The link in the share sheet the app started last. */
    String sharedText() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Logs in on the login screen with an account registered at the stand-in. */
    void logIn() throws Exception {
        String email = "dana" + System.nanoTime() + "@example.org";
        send("POST", "usermanagement/register", "{\"customer\":{\"firstname\":\"Dana\",\"lastname\":\"Smit\",\"email\":\"" + email + "\",\"password\":\"secret1\"}}");
        assertTrue(texts().toString(), app.waitFor(a -> field("E-mail address") != null, 10000));
        type("E-mail address", email);
        type("Password", "secret1");
        activity.findViewById(R.id.button_submit).performClick();
    }

    /** Picks the size in the page's size picker (product 1002 has a size option). */
    void pickSize(String size) throws Exception {
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Size"), 20000));
        click("Size");
        assertTrue("size picker shown", app.waitFor(a -> ShadowDialog.getLatestDialog() != null, 5000));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), size);
        app.waitFor(a -> false, 500);
    }

    /** Taps the added-to-cart snackbar's action: the cart opens. */
    void openCartFromSnackbar() throws Exception {
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Snackbar open"), 5000));
        click("Snackbar open");
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof CartFragment, 10000));
    }

    /** The reviews the stand-in holds for a product. */
    JsonArray reviews(long productId) {
        try {
            return JsonParser.parseString(new String(new java.net.URL(app.backend.baseUrl() + "product/reviews?productid=" + productId).openStream().readAllBytes(), "UTF-8")).getAsJsonArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** From the home banner to its product list, then the product's card. */
    void openProduct(String banner, String product) throws Exception {
        click(banner);
        // The card can lie below the fold: the list is scrolled as a user does. The message is
        // read after the wait, so that it shows the screen the wait ended on.
        boolean listed = app.waitFor(a -> find(root(), product) != null || scrollList(current().getView()), 20000);
        assertTrue("product list shows " + product + ": " + texts(), listed);
        click(product);
        boolean opened = app.waitFor(a -> texts().contains("\u20ac 29.95"), 20000);
        assertTrue("product page shown: " + texts(), opened);
    }
}
