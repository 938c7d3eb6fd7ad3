package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import backend.ShopBackend;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import org.junit.AfterClass;
import org.junit.Before;

/**
 * What the account and wishlist job tests share: the launch with a customer registered at the
 * stand-in, and what a user does (log in, tap, type, read the screen).
 */
abstract class CustomerJobs {
    // One stand-in for a class: the app keeps its backend URL in static settings, which outlive a test.
    static AppLauncher app;
    Activity activity;
    String email;
    String customerId;

    /** A copy of the stand-in's data with one startup setting changed. */
    static Path dataWith(String setting, String json) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(ShopBackend.DEFAULT_DATA), "UTF-8")).getAsJsonObject();
        data.getAsJsonObject("startup").getAsJsonObject("settings").add(setting, JsonParser.parseString(json));
        Path copy = Files.createTempFile("shop", ".json");
        copy.toFile().deleteOnExit();
        return Files.write(copy, data.toString().getBytes("UTF-8"));
    }

    @AfterClass
    public static void stopBackend() {
        app.stop();
    }

    @Before
    public void start() throws Exception {
        // A new install holds no login; the app keeps the last one in memory beyond a test.
        PreferenceStore.removeKey("customer_id");
        PreferenceStore.removeKey("customer_identifier");
        activity = app.launch();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
        email = "anna" + System.nanoTime() + "@example.org";
        customerId = send("POST", "usermanagement/register", "{\"customer\":{\"firstname\":\"Anna\",\"lastname\":\"de Vries\",\"email\":\""
                + email + "\",\"password\":\"secret1\"}}").get("customerid").getAsString();
    }

    // ---- What a user does ----

    /** Logs in on the Account tab; the account screen follows, with the tab bar still there. */
    void logIn() throws Exception {
        clickTab("Account");
        assertTrue(texts().toString(), app.waitFor(a -> field("E-mail address") != null, 10000));
        assertTrue("tab bar on the login page", activity.findViewById(R.id.bottom_navigation).isShown());
        type("E-mail address", email);
        type("Password", "secret1");
        click(activity.findViewById(R.id.button_submit));
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.startsWith("Anna de Vries")), 10000));
        assertTrue("tab bar after the login page", activity.findViewById(R.id.bottom_navigation).isShown());
    }

    String placeOrder(String line) throws Exception {
        JsonObject po = send("POST", "purchaseorder/create", "{\"customer\":{\"customerid\":\"" + customerId + "\"},\"products\":[" + line + "]}");
        return send("PUT", "purchaseorder/submit", "{\"purchaseorderid\":\"" + po.get("purchaseorderid").getAsString()
                + "\",\"purchaseorderidentifier\":\"" + po.get("purchaseorderidentifier").getAsString() + "\"}").get("ordernumber").getAsString();
    }

    Fragment current() {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    List<String> texts() {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }

    void click(String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text + ": " + texts(), view != null);
        click(view);
    }

    void clickTab(String title) {
        com.google.android.material.navigation.NavigationBarView bar = activity.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < bar.getMenu().size(); i++) {
            if (title.contentEquals(bar.getMenu().getItem(i).getTitle())) {
                bar.findViewById(bar.getMenu().getItem(i).getItemId()).performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    EditText field(String hint) {
        return (EditText) find(activity.getWindow().getDecorView(), hint, EditText.class);
    }

    void type(String hint, String value) {
        EditText field = field(hint);
        assertTrue("no field " + hint + ": " + texts(), field != null);
        field.setText(value);
    }

    static View find(View view, String text) {
        return find(view, text, TextView.class);
    }

    /** The view on show with the text, or the field with the text as its hint or label. */
    static View find(View view, String text, Class<? extends TextView> type) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            TextView textView = (TextView) view;
            if (text.equals(textView.getText().toString().trim()) || (textView instanceof EditText && textView.getHint() != null && text.equals(textView.getHint().toString()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A request to the stand-in's own endpoint, as the shop's back office would make it. */
    JsonObject send(String method, String path, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(app.backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes("UTF-8"));
        assertEquals(path, 200, connection.getResponseCode());
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
    }
}
