package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wishlist tab's second page (layout wishlist_8): the products of the customer's orders. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyPurchasedJobTest extends CustomerJobs {

    @BeforeClass
    public static void startBackend() throws Exception {
        // JsonObject.add replaces the whole wishlistpage setting with this one-key object, so
        // other keys the default data held under it are dropped.
        app = new AppLauncher(dataWith("wishlistpage", "{\"pagelayout\": \"wishlist_8\"}"));
    }

    @Test
    public void recentlyPurchasedListsTheOrderedProducts() throws Exception {
        // Four orders, three products: the sneaker twice.
        placeOrder("{\"productid\":1001,\"variantid\":\"100140\",\"numberofitems\":1}");
        placeOrder("{\"productid\":1002,\"variantid\":\"100242\",\"numberofitems\":1}");
        placeOrder("{\"productid\":1005,\"variantid\":\"1005\",\"numberofitems\":1}");
        // The sneaker 1001 is ordered a second time in another variant; containsAll passes whether
        // its title is listed once or twice.
        placeOrder("{\"productid\":1001,\"variantid\":\"100142\",\"numberofitems\":1}");
        logIn();
        tab(TabBarItem.TabDestination.WISHLIST);
        // The null check comes first because the tabs view exists only once the wishlist screen
        // has inflated it.
        assertTrue(texts().toString(), app.waitFor(a -> a.findViewById(R.id.tabs) != null && a.findViewById(R.id.tabs).isShown(), 10000));
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        assertTrue(texts().toString(), app.waitFor(a -> texts().containsAll(List.of("Black sneaker Classic", "White boot Trail", "Black scarf Classic")), 10000));
    }
}
