package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarView;

import java.util.List;

import app.checkout.CartFragment;
import app.checkout.WishlistFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The product page, the cart and the wishlist, reached as a user does from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductCartJobsTest {

    private AppLauncher app;

    @Before
    public void start() throws Exception {
        app = new AppLauncher();
        app.launch();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
    }

    @After
    public void stop() {
        app.stop();
    }

    // The jobs run as one test: a second test in this JVM does not get past the home screen (the
    // app's static state outlives Robolectric's reset between tests), and the JVM is one per class.
    @Test
    public void productPageThenCartAndWishlist() throws Exception {
        // Product page: from the home banner's product list, the stand-in's full title and price
        // (shop.json: product 1002, default variant 29.95).
        openProduct("New boots", "White boot Trail");
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Fjell White boot Trail") && texts().contains("\u20ac 29.95"), 20000));

        // Add to cart: product 1002 has a size option; size 42 is variant 100242.
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Size"), 20000));
        click("Size");
        assertTrue("size picker shown", app.waitFor(a -> ShadowDialog.getLatestDialog() != null, 5000));
        AppLauncher.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "42");
        app.waitFor(a -> false, 500);
        app.activity.findViewById(R.id.add_to_button).performClick();
        assertEquals(1, new ProductDatabaseHelper(app.activity).getShoppingCartQuantity());
        // Wishlist: the top bar's toggle puts the product on the wishlist.
        app.activity.findViewById(R.id.overlay_button).performClick();
        assertEquals(1, new ProductDatabaseHelper(app.activity).getWishlistCount());
        tab(TabBarItem.TabDestination.CART);
        // The cart screen shows the line (size 42, quantity 1) and, once checked with the stand-in,
        // the total: 29.95 with its VAT part.
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof CartFragment && texts().contains("White boot Trail")
                && texts().contains("42") && texts().contains("1") && texts().get(texts().indexOf("Total incl vat") + 1).equals("\u20ac 29.95"), 20000));
        // The wishlist tab lists the product.
        tab(TabBarItem.TabDestination.WISHLIST);
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof WishlistFragment && texts().contains("White boot Trail"), 20000));
    }

    /** From the home banner to its product list, then the product's card. */
    private void openProduct(String banner, String product) throws Exception {
        click(banner);
        assertTrue("product list shows " + product + ": " + texts(), app.waitFor(a -> AppLauncher.findText(root(), product) != null || scrollList(current().getView()), 20000));
        click(product);
        assertTrue("product page shown: " + texts(), app.waitFor(a -> current().getClass().getSimpleName().startsWith("Product")
                && !current().getClass().getSimpleName().startsWith("ProductsList") && current().getView() != null, 20000));
    }

    /** Scrolls the screen's product list on by a third (its rows grow as their images load); false, so a wait goes on. */
    static boolean scrollList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null && ((RecyclerView) view).getLayoutManager().canScrollVertically()) {
            view.scrollBy(0, view.getHeight() / 3);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollList(((ViewGroup) view).getChildAt(i));
            }
        }
        return false;
    }

    /** Taps a tab of the bottom bar. */
    private void tab(TabBarItem.TabDestination destination) {
        ((NavigationBarView) app.activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(destination.id());
    }

    private Fragment current() {
        return ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View root() {
        return app.activity.getWindow().getDecorView();
    }

    private List<String> texts() {
        return AppLauncher.visibleTexts(root());
    }

    /** Clicks the view that takes the click for the shown text. */
    private void click(String text) {
        AppLauncher.clickText(root(), text);
    }


}
