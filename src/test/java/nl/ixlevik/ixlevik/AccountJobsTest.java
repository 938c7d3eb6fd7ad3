/*
 * Drives the account tasks through the running app the way a user would. Tests tap tabs and views,
 * type into form fields found by their hints, and wait with app.waitFor for the screen to change
 * before asserting on the visible texts. Helpers such as tab, click, find, logIn and state are
 * inherited from CustomerJobs, and state("emails") gives the backend's accounts by address. The
 * push test resolves and starts the messaging service directly, then reads the posted notification
 * through Robolectric's notification manager shadow.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.checkout.CheckoutStepFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The account jobs as a user does them: register, log in, the order list, a content page, a push message. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends CustomerJobs {

    @Test
    public void aNewCustomerRegisters() throws Exception {
        tab(TabBarItem.TabDestination.PROFILE);
        // The form fragment appears asynchronously after the tab switch, so the test waits up to
        // 10 s, and the failure message lists the texts then on screen.
        assertTrue(texts().toString(), app.waitFor(a -> find(a, CheckoutStepFragment.class) != null, 10000));
        click(activity.findViewById(R.id.tabLayout), "Register");
        View form = find(activity, CheckoutStepFragment.class).getView();
        // nanoTime makes the address new on each run, so registration never meets an existing
        // account.
        String newEmail = "ans" + System.nanoTime() + "@example.org";
        input(form, "First name").setText("Ans");
        input(form, "E-mail address").setText(newEmail);
        input(form, "Password").setText("secret2");
        click(form.findViewById(R.id.submit));
        // The last name is still empty, so submit must set an error on that field.
        assertTrue("empty last name refused", input(form, "Last name").getError() != null);
        Map<String, String> emails = state("emails");
        // The refused submit must not have added the new address to the backend's accounts.
        assertTrue("no account made", !emails.containsKey(newEmail));
        input(form, "Last name").setText("Bakker");
        click(form.findViewById(R.id.submit));
        // After registration the account screen shows the full name first, which is how the wait
        // detects success.
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.startsWith("Ans Bakker")), 10000));
    }

    @Test
    public void logInShowsTheAccount() throws Exception {
        logIn();
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.contains("Anna")));
        assertTrue(texts().toString(), texts().contains("Add address"));
    }

    @Test
    public void orderListShowsTheCustomersOrder() throws Exception {
        // The order is placed before logging in, so the history already holds it when opened.
        String orderNumber = placeOrder("{\"productid\":1001,\"variantid\":\"100140\",\"numberofitems\":1}");
        logIn();
        click(activity.findViewById(R.id.orderHistoryText));
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.contains(orderNumber)), 10000));
    }

    @Test
    public void aboutUsInTheDrawerShowsThePage() throws Exception {
        // The swipe that opens the drawer; its frames are not drawn here, so it opens at once.
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        // Forces a layout pass so the drawer opened without animation gets laid out, and the idle
        // below lets the posted work run.
        activity.findViewById(R.id.drawer_layout).requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts().toString(), app.waitFor(a -> find(root(), "About us") != null, 5000));
        click("About us");
        assertTrue(texts().toString(), app.waitFor(a -> webText(root()).contains("A small shop for shoes and clothing."), 10000));
        assertTrue(texts().toString(), texts().contains("About us"));
    }

    @Test
    public void pushMessageShowsANotification() {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName())
                .putExtra("title", "Winter sale").putExtra("body", "Boots 25% off this week");
        // Resolving through the package manager checks that the manifest routes the messaging
        // action to a service, and the assert below checks which service.
        ResolveInfo service = activity.getPackageManager().resolveService(push, 0);
        assertTrue("a service takes the push", service != null);
        // Starting the service with the intent hands it the title and body extras.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(MyFirebaseMessagingService.class.getName(), service.serviceInfo.name);
        // Exactly one notification means the push was shown once.
        assertEquals(1, notifications.size());
        assertEquals("Winter sale", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Boots 25% off this week", notifications.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /** The form's field with the hint. */
    static EditText input(View form, String hint) {
        // String.valueOf turns a missing hint into the text "null", so a field with no hint never
        // matches a real label.
        return find(form, v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())));
    }

    /** The page the web view on show was given. */
    static String webText(View view) {
        // Only a shown WebView counts, so hidden pages add nothing. A shown WebView that never got
        // loadDataWithBaseURL yields "".
        if (view instanceof WebView && view.isShown()) {
            ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return data == null ? "" : data.data;
        }
        String text = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Joins the pages of all shown web views below a group in child order. A leaf that
                // is not a WebView adds "".
                text += webText(((ViewGroup) view).getChildAt(i));
            }
        }
        return text;
    }
}
