/*
 * Drives the app as a user would, from adding a product to the cart through the cart and checkout
 * screens: a gift, a discount code, a chosen or newly typed delivery address, a cancelled payment
 * and an out-of-stock line. Each action is a click on a view, followed by step, which waits until
 * its named condition holds on the screen. The tests then check the screen, the local cart
 * database (db) and the purchase order JSON kept by the backend. A po is read once and checked
 * again after later clicks, so those checks rely on it reflecting what the app sends afterwards.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.checkout.AddressFormFragment;
import app.checkout.AddressPickerFragment;
import app.checkout.AttributeFragment;
import app.checkout.CartFragment;
import app.checkout.CheckoutAddressFragment;
import app.checkout.CheckoutFragment;
import app.checkout.GiftProductsFragment;
import app.checkout.LoginFragment;
import app.checkout.PaymentConfirmationFragment;
import app.checkout.PaymentFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

/** Cart and checkout jobs on the stand-in's data: a gift, a discount code, another delivery address, a cancelled payment. */
@RunWith(RobolectricTestRunner.class)
// A phone's screen: with the gift banner and its footer the cart's list has room for a line.
@Config(qualifiers = "w360dp-h800dp")
public class CartCheckoutJobsTest extends CheckoutJobs {

    @Test
    public void giftPickedInTheCartIsACartLine() throws Exception {
        addToCart(1007L, "100742", "size-42", "42");
        openCart();
        CartFragment cart = find(activity, CartFragment.class);
        step("the gift banner offers the gift (79.95 reaches the promotion's 75)", a -> cart.giftBanner.isShown() && cart.giftButton.isShown());
        cart.giftButton.performClick();
        step("the picker lists the two scarves", a -> find(a, GiftProductsFragment.class) != null
                && texts().contains("Black scarf Classic") && texts().contains("White scarf Trail"));
        // The first row of the picker is taken to be the first child of the RecyclerView, and its
        // first Button in depth-first order is the one clicked.
        RecyclerView gifts = find(activity, GiftProductsFragment.class).recyclerView;
        View row = gifts.getChildAt(0);
        List<android.widget.Button> buttons = new ArrayList<>();
        collect(row, android.widget.Button.class, buttons);
        buttons.get(0).performClick();
        step("its one size is offered", a -> find(a, AttributeFragment.class) != null);
        click(find(activity, AttributeFragment.class).getView(), "One size");
        // The condition needs the gift stored in the local cart database, not only a return to the
        // cart screen.
        step("the cart holds the gift", a -> find(a, CartFragment.class) != null && db.getGifts().size() == 1);
        // The gift line follows the boot's line, whose notice text leaves it below the list's fold.
        find(activity, CartFragment.class).cartRecycler.scrollToPosition(1);
        step("the cart lists the gift", a -> texts().contains("Black scarf Classic"));
        // The stored gift line keeps the variant id of the scarf that was picked.
        assertEquals("1005", db.getGifts().get(0).getSelectedVariantId());
    }

    @Test
    public void discountCodeAppliedRefusedAndRemoved() throws Exception {
        addToCart(1007L, "100742", "size-42", "42");
        openCart();
        guestCheckout();
        CheckoutFragment checkout = find(activity, CheckoutFragment.class);
        JsonObject po = latestPurchaseOrder();

        checkout.discountInput.setText("NOSUCHCODE");
        checkout.applyDiscountButton.performClick();
        step("an unknown code is refused", a -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("NOSUCHCODE is not valid"));
        // A refused code must leave the purchase order's discount at zero.
        assertEquals(0.0, po.get("discountamount").getAsDouble(), 0.001);

        checkout.discountInput.setText("WINTER10");
        checkout.applyDiscountButton.performClick();
        step("the code takes 10% off", a -> po.has("discountcode") && checkout.discountAmountValue.isShown());
        // Ten percent of 79.95 is 7.995. The backend's amount is 8.00 within 0.001, and the total
        // is 79.95 − 8.00 = 71.95.
        assertEquals(8.0, po.get("discountamount").getAsDouble(), 0.001);
        assertEquals(71.95, po.get("totalamount").getAsDouble(), 0.001);
        // The assertion message lists every text on screen, so a failure shows what was there
        // instead.
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.startsWith("21%")));

        // In this flow a click on paymentIcon removes the applied code, and the next step checks
        // that it did.
        checkout.paymentIcon.performClick();
        step("removing the code restores the total", a -> !po.has("discountcode") && po.get("discountamount").getAsDouble() == 0.0);
        assertEquals(79.95, po.get("totalamount").getAsDouble(), 0.001);

        // The checkout hides the tab bar; its close button leads back to the cart, which shows it again.
        assertTrue(!activity.findViewById(R.id.bottom_navigation).isShown());
        checkout.backButton.performClick();
        step("the cart with the tab bar", a -> find(a, CheckoutFragment.class) == null && find(a, CartFragment.class) != null
                && a.findViewById(R.id.bottom_navigation).isShown());
    }

    @Test
    public void chosenDeliveryAddressIsThePurchaseOrders() throws Exception {
        // nanoTime makes the address unique, so the registration does not clash with accounts made
        // earlier on the same backend.
        String email = "bea" + System.nanoTime() + "@example.org";
        // Two addresses are registered, and only a1 (Home street, Utrecht) is marked as the
        // default for billing and delivery.
        send("POST", "usermanagement/register", "{\"customer\":{\"firstname\":\"Bea\",\"lastname\":\"Jansen\",\"email\":\"" + email + "\",\"password\":\"secret1\"},"
                + "\"addresses\":[" + address("a1", "Home street", "Utrecht", true) + "," + address("a2", "Office lane", "Amsterdam", false) + "]}");
        logIn(email);
        addToCart(1007L, "100742", "size-42", "42");
        openCart();
        // The count is taken before checkout, so the later "> made" condition proves that the
        // checkout created a new purchase order.
        int made = purchaseOrders().size();
        find(activity, CartFragment.class).checkoutButton.performClick();
        step("checkout shows the default address", a -> find(a, CheckoutFragment.class) != null && purchaseOrders().size() > made
                && texts().stream().anyMatch(t -> t.contains("Home street")));
        JsonObject po = latestPurchaseOrder();
        assertEquals("Utrecht", po.getAsJsonObject("deliveryaddress").get("city").getAsString());

        find(activity, CheckoutFragment.class).shippingSection.performClick();
        step("the picker lists both addresses", a -> find(a, AddressPickerFragment.class) != null && texts().stream().anyMatch(t -> t.contains("Office lane")));
        // The step before guarantees that a text with "Office lane" is shown, so findFirst has a
        // value here.
        click(texts().stream().filter(t -> t.contains("Office lane")).findFirst().get());
        step("the checkout shows and sends the chosen address", a -> find(a, CheckoutFragment.class) != null
                && texts().stream().anyMatch(t -> t.contains("Office lane")) && "Amsterdam".equals(po.getAsJsonObject("deliveryaddress").get("city").getAsString()));
        // Back from the checkout, not its close button, must also return to the cart and bring the
        // tab bar back.
        activity.onBackPressed();
        step("Back leads to the cart with the tab bar", a -> find(a, CheckoutFragment.class) == null && find(a, CartFragment.class) != null
                && a.findViewById(R.id.bottom_navigation).isShown());
    }

    @Test
    public void customerWithoutAddressAddsOneAtCheckout() throws Exception {
        String email = "cas" + System.nanoTime() + "@example.org";
        // The body has no addresses array, so the customer starts with none and the checkout has
        // to ask for one.
        send("POST", "usermanagement/register", "{\"customer\":{\"firstname\":\"Cas\",\"lastname\":\"Smit\",\"email\":\"" + email + "\",\"password\":\"secret1\"}}");
        logIn(email);
        addToCart(1007L, "100742", "size-42", "42");
        openCart();
        int made = purchaseOrders().size();
        find(activity, CartFragment.class).checkoutButton.performClick();
        step("the customer is asked to add an address", a -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        step("the address form", a -> find(a, CheckoutAddressFragment.class) != null && find(a, CheckoutAddressFragment.class).addressContainer.isShown());
        List<EditText> fields = new ArrayList<>();
        // The values are assigned by position, depth first: street, house number, zip code, city.
        // At least four EditTexts must be present.
        collect(find(activity, CheckoutAddressFragment.class).addressContainer, EditText.class, fields);
        String[] values = {"Dock road", "5", "1234 AB", "Rotterdam"};
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        find(activity, CheckoutAddressFragment.class).submitButton.performClick();
        // The new purchase order must show the typed street, and its delivery city must then be
        // Rotterdam.
        step("the checkout uses the new address", a -> find(a, CheckoutFragment.class) != null && purchaseOrders().size() > made
                && texts().stream().anyMatch(t -> t.contains("Dock road")));
        assertEquals("Rotterdam", latestPurchaseOrder().getAsJsonObject("deliveryaddress").get("city").getAsString());
    }

    @Test
    public void guestChangesTheDeliveryAddress() throws Exception {
        addToCart(1007L, "100742", "size-42", "42");
        openCart();
        guestCheckout();
        JsonObject po = latestPurchaseOrder();
        find(activity, CheckoutFragment.class).shippingSection.performClick();
        // street(a) can be null while the form's fields are not built yet, which is why the
        // condition checks it before reading the text.
        step("the address form holds the guest's address", a -> find(a, AddressFormFragment.class) != null && street(a) != null
                && "Main street".equals(street(a).getText().toString()));
        street(activity).setText("Canal street");
        // actionText submits the edited address form.
        find(activity, AddressFormFragment.class).actionText.performClick();
        step("the checkout shows and sends the new address", a -> find(a, CheckoutFragment.class) != null
                && texts().stream().anyMatch(t -> t.contains("Canal street")) && "Canal street".equals(po.getAsJsonObject("deliveryaddress").get("street").getAsString()));
        // The stand-in's purchase order still holds its delivery method: the checkout goes on to payment with it.
        find(activity, CheckoutFragment.class).placeOrderButton.performClick();
        step("payment page shown", a -> find(a, PaymentFragment.class) != null);
        assertEquals("post", po.get("deliverymethodid").getAsString());
    }

    @Test
    public void cancelledPaymentStaysOnThePaymentPage() throws Exception {
        addToCart(1007L, "100742", "size-42", "42");
        openCart();
        guestCheckout();
        JsonObject po = latestPurchaseOrder();
        find(activity, CheckoutFragment.class).placeOrderButton.performClick();
        step("payment page lists the methods", a -> find(a, PaymentFragment.class) != null && texts().contains("iDEAL"));
        click("iDEAL");
        step("iDEAL chosen", a -> po.has("methodid"));
        find(activity, PaymentFragment.class).payButton.performClick();
        // The backend's orders are keyed by purchase order id as a string, so the numeric
        // purchaseorderid is converted to match.
        Map<String, JsonObject> orders = state("orders");
        String id = String.valueOf(po.get("purchaseorderid").getAsLong());
        // The payment page must hold the same payment URL that the backend gave the order.
        step("the order's payment page opened", a -> orders.containsKey(id) && find(a, PaymentFragment.class) != null
                && orders.get(id).get("paymenturl").getAsString().equals(find(a, PaymentFragment.class).paymentUrl));

        // The user cancels on the stand-in's page: the app's status poll shows the payment page's failure, not the confirmation.
        HttpURLConnection cancel = (HttpURLConnection) new URL(orders.get(id).get("paymenturl").getAsString() + "?result=cancelled").openConnection();
        cancel.setRequestMethod("POST");
        assertEquals(200, cancel.getResponseCode());
        step("the payment failed", a -> {
            // idleFor moves the looper clock on by 500 ms on each check, so delayed tasks such as
            // the status poll run. A plain idle runs only tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "Payment failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
        });
        assertTrue(find(activity, PaymentFragment.class) != null && find(activity, PaymentConfirmationFragment.class) == null);
        assertEquals("cancelled", orders.get(id).get("paymentstatus").getAsString());
        // The cancelled payment must leave the cart with its one line.
        assertEquals(1, db.getShoppingCartItems().size());
    }

    @Test
    public void outOfStockLineStopsTheCheckout() throws Exception {
        // Size L of the blue jacket has no stock and no backorder.
        addToCart(1004L, "100403", "size-L", "L");
        openCart();
        find(activity, CartFragment.class).checkoutButton.performClick();
        // The exact toast text must appear, so a change to that string resource breaks this test.
        step("the line is refused", a -> "Only items in stock formatted".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused checkout stays on the cart and opens no login screen.
        assertTrue(find(activity, LoginFragment.class) == null && find(activity, CartFragment.class) != null);
    }

    /** The address form's first field, the street. */
    static EditText street(Activity activity) {
        // The first EditText found depth first in formContainer is taken to be the street. The
        // method gives null when the form has no fields yet.
        List<EditText> fields = new ArrayList<>();
        collect(find(activity, AddressFormFragment.class).formContainer, EditText.class, fields);
        return fields.isEmpty() ? null : fields.get(0);
    }

    // ---- What a user does ----

    void logIn(String email) throws Exception {
        // The password matches the one used by the tests' register calls. The final step waits for
        // the stored login state and for the email to be shown.
        tab(TabBarItem.TabDestination.PROFILE);
        step("login form", a -> field("E-mail address") != null);
        type("E-mail address", email);
        type("Password", "secret1");
        activity.findViewById(R.id.button_submit).performClick();
        step("logged in", a -> PreferenceStore.isLoggedIn() && texts().stream().anyMatch(t -> t.contains(email)));
    }

    /**
     * Values are joined into the JSON unescaped, so they must not hold quotes or backslashes. The
     * flag is sent as the quoted string "true" or "false".
     */
    static String address(String id, String street, String city, boolean isDefault) {
        return "{\"id\":\"" + id + "\",\"street\":\"" + street + "\",\"housenumber\":\"1\",\"zipcode\":\"1234 AB\",\"city\":\"" + city
                + "\",\"isdefaultbilling\":\"" + isDefault + "\",\"isdefaultdelivery\":\"" + isDefault + "\"}";
    }
}
