package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.CheckoutFragment;
import app.checkout.PaymentConfirmationFragment;
import app.checkout.PaymentFragment;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/** A guest's checkout: cart, guest form, delivery and payment, the stand-in's order, payment and confirmation. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest extends CheckoutJobs {

    @Test
    public void guestCheckoutPlacesAndPaysTheOrder() throws Exception {
        addToCart(1005L, "1005", "size-one", "One size");
        openCart();
        step("cart shows the product", a -> texts().contains("Black scarf Classic"));
        guestCheckout();
        assertEquals(1, purchaseOrders().size());
        JsonObject po = latestPurchaseOrder();
        assertEquals("Lovelace", po.getAsJsonObject("billingaddress").get("lastname").getAsString());
        assertEquals("Utrecht", po.getAsJsonObject("deliveryaddress").get("city").getAsString());
        assertEquals(1005L, po.getAsJsonArray("lines").get(0).getAsJsonObject().get("id").getAsLong());

        // Delivery by post, then the order page's button: the payment page lists the stand-in's methods.
        click("Postal delivery");
        // The choice must reach both the purchase order and the checkout's own delivery adapter.
        step("delivery chosen", a -> "post".equals(po.get("deliverymethodid").getAsString()) && find(a, CheckoutFragment.class).deliveryAdapter.getSelectedItem() != null
                && "post".equals(find(a, CheckoutFragment.class).deliveryAdapter.getSelectedItem().getDeliveryMethodId()));
        find(activity, CheckoutFragment.class).placeOrderButton.performClick();
        step("payment page lists the methods", a -> find(a, PaymentFragment.class) != null && texts().contains("iDEAL"));
        click("iDEAL");
        step("iDEAL chosen", a -> "ideal".equals(po.has("methodid") ? po.get("methodid").getAsString() : null));
        find(activity, PaymentFragment.class).payButton.performClick();

        // The stand-in places the order and the app opens its payment page.
        Map<String, JsonObject> orders = state("orders");
        // Only one order exists, so its payment URL must be the one the payment page opened.
        step("payment page opened", a -> orders.size() == 1 && find(a, PaymentFragment.class) != null
                && orders.values().iterator().next().get("paymenturl").getAsString().equals(find(a, PaymentFragment.class).paymentUrl));
        JsonObject order = orders.values().iterator().next();
        // Before the user pays, the order awaits payment with iDEAL as its details.
        assertEquals("awaiting", order.get("paymentstatus").getAsString());
        assertEquals("ideal", order.get("paymentdetails").getAsString());

        // The user pays on the stand-in's page; the app's status poll leads to the confirmation.
        HttpURLConnection pay = (HttpURLConnection) new URL(order.get("paymenturl").getAsString() + "?result=paid").openConnection();
        pay.setRequestMethod("POST");
        assertEquals(200, pay.getResponseCode());
        // Robolectric's clock stands still: the poll, a second apart, needs the clock moved on.
        step("confirmation shown", a -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return find(a, PaymentConfirmationFragment.class) != null;
        });
        assertEquals("paid", order.get("paymentstatus").getAsString());
        // A paid order empties the app's cart.
        assertTrue(db.getShoppingCartItems().isEmpty());
        assertTrue(texts().toString(), texts().contains(ResourceStrings.getText(R.string.confirmation_title)));
        // Continue shopping leads home, with the tab bar that the checkout hid.
        find(activity, PaymentConfirmationFragment.class).secondaryButton.performClick();
        step("home with the tab bar", a -> AppStart.showsHome(a) && a.findViewById(R.id.bottom_navigation).isShown());
    }
}
