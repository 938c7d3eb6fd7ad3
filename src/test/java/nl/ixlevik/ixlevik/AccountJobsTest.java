package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;

import nl.ixlevik.ixlevik.app.utils.MyFirebaseMessagingService;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The account jobs as a user does them: log in, the order list, a content page, a push message. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    // One stand-in for the class: the app keeps its backend URL in static settings, which outlive a test.
    static AppLauncher app;
    Activity activity;
    String email;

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
        // A new install holds no login; the app keeps the last one in memory beyond a test.
        PreferenceStore.removeKey("customer_id");
        PreferenceStore.removeKey("customer_identifier");
        activity = app.launch();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
    }

    @Test
    public void logInShowsTheAccount() throws Exception {
        register();
        logIn();
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.contains("Anna")));
    }

    @Test
    public void orderListShowsTheCustomersOrder() throws Exception {
        String customerId = register().get("customerid").getAsString();
        JsonObject purchaseOrder = send("POST", "purchaseorder/create", "{\"customer\":{\"customerid\":\"" + customerId + "\"},"
                + "\"products\":[{\"productid\":1001,\"variantid\":\"100140\",\"numberofitems\":1}]}");
        String orderNumber = send("PUT", "purchaseorder/submit", "{\"purchaseorderid\":\"" + purchaseOrder.get("purchaseorderid").getAsString()
                + "\",\"purchaseorderidentifier\":\"" + purchaseOrder.get("purchaseorderidentifier").getAsString() + "\"}").get("ordernumber").getAsString();
        logIn();
        click(activity.findViewById(R.id.orderHistoryText));
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.contains(orderNumber)), 10000));
    }

    @Test
    public void aboutUsInTheDrawerShowsThePage() throws Exception {
        // The swipe that opens the drawer; its frames are not drawn here, so it opens at once.
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        activity.findViewById(R.id.drawer_layout).requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts().toString(), app.waitFor(a -> find(a.getWindow().getDecorView(), "About us", TextView.class) != null, 5000));
        click("About us");
        assertTrue(texts().toString(), app.waitFor(a -> webText(a.getWindow().getDecorView()).contains("A small shop for shoes and clothing."), 10000));
        assertTrue(texts().toString(), texts().contains("About us"));
    }

    @Test
    public void pushMessageShowsANotification() {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName())
                .putExtra("title", "Winter sale").putExtra("body", "Boots 25% off this week");
        ResolveInfo service = activity.getPackageManager().resolveService(push, 0);
        assertTrue("a service takes the push", service != null);
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(MyFirebaseMessagingService.class.getName(), service.serviceInfo.name);
        assertEquals(1, notifications.size());
        assertEquals("Winter sale", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Boots 25% off this week", notifications.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /** The page the web view on show was given. */
    static String webText(View view) {
        if (view instanceof WebView && view.isShown()) {
            ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return data == null ? "" : data.data;
        }
        String text = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text += webText(((ViewGroup) view).getChildAt(i));
            }
        }
        return text;
    }

    /** An account the stand-in holds, registered through its own endpoint. */
    JsonObject register() throws Exception {
        email = "anna" + System.nanoTime() + "@example.org";
        return send("POST", "usermanagement/register", "{\"customer\":{\"firstname\":\"Anna\",\"lastname\":\"de Vries\",\"email\":\"" + email + "\",\"password\":\"secret1\"}}");
    }

    /** Logs in on the Account tab; the account screen then shows the e-mail address. */
    void logIn() throws Exception {
        clickTab("Account");
        assertTrue(texts().toString(), app.waitFor(a -> find(a.getWindow().getDecorView(), "E-mail address", EditText.class) != null, 10000));
        type("E-mail address", email);
        type("Password", "secret1");
        click(activity.findViewById(R.id.button_submit));
        // The account shows the customer's name (the typed e-mail is on the login page too).
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.contains("Anna")), 10000));
    }

    // ---- What a user does ----

    List<String> texts() {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Clicks the view that shows the text, or the nearest clickable view around it. */
    void click(String text) {
        View view = find(activity.getWindow().getDecorView(), text, TextView.class);
        assertTrue("no view shows " + text + ": " + texts(), view != null);
        click(view);
    }

    /** Clicks the bottom bar's tab with the title (the bar may show icons only). */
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

    /** Types into the field whose hint is the text. */
    void type(String hint, String value) {
        EditText field = (EditText) find(activity.getWindow().getDecorView(), hint, EditText.class);
        assertTrue("no field " + hint + ": " + texts(), field != null);
        field.setText(value);
    }

    static View find(View view, String text, Class<? extends TextView> type) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            TextView textView = (TextView) view;
            if (text.equals(textView.getText().toString().trim()) || (textView.getText().length() == 0 && textView.getHint() != null && text.equals(textView.getHint().toString()))) {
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
        assertTrue(path + " answers " + connection.getResponseCode(), connection.getResponseCode() == 200);
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
    }
}
