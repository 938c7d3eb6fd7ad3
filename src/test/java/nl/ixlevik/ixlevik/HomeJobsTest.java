/*
 * Checks the home screen's product rows. homeRow scrolls the home RecyclerView item by item, finds
 * the nested row whose ProductAdapter has the wanted layout type, and returns the card that shows
 * a product name. The tests click such cards and wait until a product page fragment is current,
 * and they check that a viewed product appears in the recently viewed row. A further test
 * recreates the activity, as a rotation does, and checks that the tab bar and the tab navigation
 * still work.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.CartFragment;
import app.product.variants.ProductAdapter;
import app.product.variants.ProductListType;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;

/**
 * The home screen's product rows on the stand-in's data: the featured products below home2
 * (shop.json: promotion 1, products 1001, 1005, 1009, 1013) and the recently viewed row; the
 * frame after a rotation.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends ShopJobs {

    @Test
    public void featuredProductOpensItsPage() throws Exception {
        View card = homeRow(ProductListType.FEATURED_PRODUCT_4, "Black sneaker Classic");
        assertTrue("featured row shows product 1001: " + texts(), card != null);
        click(card);
        // The product page shows the brand before the product name, as the full title "Northwind
        // Black sneaker Classic" shows.
        assertTrue(texts().toString(), app.waitFor(a -> showsProductPage() && texts().contains("Northwind Black sneaker Classic"), 20000));
    }

    @Test
    public void viewedProductShowsInTheRecentlyViewedRow() throws Exception {
        // Before any product page is opened, either the recently viewed row is absent or it lacks
        // this product.
        assertTrue(homeRow(ProductListType.RECENTLY_VIEWED, "Black scarf Classic") == null);
        click(homeRow(ProductListType.FEATURED_PRODUCT_4, "Black scarf Classic"));
        assertTrue(texts().toString(), app.waitFor(a -> showsProductPage() && texts().contains("Fjell Black scarf Classic"), 20000));
        activity.onBackPressed();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 10000));
        assertTrue("recently viewed row shows product 1005: " + texts(), homeRow(ProductListType.RECENTLY_VIEWED, "Black scarf Classic") != null);
    }

    @Test
    public void rotatedAppKeepsItsTabBar() throws Exception {
        // A rotation builds the activity again from its saved state, with the home screen kept.
        activity = app.activity = app.controller.recreate().get();
        step("home screen with the tab bar", a -> AppStart.showsHome(a) && a.findViewById(R.id.bottom_navigation).isShown());
        tab(TabBarItem.TabDestination.CART);
        step("cart shown", a -> find(a, CartFragment.class) != null);
    }

    /** Scrolls the home list down to the product row of this type, and finds the card showing the name. */
    private View homeRow(ProductListType type, String name) throws InterruptedException {
        RecyclerView home = activity.findViewById(R.id.recycler_view_home);
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            home.scrollToPosition(i);
            // A condition that is never true makes waitFor simply idle the looper for 200 ms, so
            // the scrolled rows get laid out.
            app.waitFor(a -> false, 200);
            for (int c = 0; c < home.getChildCount(); c++) {
                RecyclerView row = find(home.getChildAt(c), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ProductAdapter);
                // The first row of the wanted type decides the result. A null from find means that
                // row lacks the name, and no later row is searched.
                if (row != null && ((ProductAdapter) row.getAdapter()).layoutType == type) {
                    return find(row, name);
                }
            }
        }
        // When no row matches, the list is scrolled back to the top so that later steps start from
        // the first item.
        home.scrollToPosition(0);
        app.waitFor(a -> false, 200);
        return null;
    }

    private boolean showsProductPage() {
        Fragment current = current();
        // Any current fragment whose class name starts with Product counts as a product page,
        // except the ProductsList screens. It must also have a view.
        return current != null && current.getView() != null && current.getClass().getSimpleName().startsWith("Product")
                && !current.getClass().getSimpleName().startsWith("ProductsList");
    }
}
