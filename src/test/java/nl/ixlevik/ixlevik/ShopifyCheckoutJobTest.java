package nl.ixlevik.ixlevik;

import static nl.ixlevik.ixlevik.CheckoutJobTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.CartFragment;
import app.checkout.PaymentConfirmationFragment;
import app.checkout.PaymentFragment;
import app.content.StorefrontServer;
import app.model.catalog.Product2;
import app.network.api.ApiService2;
import backend.ShopBackend;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

/** The Shopify path: the payment flow shopify_checkout_sheet_kit with the Storefront data source. */
@RunWith(RobolectricTestRunner.class)
public class ShopifyCheckoutJobTest {
    AppLauncher app;

    @Test
    public void expressCheckoutRunsToTheConfirmation() throws Exception {
        // The stand-in's data with the Shopify payment flow and a Storefront data source.
        JsonObject data = JsonParser.parseString(Files.readString(ShopBackend.DEFAULT_DATA)).getAsJsonObject();
        JsonObject startup = data.getAsJsonObject("startup");
        startup.getAsJsonObject("settings").getAsJsonObject("general").addProperty("paymentflow", "shopify_checkout_sheet_kit");
        JsonObject source = new JsonObject();
        source.addProperty("shopify_shopdomain", "shop.example");
        source.addProperty("shopify_storefrontaccesstoken", "storefront-token");
        startup.add("datasource", source);
        Path copy = Files.createTempFile("shop", ".json");
        Files.writeString(copy, data.toString());
        app = new AppLauncher(copy);
        try {
            Activity activity = app.launch();
            assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
            // The Storefront's price of the variant, as the shop's catalogue gives it.
            StorefrontServer.prices.put("gid://shopify/ProductVariant/100742", new BigDecimal("79.95"));
            Product2 boot = (Product2) ApiService2.create(0, false).getProductById(1007L).call.execute().body();
            ProductDatabaseHelper db = new ProductDatabaseHelper(activity);
            db.addConfigurableToCart(boot, "100742", new ArrayList<>(List.of("size-42")), new ArrayList<>(List.of("42")), boot.getVariants().get(0).getTaxRate(), 1);

            List<com.google.android.material.navigation.NavigationBarItemView> tabs = new ArrayList<>();
            CheckoutJobTest.collect(activity.getWindow().getDecorView(), com.google.android.material.navigation.NavigationBarItemView.class, tabs);
            tabs.stream().filter(tab -> tab.getItemData().getItemId() == TabBarItem.TabDestination.CART.id()).findFirst().get().performClick();
            step("cart offers the express checkout", a -> find(a, CartFragment.class) != null && find(a, CartFragment.class).loyaltyCheckoutButton.isShown());
            find(activity, CartFragment.class).loyaltyCheckoutButton.performClick();

            Map<Long, JsonObject> purchaseOrders = state("purchaseOrders");
            step("the checkout page on this machine opens", a -> find(a, PaymentFragment.class) != null && purchaseOrders.size() == 1
                    && find(a, PaymentFragment.class).paymentUrl.startsWith(app.backend.baseUrl() + "cart/c/"));
            String checkoutUrl = find(activity, PaymentFragment.class).paymentUrl;
            JsonObject po = purchaseOrders.values().iterator().next();
            assertEquals(checkoutUrl, po.get("checkouturl").getAsString());

            // The buyer pays on the checkout page; the app's status poll leads to the confirmation.
            HttpURLConnection page = (HttpURLConnection) new URL(checkoutUrl).openConnection();
            assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("79.95"));
            HttpURLConnection pay = (HttpURLConnection) new URL(checkoutUrl + "?result=paid").openConnection();
            pay.setRequestMethod("POST");
            assertEquals(200, pay.getResponseCode());
            step("confirmation shown", a -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return find(a, PaymentConfirmationFragment.class) != null;
            });
            Map<String, JsonObject> orders = state("orders");
            assertEquals("paid", orders.values().iterator().next().get("paymentstatus").getAsString());
            assertTrue(db.getShoppingCartItems().isEmpty());
        } finally {
            app.stop();
        }
    }

    void step(String what, Predicate<Activity> condition) throws InterruptedException {
        assertTrue(what + "; the screen shows " + AppLauncher.visibleTexts(app.activity.getWindow().getDecorView()), app.waitFor(condition, 15000));
    }

    @SuppressWarnings("unchecked")
    <T> T state(String name) throws ReflectiveOperationException {
        Field field = app.backend.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(app.backend);
    }
}
