/*
 * Tests the filter screen reached from a category list and from search results. Each test drags
 * the price slider and picks a brand, or does one of these, then applies the filter. It compares
 * the product names then shown with names worked out from the shop data by the same rules.
 * FilterActivity is built by hand from the intent the main activity started for result, and its
 * result is handed back through the Robolectric shadow. Every expected set is first checked to be
 * non-empty and smaller than the unfiltered set, so a filter that changes nothing fails.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.checkout.FilterListFragment;
import nl.ixlevik.ixlevik.app.activity.FilterActivity;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRangeSeekBar;
import views.RangeSeekBar;

/** The filter screen (FilterActivity, request 3) from a product list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FilterJobTest extends ShopJobs {
    /**
     * Shop data read once for the class; it holds the product names, prices, brands and
     * categories, plus the app's texts, that the expected sets and screen lookups use.
     */
    private static JsonObject shop;
    /**
     * The FilterActivity that openFilter builds; dragPrice, pickBrand, applyFilter and filterList
     * all read it, so openFilter must run first in each test.
     */
    private FilterActivity filter;

    @BeforeClass
    public static void readData() throws Exception {
        shop = shopData();
    }

    @Test
    public void brandAndPriceFilterACategoryList() throws Exception {
        openShoes();
        openFilter();
        // The expected set uses the bounds the slider shows after the drags, not the fractions,
        // because the values depend on its price range.
        float[] range = dragPrice(0.2f, 0.7f);
        pickBrand(brandGroup(), "Northwind");
        TreeSet<String> expected = names(p -> inShoes(p) && "Northwind".equals(p.get("brand").getAsString())
                && price(p) >= range[0] && price(p) <= range[1]);
        // The price range must drop at least one Northwind shoe and keep at least one, so ignoring
        // the price part of the filter would fail the test.
        assertTrue(expected.toString(), !expected.isEmpty() && expected.size() < names(p -> inShoes(p) && "Northwind".equals(p.get("brand").getAsString())).size());
        applyFilter();
        // Exact equality of the sets fails on an extra product as well as on a missing one.
        assertTrue(texts().toString(), app.waitFor(a -> expected.equals(shownProducts()), 30000));
    }

    @Test
    public void brandAndPriceFilterASearchResult() throws Exception {
        // sneaker() below picks the products this search is expected to return.
        search("sneaker");
        openFilter();
        float[] range = dragPrice(0.1f, 0.9f);
        // The brand group is found here by its startup text brands_menu, not by the filter with id
        // 300.
        pickBrand(shopText("brands_menu"), "Northwind");
        TreeSet<String> expected = names(p -> sneaker(p) && "Northwind".equals(p.get("brand").getAsString())
                && price(p) >= range[0] && price(p) <= range[1]);
        assertTrue(expected.toString(), !expected.isEmpty() && expected.size() < names(p -> sneaker(p) && "Northwind".equals(p.get("brand").getAsString())).size());
        applyFilter();
        assertTrue(texts().toString(), app.waitFor(a -> expected.equals(shownProducts()), 30000));
    }

    @Test
    public void priceAloneFiltersACategoryList() throws Exception {
        openShoes();
        openFilter();
        float[] range = dragPrice(0.2f, 0.7f);
        TreeSet<String> expected = names(p -> inShoes(p) && price(p) >= range[0] && price(p) <= range[1]);
        // Checks that the range keeps some shoes but not all of them.
        assertTrue(expected.toString(), !expected.isEmpty() && expected.size() < names(FilterJobTest::inShoes).size());
        // The filter screen's count follows the price.
        List<String> shown = AppLauncher.visibleTexts(filterList());
        // With 3 products expected, the screen must show "3 " plus the items_found text; exactly 1
        // uses item_found.
        assertTrue(shown.toString(), shown.contains(expected.size() + " " + shopText(expected.size() == 1 ? "item_found" : "items_found")));
        // The wait below skips this fragment until a new list has replaced it.
        Fragment unfiltered = current();
        applyFilter();
        // The list shown again, scrolled through as a user does, holds the range's products.
        TreeSet<String> listed = new TreeSet<>();
        // Names seen at each scroll position build up in listed; the wait ends when every expected
        // name has been seen or scrollList returns true.
        app.waitFor(a -> {
            if (current() == unfiltered || current().getView() == null) {
                return false;
            }
            listed.addAll(shownProducts());
            return listed.containsAll(expected) || scrollList(current().getView());
        }, 30000);
        // listed must equal expected, so a product outside the filter seen at any scroll position
        // fails the test.
        assertEquals(texts().toString(), expected, listed);
    }

    @Test
    public void aFilterThatMatchesNothingShowsTheEmptyList() throws Exception {
        openShoes();
        openFilter();
        // The brand first: the filter list offers only the brands the price range leaves.
        pickBrand(brandGroup(), "Northwind");
        // A narrow middle band, 35% to 55% of the slider's line.
        float[] range = dragPrice(0.35f, 0.55f);
        // No Northwind shoe may lie in the range, so the empty list is the right outcome.
        assertTrue(names(p -> inShoes(p) && "Northwind".equals(p.get("brand").getAsString())
                && price(p) >= range[0] && price(p) <= range[1]).isEmpty());
        applyFilter();
        // Both the no_products_found text and the absence of any known product name are needed.
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains(shopText("no_products_found")) && shownProducts().isEmpty(), 30000));
    }

    // ---- the steps a user takes ----

    /** Opens the Shoes category from its home tile and waits for its products. */
    private void openShoes() throws InterruptedException {
        // The first RecyclerView under the root is taken as the home list; its position 1 holds
        // the row of category tiles.
        RecyclerView home = (RecyclerView) find(root(), v -> v instanceof RecyclerView);
        home.scrollToPosition(1);
        // scrollToPosition binds the row's view holder only later, hence the wait before reading
        // it.
        app.waitFor(a -> home.findViewHolderForAdapterPosition(1) != null, 5000);
        RecyclerView tiles = (RecyclerView) find(home.findViewHolderForAdapterPosition(1).itemView, v -> v instanceof RecyclerView);
        // Clicks the first clickable view inside the first tile.
        click(find(tiles.getChildAt(0), View::isClickable));
        // Leaving home and showing products together mean the category's list has loaded.
        assertTrue(texts().toString(), app.waitFor(a -> !shownProducts().isEmpty() && !AppStart.showsHome(a), 30000));
    }

    /** Searches the shop for the word from the tab bar's search tab. */
    private void search(String word) throws InterruptedException {
        tab(TabBarItem.TabDestination.SEARCH);
        assertTrue(texts().toString(), app.waitFor(a -> find(root(), v -> v instanceof EditText) != null, 10000));
        EditText input = (EditText) find(root(), v -> v instanceof EditText);
        input.setText(word);
        // Sends the keyboard's search action, as pressing its search key does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(texts().toString(), app.waitFor(a -> !shownProducts().isEmpty() && !AppStart.showsHome(a), 30000));
    }

    /** The sort/filter bar's filter button starts the filter screen; it is shown once its filters are loaded. */
    private void openFilter() throws InterruptedException {
        // The button is found by its trimmed text, which must equal the startup text
        // filters_title.
        click(find(root(), text("filters_title")));
        // peek leaves the request in the shadow's queue; applyFilter takes it later to send the
        // result back.
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(MainActivity.REQUEST_FILTER, started.requestCode);
        // Robolectric records started activities but does not run them, so the test builds
        // FilterActivity from the same intent; setup takes it through create, start and resume.
        filter = Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
        // The filter screen counts as loaded when its list is shown and messageLayout is not
        // visible.
        assertTrue(filterTexts().toString(), app.waitFor(a -> filterList() != null && filter.messageLayout.getVisibility() != View.VISIBLE, 30000));
    }

    /** Drags the price slider's thumbs to these fractions of its line; returns the range it then shows. */
    private float[] dragPrice(float from, float to) throws InterruptedException {
        // The left thumb starts at fraction 0 and the right one at 1; each is moved on a freshly
        // fetched slider, because a drag can cause the list to be rebuilt.
        drag(priceSlider(), 0f, from);
        drag(priceSlider(), 1f, to);
        RangeSeekBar slider = priceSlider();
        return new float[] {slider.getSelectedMinValue(), slider.getSelectedMaxValue()};
    }

    /** The price slider of the filter list shown once the filtering that the last drag started is done. */
    private RangeSeekBar priceSlider() throws InterruptedException {
        // Each call waits again, because the last drag may have started filtering that replaces
        // the list.
        assertTrue(filterTexts().toString(), app.waitFor(a -> filterList() != null && filter.messageLayout.getVisibility() != View.VISIBLE, 30000));
        RangeSeekBar slider = (RangeSeekBar) find(filterList(), v -> v instanceof ApptonizeRangeSeekBar);
        // drag places its events by the slider's width, so a slider that has not been laid out is
        // useless.
        assertTrue("price slider", slider != null && slider.getWidth() > 0);
        return slider;
    }

    private static void drag(View slider, float fromFraction, float toFraction) {
        // Touches are inset by r, a quarter of the height and at least 1 pixel. For a 400×40
        // slider, r = 10 and fraction 0.2 maps to 10 + 0.2 × 380 = 86.
        float r = Math.max(1f, slider.getHeight() / 4f);
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down on the thumb's end, a move to the target, then up at the target, 50 ms apart.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r + fromFraction * (slider.getWidth() - 2 * r), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, r + toFraction * (slider.getWidth() - 2 * r), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, r + toFraction * (slider.getWidth() - 2 * r), y, 0));
    }

    /** Opens the brand filter, picks the brand and applies it; the filter list is shown again with the choice. */
    private void pickBrand(String group, String brand) throws InterruptedException {
        View list = filterList();
        // The group row must match the group name exactly.
        click(find(list, v -> v instanceof TextView && group.equals(((TextView) v).getText().toString())));
        // Brand rows match by prefix, so a row whose text goes on after the brand name still
        // matches.
        assertTrue(filterTexts().toString(), app.waitFor(a -> find(filter.findViewById(R.id.rvFilterGroup), startsWith(brand)) != null, 10000));
        click(find(filter.findViewById(R.id.rvFilterGroup), startsWith(brand)));
        click(filter.findViewById(R.id.btnApplyFilter));
        // A list instance other than the old one shows the list was rebuilt after the choice was
        // applied.
        assertTrue(filterTexts().toString(), app.waitFor(a -> filterList() != null && filterList() != list
                && filter.messageLayout.getVisibility() != View.VISIBLE && find(filterList(), startsWith(brand)) != null, 30000));
    }

    /** Leaves the filter screen with its back button; its result goes to the app as Android hands it on. */
    private void applyFilter() throws InterruptedException {
        // back_button_1 is looked up from the root of the filter list's window.
        click(find(filterList().getRootView(), v -> v.getId() == R.id.back_button_1));
        // The back button must finish the activity; its result is read below.
        assertTrue(filter.isFinishing());
        // getNext takes the request peeked in openFilter, and receiveResult delivers the filter's
        // result code and intent to the main activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    // ---- reading the screen ----

    /** The filter screen's list on top, when it shows one. */
    private View filterList() {
        // Only a FilterListFragment in filter_fragment_layout whose view is shown counts; the
        // brand group screen gives null, which the waits rely on.
        Fragment top = filter.getSupportFragmentManager().findFragmentById(R.id.filter_fragment_layout);
        return top instanceof FilterListFragment && top.getView() != null && top.getView().isShown() ? top.getView() : null;
    }

    private String brandGroup() {
        for (JsonElement f : shop.getAsJsonArray("filters")) {
            // The name of the filter with id 300 is the group title that pickBrand clicks; null if
            // there is no such filter.
            if (f.getAsJsonObject().get("id").getAsLong() == 300) {
                return f.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private static boolean inShoes(JsonObject product) {
        for (JsonElement c : product.getAsJsonArray("productcategories")) {
            // A product counts when any of its categories is 10, 11 or 12.
            if (Set.of(10L, 11L, 12L).contains(c.getAsLong())) {
                return true;
            }
        }
        return false;
    }

    private static boolean sneaker(JsonObject product) {
        // Lower-cased, so the match ignores case; fulltitle and shortdescription are joined by a
        // space.
        return (product.get("fulltitle").getAsString() + " " + product.get("shortdescription").getAsString()).toLowerCase().contains("sneaker");
    }

    private static double price(JsonObject product) {
        for (JsonElement v : product.getAsJsonArray("variants")) {
            // The default variant's price is used; with no default the result is NaN, and because
            // every comparison with NaN is false, such a product falls in no range.
            if (v.getAsJsonObject().get("isdefault").getAsBoolean()) {
                return v.getAsJsonObject().get("price").getAsDouble();
            }
        }
        return Double.NaN;
    }

    private static TreeSet<String> names(Predicate<JsonObject> which) {
        // A TreeSet keeps the names sorted and without duplicates, so two sets compare equal
        // regardless of order.
        TreeSet<String> names = new TreeSet<>();
        for (JsonElement e : shop.getAsJsonArray("products")) {
            if (which.test(e.getAsJsonObject())) {
                names.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        return names;
    }

    /** The stand-in's product names that the app's screen shows. */
    private TreeSet<String> shownProducts() {
        // A name counts only if it equals a visible text exactly; products scrolled out of view
        // are not included.
        TreeSet<String> shown = names(p -> true);
        shown.retainAll(texts());
        return shown;
    }

    private List<String> filterTexts() {
        // Texts of the filter activity's own window, not the main activity's.
        return AppLauncher.visibleTexts(filter.getWindow().getDecorView());
    }

    private static String shopText(String key) {
        // Looks the key up under startup.settings.texts of the shop data.
        return shop.getAsJsonObject("startup").getAsJsonObject("settings").getAsJsonObject("texts").get(key).getAsString();
    }

    private static Predicate<View> text(String key) {
        String text = shopText(key);
        // The view's text is trimmed before the exact comparison.
        return v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text);
    }

    private static Predicate<View> startsWith(String text) {
        // The text is not trimmed, so it must begin with the given string.
        return v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(text);
    }
}
