package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.CartFragment;
import app.checkout.PaymentConfirmationFragment;
import app.checkout.PaymentFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;

/** The Shopify path: the payment flow shopify_checkout_sheet_kit with the Storefront data source. */
@RunWith(RobolectricTestRunner.class)
public class ShopifyCheckoutJobTest extends CheckoutJobs {

    // Hides ShopJobs' start: the stand-in's data with the Shopify payment flow and a Storefront data source.
    @BeforeClass
    public static void startBackend() throws Exception {
        JsonObject data = shopData();
        JsonObject startup = data.getAsJsonObject("startup");
        // Only general.paymentflow changes; the rest of the default settings stay as they are.
        startup.getAsJsonObject("settings").getAsJsonObject("general").addProperty("paymentflow", "shopify_checkout_sheet_kit");
        JsonObject source = new JsonObject();
        source.addProperty("shopify_shopdomain", "shop.example");
        source.addProperty("shopify_storefrontaccesstoken", "storefront-token");
        // add replaces any datasource object the default data already had under startup.
        startup.add("datasource", source);
        app = new AppLauncher(copyOf(data));
    }

    @Test
    public void expressCheckoutRunsToTheConfirmation() throws Exception {
        addToCart(1007L, "100742", "size-42", "42");
        tab(TabBarItem.TabDestination.CART);
        // The button is tested as shown, so the click below acts on what a user could tap.
        step("cart offers the express checkout", a -> find(a, CartFragment.class) != null && find(a, CartFragment.class).loyaltyCheckoutButton.isShown());
        find(activity, CartFragment.class).loyaltyCheckoutButton.performClick();

        step("the checkout page on this machine opens", a -> find(a, PaymentFragment.class) != null && purchaseOrders().size() == 1
                && find(a, PaymentFragment.class).paymentUrl.startsWith(app.backend.baseUrl() + "cart/c/"));
        String checkoutUrl = find(activity, PaymentFragment.class).paymentUrl;
        JsonObject po = latestPurchaseOrder();
        assertEquals(checkoutUrl, po.get("checkouturl").getAsString());

        // The buyer pays on the checkout page; the app's status poll leads to the confirmation.
        HttpURLConnection page = (HttpURLConnection) new URL(checkoutUrl).openConnection();
        // The checkout page must list the amount 79.95 before the payment is posted.
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("79.95"));
        HttpURLConnection pay = (HttpURLConnection) new URL(checkoutUrl + "?result=paid").openConnection();
        pay.setRequestMethod("POST");
        assertEquals(200, pay.getResponseCode());
        // Each poll idles the main looper 500 ms on top of step's 20 ms, so the app's status poll
        // gets its turns within the 15 s wait.
        step("confirmation shown", a -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return find(a, PaymentConfirmationFragment.class) != null;
        });
        Map<String, JsonObject> orders = state("orders");
        assertEquals("paid", orders.values().iterator().next().get("paymentstatus").getAsString());
        assertTrue(db.getShoppingCartItems().isEmpty());
    }
}
