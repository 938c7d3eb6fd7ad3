package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.CartFragment;
import app.checkout.CheckoutFragment;
import app.checkout.GuestDetailsFragment;
import app.checkout.LoginFragment;
import app.checkout.PaymentConfirmationFragment;
import app.checkout.PaymentFragment;
import app.model.catalog.Product2;
import app.network.api.ApiService2;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/** A guest's checkout: cart, guest form, delivery and payment, the stand-in's order, payment and confirmation. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {

    static final String[] GUEST = {"Ada", "Lovelace", "ada@example.org", "Main street", "12", "1234 AB", "Utrecht"};

    AppLauncher app;

    @Test
    public void guestCheckoutPlacesAndPaysTheOrder() throws Exception {
        app = new AppLauncher();
        try {
            Activity activity = app.launch();
            assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));

            // The product page's add call, with the product as the app loads it.
            Product2 scarf = (Product2) ApiService2.create(0, false).getProductById(1005L).call.execute().body();
            ProductDatabaseHelper db = new ProductDatabaseHelper(activity);
            db.addConfigurableToCart(scarf, "1005", new ArrayList<>(List.of("size-one")), new ArrayList<>(List.of("One size")), scarf.getVariants().get(0).getTaxRate(), 1);

            List<NavigationBarItemView> tabs = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), NavigationBarItemView.class, tabs);
            tabs.stream().filter(tab -> tab.getItemData().getItemId() == TabBarItem.TabDestination.CART.id()).findFirst().get().performClick();
            step("cart shows the product", a -> find(a, CartFragment.class) != null && texts(a).contains("Black scarf Classic"));
            find(activity, CartFragment.class).checkoutButton.performClick();
            step("login page offers a guest order", a -> find(a, LoginFragment.class) != null && find(a, LoginFragment.class).guestLink.isShown());
            find(activity, LoginFragment.class).guestLink.performClick();
            step("guest form shown", a -> find(a, GuestDetailsFragment.class) != null && find(a, GuestDetailsFragment.class).fieldsContainer.isShown());

            List<EditText> inputs = new ArrayList<>();
            collect(find(activity, GuestDetailsFragment.class).fieldsContainer, EditText.class, inputs);
            assertEquals(GUEST.length, inputs.size());
            for (int i = 0; i < GUEST.length; i++) {
                inputs.get(i).setText(GUEST[i]);
            }
            find(activity, GuestDetailsFragment.class).continueButton.performClick();

            Map<Long, JsonObject> purchaseOrders = state("purchaseOrders");
            step("the stand-in holds the guest's purchase order", a -> find(a, CheckoutFragment.class) != null && purchaseOrders.size() == 1
                    && texts(a).contains("Postal delivery"));
            JsonObject po = purchaseOrders.values().iterator().next();
            assertEquals("Lovelace", po.getAsJsonObject("billingaddress").get("lastname").getAsString());
            assertEquals("Utrecht", po.getAsJsonObject("deliveryaddress").get("city").getAsString());
            assertEquals(1005L, po.getAsJsonArray("lines").get(0).getAsJsonObject().get("id").getAsLong());

            // Delivery by post, then the order page's button: the payment page lists the stand-in's methods.
            click(activity, "Postal delivery");
            step("delivery chosen", a -> "post".equals(po.get("deliverymethodid").getAsString()) && find(a, CheckoutFragment.class).deliveryAdapter.getSelectedItem() != null
                    && "post".equals(find(a, CheckoutFragment.class).deliveryAdapter.getSelectedItem().getDeliveryMethodId()));
            find(activity, CheckoutFragment.class).placeOrderButton.performClick();
            step("payment page lists the methods", a -> find(a, PaymentFragment.class) != null && texts(a).contains("iDEAL"));
            click(activity, "iDEAL");
            step("iDEAL chosen", a -> "ideal".equals(po.has("methodid") ? po.get("methodid").getAsString() : null));
            find(activity, PaymentFragment.class).payButton.performClick();

            // The stand-in places the order and the app opens its payment page.
            Map<String, JsonObject> orders = state("orders");
            step("payment page opened", a -> orders.size() == 1 && find(a, PaymentFragment.class) != null
                    && orders.values().iterator().next().get("paymenturl").getAsString().equals(find(a, PaymentFragment.class).paymentUrl));
            JsonObject order = orders.values().iterator().next();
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
            assertTrue(db.getShoppingCartItems().isEmpty());
            assertTrue(texts(activity).toString(), texts(activity).contains(ResourceStrings.getText(R.string.confirmation_title)));
        } finally {
            app.stop();
        }
    }

    void step(String what, Predicate<Activity> condition) throws InterruptedException {
        assertTrue(what + "; the screen shows " + texts(app.activity), app.waitFor(condition, 15000));
    }

    static List<String> texts(Activity activity) {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Clicks the shown view with the text, or the first clickable view that holds it. */
    static void click(Activity activity, String text) {
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, views);
        for (TextView view : views) {
            if (view.isShown() && view.getText().toString().trim().equals(text)) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text + "; the screen shows " + texts(activity));
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The added fragment of the type, at any depth. */
    static <T extends Fragment> T find(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The stand-in's state, by field name. */
    @SuppressWarnings("unchecked")
    <T> T state(String name) throws ReflectiveOperationException {
        Field field = app.backend.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(app.backend);
    }
}
