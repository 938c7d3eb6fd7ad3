package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The product page, the cart and the wishlist, reached as a user does from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductCartJobsTest {

    // One backend for the class: the app keeps its backend address in static settings, which
    // outlive a test in this JVM.
    private static AppLauncher app;

    @Before
    public void start() throws Exception {
        if (app == null) {
            app = new AppLauncher();
        }
        app.launch();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
    }

    @AfterClass
    public static void stop() {
        app.stop();
    }

    @Test
    public void productPageShowsNameAndPrice() throws Exception {
        openProduct("New boots", "White boot Trail");
        // shop.json: product 1002's full title and its default variant's price.
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Fjell White boot Trail") && texts().contains("\u20ac 29.95"), 20000));
    }

    /** From the home banner to its product list, then the product's card. */
    private void openProduct(String banner, String product) throws Exception {
        click(banner);
        assertTrue("product list shows " + product + ": " + texts(), app.waitFor(a -> findText(root(), product) != null, 20000));
        click(product);
        assertTrue("product page shown: " + texts(), app.waitFor(a -> current().getClass().getSimpleName().startsWith("Product")
                && !current().getClass().getSimpleName().startsWith("ProductsList") && current().getView() != null, 20000));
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
        click(root(), text);
    }

    private void click(View root, String text) {
        View view = findText(root, text);
        assertTrue("no view shows " + text + ": " + texts(), view != null);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("nothing takes a click on " + text, view != null);
        view.performClick();
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
