package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import backend.ShopBackend;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * What the job tests share: one stand-in for a class, the app started for each test as on a new
 * install, and what a user does (tap, type, read the screen). A class that hides startBackend
 * starts the stand-in on other data.
 */
abstract class ShopJobs {
    // One stand-in for a class: the app keeps its backend URL in static settings, which outlive a test.
    static AppLauncher app;
    /**
     * Set anew by start() for each test.
     */
    Activity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        app = new AppLauncher();
    }

    @AfterClass
    public static void stopBackend() {
        // Stops whichever backend the class started, including one started by a subclass's
        // startBackend.
        app.stop();
    }

    @Before
    public void start() throws Exception {
        // A new install holds no login; the app keeps the last one in memory beyond a test.
        PreferenceStore.removeKey("customer_id");
        // Both keys are cleared before the launch, so the first screen is the one a guest sees.
        PreferenceStore.removeKey("customer_identifier");
        activity = app.launch();
        // The first start gets a long limit of 30 seconds.
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
    }

    // ---- The stand-in ----

    /** The stand-in's default data. */
    static JsonObject shopData() throws Exception {
        // Parsed anew on each call, so a caller may change the returned object without affecting
        // other callers.
        return JsonParser.parseString(new String(Files.readAllBytes(ShopBackend.DEFAULT_DATA), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The data in a file for the stand-in to start on. */
    static Path copyOf(JsonObject data) throws Exception {
        Path copy = Files.createTempFile("shop", ".json");
        // The file is removed only when the JVM exits, so the copies from every class stay until
        // then.
        copy.toFile().deleteOnExit();
        return Files.write(copy, data.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A copy of the stand-in's data with one startup setting changed. */
    static Path dataWith(String setting, String json) throws Exception {
        JsonObject data = shopData();
        // add replaces a setting of the same name. "startup" and its "settings" must exist in the
        // default data, or this fails with a null.
        data.getAsJsonObject("startup").getAsJsonObject("settings").add(setting, JsonParser.parseString(json));
        return copyOf(data);
    }

    /** A request to the stand-in's own endpoint, as the shop's back office would make it. */
    JsonObject send(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(app.backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // The body is always written, so every call sends the JSON whatever the method.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Any status but 200 fails the test, with the path as the message, before the body is
        // read.
        assertEquals(path, 200, connection.getResponseCode());
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The stand-in's state, by field name. */
    @SuppressWarnings("unchecked")
    static <T> T state(String name) {
        try {
            // getDeclaredField sees only fields declared on the backend's own class, not inherited
            // ones. A wrong name fails the test as an AssertionError.
            Field field = app.backend.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The unchecked cast is settled by the caller's target type. A wrong type fails there
            // with a ClassCastException.
            return (T) field.get(app.backend);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- Reading the screen ----

    Fragment current() {
        // Null while nothing sits in R.id.container.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    View root() {
        return activity.getWindow().getDecorView();
    }

    List<String> texts() {
        return AppLauncher.visibleTexts(root());
    }

    /** Waits for the step's screen; frames are drawn only as the clock moves on, so it moves on. */
    void step(String what, Predicate<Activity> condition) throws InterruptedException {
        boolean ok = app.waitFor(a -> {
            // Each poll moves the main looper's clock on by 20 ms, so posted frames and delayed
            // messages run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.test(a);
        }, 15000);
        assertTrue(what + "; the screen shows " + texts(), ok);
    }

    /** The first shown view under the root that shows the text. */
    static View find(View view, String text) {
        // Compares the whole trimmed text, with case. A view whose text only contains it does not
        // match.
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    /** The first shown view, in layout order, that the condition picks. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Predicate<View> match) {
        // A hidden view cuts off its whole subtree, as its children are not shown either.
        if (view == null || !view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Unlike find, this takes hidden views too, and goes on into a group that itself matches.
     */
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
            // Only a fragment that has a view counts. One without a view is passed over, but its
            // children are still searched.
            if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null) {
                return type.cast(fragment);
            }
            // Depth first: a match in an earlier fragment's child manager wins over a later
            // top-level fragment.
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The shown field whose hint is the text. */
    EditText field(String hint) {
        return find(root(), v -> v instanceof EditText && ((EditText) v).getHint() != null && hint.equals(((EditText) v).getHint().toString()));
    }

    // ---- What a user does ----

    /** Clicks the view that takes the click for the shown text. */
    void click(String text) {
        click(root(), text);
    }

    static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text + ": " + AppLauncher.visibleTexts(root.getRootView()), view != null);
        click(view);
    }

    /** Clicks the view or the nearest clickable view around it, as a tap on it does. */
    static void click(View view) {
        assertTrue("view to click", view != null);
        // Climbs to the nearest clickable ancestor. With none, it stops at the root, and
        // performClick must still return true.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // performClick returns false when no listener took the click, so a view without a handler
        // fails here.
        assertTrue(view.performClick());
    }

    /** Taps the tab bar's tab (an icon; the label shows on the selected tab only). */
    void tab(TabBarItem.TabDestination destination) {
        // Looked up under the bottom navigation, so a view elsewhere with the same id is not
        // picked.
        click(activity.findViewById(R.id.bottom_navigation).findViewById(destination.id()));
    }

    void type(String hint, String value) {
        EditText field = field(hint);
        assertTrue("no field " + hint + ": " + texts(), field != null);
        field.setText(value);
    }

    /** Scrolls the screen's product list on by a third (its rows grow as their images load); false, so a wait goes on. */
    static boolean scrollList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null && ((RecyclerView) view).getLayoutManager().canScrollVertically()) {
            // Moves by a third of the list's height: a list 900 pixels high moves 300 pixels per
            // call.
            view.scrollBy(0, view.getHeight() / 3);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollList(((ViewGroup) view).getChildAt(i));
            }
        }
        // Always false, so inside a wait it scrolls once on every poll until the wait's other
        // condition holds or time runs out.
        return false;
    }
}
