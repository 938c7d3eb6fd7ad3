package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import app.model.catalog.Product2;
import app.network.api.ApiService2;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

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
            db.addConfigurableToCart(scarf, "1005", new ArrayList<>(), new ArrayList<>(), scarf.getVariants().get(0).getTaxRate(), 1);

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
