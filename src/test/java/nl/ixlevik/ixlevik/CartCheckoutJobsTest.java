package nl.ixlevik.ixlevik;

import static nl.ixlevik.ixlevik.CheckoutJobTest.click;
import static nl.ixlevik.ixlevik.CheckoutJobTest.collect;
import static nl.ixlevik.ixlevik.CheckoutJobTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
import app.checkout.GuestDetailsFragment;
import app.checkout.LoginFragment;
import app.model.catalog.Product2;
import app.network.api.ApiService2;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

/** Cart and checkout jobs on the stand-in's data: a gift, a discount code, another delivery address. */
@RunWith(RobolectricTestRunner.class)
// A phone's screen: with the gift banner and its footer the cart's list has room for a line.
@Config(qualifiers = "w360dp-h800dp")
public class CartCheckoutJobsTest {
    // One stand-in for the class: the app keeps its backend URL in static settings, which outlive a test.
    static AppLauncher app;
    Activity activity;
    ProductDatabaseHelper db;

    @BeforeClass
    public static void startBackend() throws Exception {
        app = new AppLauncher();
    }

    @AfterClass
    public static void stopBackend() {
        app.stop();
    }

    @Before
    public void start() throws Exception {
        PreferenceStore.removeKey("customer_id");
        PreferenceStore.removeKey("customer_identifier");
        activity = app.launch();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
        db = new ProductDatabaseHelper(activity);
        for (CartItem item : db.getShoppingCartItems()) {
            db.removeFromCart(item, false);
        }
        db.clearGifts();
    }

    @Test
    public void giftPickedInTheCartIsACartLine() throws Exception {
        addToCart(1007L, "100742", "size-42", "42");
        openCart();
        CartFragment cart = find(activity, CartFragment.class);
        step("the gift banner offers the gift (79.95 reaches the promotion's 75)", a -> cart.giftBanner.isShown() && cart.giftButton.isShown());
        cart.giftButton.performClick();
        step("the picker lists the two scarves", a -> find(a, GiftProductsFragment.class) != null
                && texts(a).contains("Black scarf Classic") && texts(a).contains("White scarf Trail"));
        RecyclerView gifts = find(activity, GiftProductsFragment.class).recyclerView;
        View row = gifts.getChildAt(0);
        List<android.widget.Button> buttons = new ArrayList<>();
        collect(row, android.widget.Button.class, buttons);
        buttons.get(0).performClick();
        step("its one size is offered", a -> find(a, AttributeFragment.class) != null);
        clickIn(find(activity, AttributeFragment.class).getView(), "One size");
        step("the cart holds the gift", a -> find(a, CartFragment.class) != null && db.getGifts().size() == 1);
        // The gift line follows the boot's line, whose notice text leaves it below the list's fold.
        find(activity, CartFragment.class).cartRecycler.scrollToPosition(1);
        step("the cart lists the gift", a -> texts(a).contains("Black scarf Classic"));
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
        assertEquals(0.0, po.get("discountamount").getAsDouble(), 0.001);

        checkout.discountInput.setText("WINTER10");
        checkout.applyDiscountButton.performClick();
        step("the code takes 10% off", a -> po.has("discountcode") && checkout.discountAmountValue.isShown());
        assertEquals(8.0, po.get("discountamount").getAsDouble(), 0.001);
        assertEquals(71.95, po.get("totalamount").getAsDouble(), 0.001);
        assertTrue(texts(activity).toString(), texts(activity).stream().anyMatch(t -> t.startsWith("21%")));

        checkout.paymentIcon.performClick();
        step("removing the code restores the total", a -> !po.has("discountcode") && po.get("discountamount").getAsDouble() == 0.0);
        assertEquals(79.95, po.get("totalamount").getAsDouble(), 0.001);
    }

    @Test
    public void chosenDeliveryAddressIsThePurchaseOrders() throws Exception {
        String email = "bea" + System.nanoTime() + "@example.org";
        send("POST", "usermanagement/register", "{\"customer\":{\"firstname\":\"Bea\",\"lastname\":\"Jansen\",\"email\":\"" + email + "\",\"password\":\"secret1\"},"
                + "\"addresses\":[" + address("a1", "Home street", "Utrecht", true) + "," + address("a2", "Office lane", "Amsterdam", false) + "]}");
        logIn(email);
        addToCart(1007L, "100742", "size-42", "42");
        openCart();
        int made = purchaseOrders().size();
        find(activity, CartFragment.class).checkoutButton.performClick();
        step("checkout shows the default address", a -> find(a, CheckoutFragment.class) != null && purchaseOrders().size() > made
                && texts(a).stream().anyMatch(t -> t.contains("Home street")));
        JsonObject po = latestPurchaseOrder();
        assertEquals("Utrecht", po.getAsJsonObject("deliveryaddress").get("city").getAsString());

        find(activity, CheckoutFragment.class).shippingSection.performClick();
        step("the picker lists both addresses", a -> find(a, AddressPickerFragment.class) != null && texts(a).stream().anyMatch(t -> t.contains("Office lane")));
        click(activity, texts(activity).stream().filter(t -> t.contains("Office lane")).findFirst().get());
        step("the checkout shows and sends the chosen address", a -> find(a, CheckoutFragment.class) != null
                && texts(a).stream().anyMatch(t -> t.contains("Office lane")) && "Amsterdam".equals(po.getAsJsonObject("deliveryaddress").get("city").getAsString()));
    }

    @Test
    public void customerWithoutAddressAddsOneAtCheckout() throws Exception {
        String email = "cas" + System.nanoTime() + "@example.org";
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
        collect(find(activity, CheckoutAddressFragment.class).addressContainer, EditText.class, fields);
        String[] values = {"Dock road", "5", "1234 AB", "Rotterdam"};
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        find(activity, CheckoutAddressFragment.class).submitButton.performClick();
        step("the checkout uses the new address", a -> find(a, CheckoutFragment.class) != null && purchaseOrders().size() > made
                && texts(a).stream().anyMatch(t -> t.contains("Dock road")));
        assertEquals("Rotterdam", latestPurchaseOrder().getAsJsonObject("deliveryaddress").get("city").getAsString());
    }

    @Test
    public void guestChangesTheDeliveryAddress() throws Exception {
        addToCart(1007L, "100742", "size-42", "42");
        openCart();
        guestCheckout();
        JsonObject po = latestPurchaseOrder();
        find(activity, CheckoutFragment.class).shippingSection.performClick();
        step("the address form holds the guest's address", a -> find(a, AddressFormFragment.class) != null && street(a) != null
                && "Main street".equals(street(a).getText().toString()));
        street(activity).setText("Canal street");
        find(activity, AddressFormFragment.class).actionText.performClick();
        step("the checkout shows and sends the new address", a -> find(a, CheckoutFragment.class) != null
                && texts(a).stream().anyMatch(t -> t.contains("Canal street")) && "Canal street".equals(po.getAsJsonObject("deliveryaddress").get("street").getAsString()));
    }

    /** The address form's first field, the street. */
    static EditText street(Activity activity) {
        List<EditText> fields = new ArrayList<>();
        collect(find(activity, AddressFormFragment.class).formContainer, EditText.class, fields);
        return fields.isEmpty() ? null : fields.get(0);
    }

    // ---- What a user does ----

    /** The product page's add call, with the product as the app loads it. */
    void addToCart(long id, String variantId, String optionId, String optionValue) throws Exception {
        Product2 product = (Product2) ApiService2.create(0, false).getProductById(id).call.execute().body();
        ArrayList<String> optionIds = new ArrayList<>(List.of(optionId));
        ArrayList<String> optionValues = new ArrayList<>(List.of(optionValue));
        db.addConfigurableToCart(product, variantId, optionIds, optionValues, product.getVariants().get(0).getTaxRate(), 1);
    }

    void openCart() throws InterruptedException {
        clickTab(TabBarItem.TabDestination.CART);
        step("cart shown", a -> find(a, CartFragment.class) != null && find(a, CartFragment.class).checkoutButton.isShown());
    }

    void guestCheckout() throws Exception {
        int made = purchaseOrders().size();
        find(activity, CartFragment.class).checkoutButton.performClick();
        step("login page offers a guest order", a -> find(a, LoginFragment.class) != null && find(a, LoginFragment.class).guestLink.isShown());
        find(activity, LoginFragment.class).guestLink.performClick();
        step("guest form shown", a -> find(a, GuestDetailsFragment.class) != null && find(a, GuestDetailsFragment.class).fieldsContainer.isShown());
        List<EditText> inputs = new ArrayList<>();
        collect(find(activity, GuestDetailsFragment.class).fieldsContainer, EditText.class, inputs);
        for (int i = 0; i < inputs.size(); i++) {
            inputs.get(i).setText(CheckoutJobTest.GUEST[i]);
        }
        find(activity, GuestDetailsFragment.class).continueButton.performClick();
        step("checkout shown", a -> find(a, CheckoutFragment.class) != null && purchaseOrders().size() > made);
    }

    void logIn(String email) throws Exception {
        clickTab(TabBarItem.TabDestination.PROFILE);
        step("login form", a -> AccountJobsTest.find(a.getWindow().getDecorView(), "E-mail address", EditText.class) != null);
        ((EditText) AccountJobsTest.find(activity.getWindow().getDecorView(), "E-mail address", EditText.class)).setText(email);
        ((EditText) AccountJobsTest.find(activity.getWindow().getDecorView(), "Password", EditText.class)).setText("secret1");
        activity.findViewById(R.id.button_submit).performClick();
        step("logged in", a -> PreferenceStore.isLoggedIn() && texts(a).stream().anyMatch(t -> t.contains(email)));
    }

    void clickTab(TabBarItem.TabDestination destination) {
        List<NavigationBarItemView> tabs = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), NavigationBarItemView.class, tabs);
        tabs.stream().filter(tab -> tab.getItemData().getItemId() == destination.id()).findFirst().get().performClick();
    }

    static String address(String id, String street, String city, boolean isDefault) {
        return "{\"id\":\"" + id + "\",\"street\":\"" + street + "\",\"housenumber\":\"1\",\"zipcode\":\"1234 AB\",\"city\":\"" + city
                + "\",\"isdefaultbilling\":\"" + isDefault + "\",\"isdefaultdelivery\":\"" + isDefault + "\"}";
    }

    static void clickIn(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        View target = views.stream().filter(v -> v.getText().toString().trim().equals(text)).findFirst().orElseThrow(() -> new AssertionError("no " + text));
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    void step(String what, Predicate<Activity> condition) throws InterruptedException {
        // Frames are drawn only as the clock moves on: a list laid out again shows its rows then.
        boolean ok = app.waitFor(a -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.test(a);
        }, 15000);
        assertTrue(what + "; the screen shows " + texts(activity), ok);
    }

    static List<String> texts(Activity activity) {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The purchase order made last: the stand-in serves the whole class. */
    JsonObject latestPurchaseOrder() {
        return purchaseOrders().entrySet().stream().max(Map.Entry.comparingByKey()).map(Map.Entry::getValue).orElse(null);
    }

    @SuppressWarnings("unchecked")
    Map<Long, JsonObject> purchaseOrders() {
        try {
            Field field = app.backend.getClass().getDeclaredField("purchaseOrders");
            field.setAccessible(true);
            return (Map<Long, JsonObject>) field.get(app.backend);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    JsonObject send(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(app.backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(path, 200, connection.getResponseCode());
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
