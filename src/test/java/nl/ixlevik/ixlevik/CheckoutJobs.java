package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.checkout.CartFragment;
import app.checkout.CheckoutFragment;
import app.checkout.GuestDetailsFragment;
import app.checkout.LoginFragment;
import app.model.catalog.Product2;
import app.network.api.ApiService2;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

import org.junit.Before;

/** What the checkout job tests share: an empty cart at the start, a line put in it, the way to the checkout as a guest. */
abstract class CheckoutJobs extends ShopJobs {
    /**
     * Values in the guest form's field order: first name, last name, e-mail, street, house number,
     * zip code, city. The form must have exactly this many fields.
     */
    static final String[] GUEST = {"Ada", "Lovelace", "ada@example.org", "Main street", "12", "1234 AB", "Utrecht"};
    ProductDatabaseHelper db;

    @Before
    @Override
    public void start() throws Exception {
        super.start();
        db = new ProductDatabaseHelper(activity);
        // Each test starts with an empty cart and no gift, so counts such as one gift or one cart
        // line hold.
        for (CartItem item : db.getShoppingCartItems()) {
            db.removeFromCart(item, false);
        }
        db.clearGifts();
    }

    /** The product page's add call, with the product as the app loads it. */
    void addToCart(long id, String variantId, String optionId, String optionValue) throws Exception {
        // Loads the product through the app's own API call, synchronously, so it has the fields
        // the product page would use.
        Product2 product = (Product2) ApiService2.create(0, false).getProductById(id).call.execute().body();
        ArrayList<String> optionIds = new ArrayList<>(List.of(optionId));
        ArrayList<String> optionValues = new ArrayList<>(List.of(optionValue));
        // Uses the first variant's tax rate, and the quantity is always 1.
        db.addConfigurableToCart(product, variantId, optionIds, optionValues, product.getVariants().get(0).getTaxRate(), 1);
    }

    void openCart() throws InterruptedException {
        tab(TabBarItem.TabDestination.CART);
        step("cart shown", a -> find(a, CartFragment.class) != null && find(a, CartFragment.class).checkoutButton.isShown());
    }

    /** From the cart's checkout button through the guest form to the checkout, with the stand-in's new purchase order. */
    void guestCheckout() throws Exception {
        // Counts the earlier purchase orders, so the last step waits for a new one.
        int made = purchaseOrders().size();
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
        // The checkout is ready once it shows the stand-in's answer (its delivery methods), as a
        // user sees it before the next tap.
        step("checkout shown", a -> find(a, CheckoutFragment.class) != null && purchaseOrders().size() > made && texts().contains("Postal delivery"));
    }

    /** The purchase order made last: the stand-in serves the whole class. */
    JsonObject latestPurchaseOrder() {
        // The entry with the highest id counts as the latest. The result is null when there is
        // none.
        return purchaseOrders().entrySet().stream().max(Map.Entry.comparingByKey()).map(Map.Entry::getValue).orElse(null);
    }

    Map<Long, JsonObject> purchaseOrders() {
        return state("purchaseOrders");
    }
}
