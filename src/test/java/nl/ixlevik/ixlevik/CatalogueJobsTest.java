/*
 * Checks catalogue tasks from the home screen against the backend: opening a category tile,
 * changing the sort order, searching by text and scanning a barcode. Expectations come from the
 * same shop data the backend serves, read once for the class, and each test compares the names on
 * screen with the products that should match. The sort and scan screens, started for a result, are
 * answered through Robolectric's activity shadow instead of being run. productNames joins data and
 * screen by keeping only data products whose name is visible.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import nl.ixlevik.ixlevik.app.activity.SortByActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.barcodedetection.LiveBarcodeScanningActivity;

/** The catalogue jobs a user does from the home screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest extends ShopJobs {
    /**
     * Parsed shop data shared by all tests, which only read it.
     */
    private static JsonObject shop;
    /**
     * The category ids that count as shoes: a product passes if any of its categories is in this
     * set.
     */
    private static final Set<Long> SHOES = new HashSet<>(List.of(10L, 11L, 12L));

    @BeforeClass
    public static void readData() throws Exception {
        shop = shopData();
    }

    @Test
    public void homeTileOpensTheCategorysProducts() throws Exception {
        openShoes();
        List<String> shown = productNames(p -> true);
        // Every product on screen must be in a shoe category; shoes missing from the screen are
        // not checked.
        assertTrue(shown.toString(), productNames(p -> inCategories(p, SHOES)).containsAll(shown));
        // The list marks the catalogue's tab (MENU), which the stand-in's tab bar lacks: no tab.
        Menu tabs = ((NavigationBarView) activity.findViewById(R.id.bottom_navigation)).getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            // No tab may be checked while the category list is shown.
            assertFalse(tabs.getItem(i).getTitle().toString(), tabs.getItem(i).isChecked());
        }
    }

    @Test
    public void sortChoiceReloadsTheList() throws Exception {
        openShoes();
        // The cheapest shoe by its default variant's price. A product with no default variant gets
        // NaN, which Double.compare ranks above every number, so such a product never wins min.
        String first = shop.getAsJsonArray("products").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(p -> inCategories(p, SHOES)).min(Comparator.comparingDouble(CatalogueJobsTest::price)).get().get("name").getAsString();
        // The cheapest shoe must not be first before sorting, or the later wait would pass without
        // any reload.
        assertTrue(!first.equals(firstShownProduct()));
        // The sort control is found by its label from the startup texts, so the test follows the
        // data.
        click(find(root(), shop.getAsJsonObject("startup").getAsJsonObject("settings").getAsJsonObject("texts").get("sort_by_title").getAsString()));
        ShadowActivity.IntentForResult sort = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SortByActivity.class.getName(), sort.intent.getComponent().getClassName());
        // Answers the sort screen as if the user picked ascending price; the list must then reload
        // with the cheapest shoe first.
        shadowOf(activity).receiveResult(sort.intent, Activity.RESULT_OK, new Intent().putExtra("selectedSortingType", "price_asc"));
        assertTrue(texts().toString(), app.waitFor(a -> first.equals(firstShownProduct()), 30000));
    }

    /** Opens the Shoes category from its home tile and waits for its products. */
    private void openShoes() throws InterruptedException {
        // home2's tiles show their images only: the first is the stand-in's "Shoes" tile
        JsonObject tile = shop.getAsJsonObject("startup").getAsJsonObject("contentblocks").getAsJsonArray("home2").get(0).getAsJsonObject();
        // The first home2 tile must link to category 10, one of SHOES, for the checks that follow
        // to hold.
        assertTrue(tile.get("linkurl").getAsString().equals("10"));
        RecyclerView home = (RecyclerView) find(root(), v -> v instanceof RecyclerView);
        // The tile row sits at adapter position 1 and gets a view holder only once it has been
        // scrolled into view, hence the scroll and the wait.
        home.scrollToPosition(1);
        app.waitFor(a -> home.findViewHolderForAdapterPosition(1) != null, 5000);
        RecyclerView tiles = (RecyclerView) find(home.findViewHolderForAdapterPosition(1).itemView, v -> v instanceof RecyclerView);
        // Taps the first clickable view found within the first tile.
        click(find(tiles.getChildAt(0), View::isClickable));
        // Waits until product names show and the home fragment has left the container.
        assertTrue(texts().toString(), app.waitFor(a -> !productNames(p -> true).isEmpty() && !showsHomeFragment(), 30000));
    }

    @Test
    public void searchShowsTheMatchingProducts() throws Exception {
        openSearch();
        EditText input = (EditText) find(root(), v -> v instanceof EditText);
        input.setText("sneaker");
        // The keyboard's search action starts the search; setting the text alone does not.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A product matches when "sneaker" occurs, in any case, in its full title and short
        // description joined by a space.
        Predicate<JsonObject> matches = p -> (p.get("fulltitle").getAsString() + " " + p.get("shortdescription").getAsString()).toLowerCase().contains("sneaker");
        assertTrue(texts().toString(), app.waitFor(a -> !productNames(p -> true).isEmpty() && !showsHomeFragment(), 30000));
        List<String> shown = productNames(p -> true);
        assertTrue(shown.toString(), productNames(matches).containsAll(shown));
    }

    @Test
    public void scannedBarcodeOpensItsProduct() throws Exception {
        // The seventh product in the data, whose first variant's EAN becomes the scanned code.
        JsonObject product = shop.getAsJsonArray("products").get(6).getAsJsonObject();
        String ean = product.getAsJsonArray("variants").get(0).getAsJsonObject().get("ean").getAsString();
        // Granted through the application shadow before the barcode button is tapped.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openSearch();
        click(activity.findViewById(R.id.barcode_button));
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LiveBarcodeScanningActivity.class.getName(), scan.intent.getComponent().getClassName());
        String name = product.get("name").getAsString();
        // The name must be absent first, so its later appearance comes from the scan.
        assertTrue(texts().stream().noneMatch(t -> t.contains(name)));
        // Returns the EAN as the scanner's result, after which the product's name must appear on
        // screen.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("ean", ean));
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.contains(name)), 30000));
    }

    // ---- helpers ----

    /** The tab bar's "Search" tab (an icon; the label shows on the selected tab only). */
    private void openSearch() throws InterruptedException {
        tab(TabBarItem.TabDestination.SEARCH);
        // The search screen counts as open once any EditText exists in the view tree.
        assertTrue(texts().toString(), app.waitFor(a -> find(root(), v -> v instanceof EditText) != null, 10000));
    }

    private boolean showsHomeFragment() {
        return AppStart.showsHome(activity);
    }

    private static double price(JsonObject product) {
        for (JsonElement v : product.getAsJsonArray("variants")) {
            if (v.getAsJsonObject().get("isdefault").getAsBoolean()) {
                return v.getAsJsonObject().get("price").getAsDouble();
            }
        }
        // NaN when no variant is marked as the default.
        return Double.NaN;
    }

    private static boolean inCategories(JsonObject product, Set<Long> categories) {
        for (JsonElement c : product.getAsJsonArray("productcategories")) {
            // Category ids are read as longs to match the Long set.
            if (categories.contains(c.getAsLong())) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in's product names that the screen shows, of the products the filter lets through. */
    private List<String> productNames(Predicate<JsonObject> filter) {
        // The screen texts are read once, so every product is checked against the same snapshot.
        List<String> onScreen = texts();
        List<String> names = new ArrayList<>();
        for (JsonElement e : shop.getAsJsonArray("products")) {
            String name = e.getAsJsonObject().get("name").getAsString();
            // A name counts only when the filter accepts its product and the name appears as a
            // whole visible text. Names are listed in data order.
            if (filter.test(e.getAsJsonObject()) && onScreen.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** The first product name on screen, in layout order. */
    private String firstShownProduct() {
        List<String> all = productNames(p -> true);
        // texts() gives layout order, which data order from productNames does not, hence this
        // second pass. It returns null when no product name is visible.
        return texts().stream().filter(all::contains).findFirst().orElse(null);
    }
}
