/*
 * Drives the sliding drawer menu with real touch events and frame draws. The test opens the
 * drawer, enters a submenu, picks an entry, visits a product and goes back, then checks that the
 * reopened drawer starts at its top level. The launcher is built once for the class, with
 * navigation data that selects menu_2. The shop data is also read once, and gives the product
 * names per category, so each step can tell which list is on screen.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.ProductsListFragment;
import app.product.BaseProductFragment;

/** The drawer menu in a sliding style (menu_2), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuJobTest extends ShopJobs {
    /**
     * Shop data read once for the class; shownProductOf takes product names and their
     * productcategories from it.
     */
    private static JsonObject shop;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The navigation entry in the launch data makes the app start with menu_2; the tests of
        // this class all share this static launcher.
        app = new AppLauncher(dataWith("navigation", "{\"tabbar\":\"tabbar_0\",\"tabbar_showtext\":true,\"topbar_productpage\":\"topbar_18\",\"menu\":\"menu_2\"}"));
        shop = shopData();
    }

    @Test
    public void submenuEntryThenTheReopenedDrawerIsAtTheRoot() throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        slide("the drawer open", a -> drawer.isDrawerOpen(Gravity.START));
        tap("Shoes");
        // Boots being at the same left x as Shoes marks the end of the submenu's slide, not just
        // its start. While the submenu moves in, its entries are still offset from the root's.
        slide("Shoes' submenu slid in", a -> find(root(), "Boots") != null && x(find(root(), "Boots")) == x(find(root(), "Shoes")));
        tap("Boots");
        // Seeing a product of category 12 shows that the Boots entry led to its list.
        slide("the boots, the drawer closed", a -> !drawer.isDrawerOpen(Gravity.START) && showsProductOf(12));
        // A boot's page and Back: the list is built again, and the drawer still opens at its root.
        click(shownProductOf(12));
        // Clicking the product's name must open a product page fragment.
        step("the boot's page", a -> current() instanceof BaseProductFragment);
        activity.onBackPressed();
        step("the boots again", a -> current() instanceof ProductsListFragment && showsProductOf(12));
        // Reopening after Back; the next tap only works if the drawer shows its root again.
        drawer.openDrawer(Gravity.START);
        slide("the drawer open again", a -> drawer.isDrawerOpen(Gravity.START));
        // Accessories is a root entry, so tapping it would miss if the drawer had reopened inside
        // Shoes' submenu.
        tap("Accessories");
        slide("the accessories, the drawer closed", a -> !drawer.isDrawerOpen(Gravity.START) && showsProductOf(30));
    }

    /** Waits while frames are drawn: the drawer moves only as it is drawn. */
    void slide(String what, Predicate<Activity> condition) throws InterruptedException {
        // Each poll draws the whole view tree on a bare Canvas before testing the condition, so
        // the drawer's slide advances between polls.
        step(what, a -> {
            root().draw(new Canvas());
            return condition.test(a);
        });
    }

    /** A finger's tap on the text: the view on top at that point takes it. */
    void tap(String text) {
        // The view is found only to get a position; the events go to the root, so hit testing
        // picks the topmost view at that point.
        View view = find(root(), text);
        assertTrue("no " + text + ": " + texts(), view != null);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands at the centre of the view in window coordinates; a 200×48 view at (0, 300)
        // is tapped at (100, 324).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, with no move in between, read as a tap
        // rather than a drag.
        root().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Left edge in window coordinates, so views in different layers of the drawer can be compared.
     */
    static int x(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    boolean showsProductOf(int category) {
        return shownProductOf(category) != null;
    }

    String shownProductOf(int category) {
        // Returns the first product in the category whose name is among the visible texts, or null
        // when none is shown.
        return shop.getAsJsonArray("products").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(p -> p.getAsJsonArray("productcategories").contains(new JsonPrimitive(category)) && texts().contains(p.get("name").getAsString()))
                .map(p -> p.get("name").getAsString()).findFirst().orElse(null);
    }
}
