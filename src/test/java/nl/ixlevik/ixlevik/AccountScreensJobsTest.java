package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;

import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account screens as a user works them: profile, addresses, loyalty card, order details. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensJobsTest {
    // One stand-in for the class: the app keeps its backend URL in static settings, which outlive a test.
    static AppLauncher app;
    Activity activity;
    String email;
    String customerId;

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
        email = "anna" + System.nanoTime() + "@example.org";
        customerId = send("POST", "usermanagement/register", "{\"customer\":{\"firstname\":\"Anna\",\"lastname\":\"de Vries\",\"email\":\""
                + email + "\",\"password\":\"secret1\"}}").get("customerid").getAsString();
    }

    @Test
    public void profileButtonOpensTheProfileThatSavesTheName() throws Exception {
        logIn();
        click(activity.findViewById(R.id.buttonEditProfile));
        assertTrue(texts().toString(), app.waitFor(a -> field("First name") != null, 10000));
        type("First name", "Anne");
        click(activity.findViewById(R.id.button_submit));
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.startsWith("Anne de Vries")), 10000));
    }

    @Test
    public void addressIsAddedEditedAndDeleted() throws Exception {
        logIn();
        // With no address yet, the account offers to add one.
        click(activity.findViewById(R.id.accountContentTip));
        assertTrue(texts().toString(), app.waitFor(a -> field("Street") != null, 10000));
        type("Street", "Kerkstraat");
        type("House number", "12");
        type("Postcode", "1011 AB");
        type("City", "Amsterdam");
        click(activity.findViewById(R.id.button));
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Kerkstraat 12\n1011 AB Amsterdam"), 10000));
        click(activity.findViewById(R.id.action_text_1));
        assertTrue(texts().toString(), app.waitFor(a -> field("Street") != null, 10000));
        assertEquals("Kerkstraat", field("Street").getText().toString());
        type("Street", "Dorpsstraat");
        click(activity.findViewById(R.id.submit_button));
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Dorpsstraat 12\n1011 AB Amsterdam"), 10000));
        click(activity.findViewById(R.id.action_text_1));
        assertTrue(texts().toString(), app.waitFor(a -> field("Street") != null, 10000));
        click(activity.findViewById(R.id.remove_button));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(texts().toString(), app.waitFor(a -> a.findViewById(R.id.accountContentTip) != null && a.findViewById(R.id.accountContentTip).isShown(), 10000));
        assertTrue(texts().toString(), texts().stream().noneMatch(t -> t.contains("Dorpsstraat")));
    }

    @Test
    public void loyaltyCardShowsItsBarcodeUntilClosed() throws Exception {
        logIn();
        // The card: the customer's number, the points and their worth, from the stand-in's templates.
        assertTrue(texts().toString(), texts().containsAll(List.of(customerId, "0 points")));
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.startsWith("Worth €") && t.endsWith("0.00 in discount")));
        click(activity.findViewById(R.id.loyaltyCard));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        DialogFragment card = (DialogFragment) accountFragment().getChildFragmentManager().findFragmentByTag("LoyaltyCardDialogFragment");
        assertTrue("dialog open", card != null && card.getDialog() != null && card.getDialog().isShowing());
        View root = card.getDialog().getWindow().getDecorView();
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.visibleTexts(root).contains(customerId));
        assertTrue("barcode shown", root.findViewById(R.id.barcode).isShown());
        click(root.findViewById(R.id.close));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("dialog closed", card.getDialog() == null || !card.getDialog().isShowing());
    }

    @Test
    public void orderDetailsShowTheirLines() throws Exception {
        // One line with a size (variant 100140: size 40), one without (the scarf's only variant).
        String withSize = placeOrder("{\"productid\":1001,\"variantid\":\"100140\",\"numberofitems\":1}");
        String withoutSize = placeOrder("{\"productid\":1005,\"variantid\":\"1005\",\"numberofitems\":2}");
        logIn();
        click(activity.findViewById(R.id.orderHistoryText));
        String[][] orders = {{withSize, "Black sneaker Classic", "40"}, {withoutSize, "Black scarf Classic", "2"}};
        for (String[] order : orders) {
            assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Order number: " + order[0]), 10000));
            click("Order number: " + order[0]);
            assertTrue(texts().toString(), app.waitFor(a -> texts().contains(order[1]), 10000));
            List<String> texts = texts();
            assertEquals(texts.toString(), order[2], texts.get(texts.indexOf(order[1]) + 1));
            activity.onBackPressed();
        }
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

    Fragment accountFragment() {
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
