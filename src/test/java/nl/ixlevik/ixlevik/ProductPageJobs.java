package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.function.Predicate;

import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/** What the product page tests share: one stand-in per class, the app launched per test, a user's clicks. */
public abstract class ProductPageJobs {
    // One stand-in for the class: the app keeps its backend URL in static settings, which outlive a test.
    static AppLauncher app;
    Activity activity;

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
        PreferenceStore.removeKey("customer_id");
        PreferenceStore.removeKey("customer_identifier");
        activity = app.launch();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
        // The start's last posted work runs before a user's first tap.
        app.waitFor(a -> false, 1000);
    }

    /** The link in the share sheet the app started last. */
    String sharedText() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Logs in on the login screen with an account registered at the stand-in. */
    void logIn() throws Exception {
        String email = "dana" + System.nanoTime() + "@example.org";
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(app.backend.baseUrl() + "usermanagement/register").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(("{\"customer\":{\"firstname\":\"Dana\",\"lastname\":\"Smit\",\"email\":\"" + email + "\",\"password\":\"secret1\"}}").getBytes("UTF-8"));
        assertEquals(200, connection.getResponseCode());
        assertTrue(texts().toString(), app.waitFor(a -> field("E-mail address") != null, 10000));
        field("E-mail address").setText(email);
        field("Password").setText("secret1");
        activity.findViewById(R.id.button_submit).performClick();
    }

    EditText field(String hint) {
        return find(root(), v -> v instanceof EditText && ((EditText) v).getText().length() == 0 && hint.equals(String.valueOf(((EditText) v).getHint())));
    }

    /** The reviews the stand-in holds for a product. */
    JsonArray reviews(long productId) {
        try {
            return JsonParser.parseString(new String(new java.net.URL(app.backend.baseUrl() + "product/reviews?productid=" + productId).openStream().readAllBytes(), "UTF-8")).getAsJsonArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** From the home banner to its product list, then the product's card. */
    void openProduct(String banner, String product) throws Exception {
        click(banner);
        // The card can lie below the fold: the list is scrolled as a user does. The message is
        // read after the wait, so that it shows the screen the wait ended on.
        boolean listed = app.waitFor(a -> find(root(), product) != null || ProductCartJobsTest.scrollList(current().getView()), 20000);
        assertTrue("product list shows " + product + ": " + texts(), listed);
        click(product);
        boolean opened = app.waitFor(a -> texts().contains("\u20ac 29.95"), 20000);
        assertTrue("product page shown: " + texts(), opened);
    }

    Fragment current() {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    View root() {
        return activity.getWindow().getDecorView();
    }

    List<String> texts() {
        return AppLauncher.visibleTexts(root());
    }

    /** Clicks the view that takes the click for the shown text. */
    void click(String text) {
        click(root(), text);
    }

    void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text + ": " + texts(), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Predicate<View> match) {
        if (!view.isShown()) {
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
}
