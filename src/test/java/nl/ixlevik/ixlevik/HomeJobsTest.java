package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.product.variants.ProductAdapter;
import app.product.variants.ProductListType;

/**
 * The home screen's product rows on the stand-in's data: the featured products below home2
 * (shop.json: promotion 1, products 1001, 1005, 1009, 1013) and the recently viewed row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    // one backend for the class: the app keeps the backend's address for the JVM's life
    private static AppLauncher app;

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
        app.launch();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
    }

    @Test
    public void featuredProductOpensItsPage() throws Exception {
        View card = homeRow(ProductListType.FEATURED_PRODUCT_4, "Black sneaker Classic");
        assertTrue("featured row shows product 1001: " + texts(), card != null);
        clickable(card).performClick();
        assertTrue(texts().toString(), app.waitFor(a -> showsProductPage() && texts().contains("Northwind Black sneaker Classic"), 20000));
    }

    @Test
    public void viewedProductShowsInTheRecentlyViewedRow() throws Exception {
        assertTrue(homeRow(ProductListType.RECENTLY_VIEWED, "Black scarf Classic") == null);
        clickable(homeRow(ProductListType.FEATURED_PRODUCT_4, "Black scarf Classic")).performClick();
        assertTrue(texts().toString(), app.waitFor(a -> showsProductPage() && texts().contains("Fjell Black scarf Classic"), 20000));
        app.activity.onBackPressed();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 10000));
        assertTrue("recently viewed row shows product 1005: " + texts(), homeRow(ProductListType.RECENTLY_VIEWED, "Black scarf Classic") != null);
    }

    /** Scrolls the home list down to the product row of this type, and finds the card showing the name. */
    private View homeRow(ProductListType type, String name) throws InterruptedException {
        RecyclerView home = app.activity.findViewById(R.id.recycler_view_home);
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            home.scrollToPosition(i);
            app.waitFor(a -> false, 200);
            for (int c = 0; c < home.getChildCount(); c++) {
                RecyclerView row = findList(home.getChildAt(c));
                if (row != null && ((ProductAdapter) row.getAdapter()).layoutType == type) {
                    return find(row, name);
                }
            }
        }
        home.scrollToPosition(0);
        app.waitFor(a -> false, 200);
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ProductAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean showsProductPage() {
        Fragment current = ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.container);
        return current != null && current.getView() != null && current.getClass().getSimpleName().startsWith("Product")
                && !current.getClass().getSimpleName().startsWith("ProductsList");
    }

    private View root() {
        return app.activity.getWindow().getDecorView();
    }

    private List<String> texts() {
        return AppLauncher.visibleTexts(root());
    }

    /** The view that takes the click for this one. */
    private static View clickable(View view) {
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The first shown view with this text. */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
