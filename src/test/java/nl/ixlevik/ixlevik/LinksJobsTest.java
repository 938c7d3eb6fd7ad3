/*
 * Tests that links from outside the app reach the product page: a browsable shop URL, the short
 * link its share button builds, and the link carried by a push message. Each test resolves its
 * intent through the package manager, builds MainActivity with it, and polls until the product
 * page shows the expected title. Push messages run through the messaging service, and the tap is
 * replayed from the posted notification's saved intent. The launcher is shared by the class and
 * stopped after it, while controller keeps the activity that open built, for later newIntent
 * calls.
 */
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
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.MyFirebaseMessagingService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Links from outside the app: a shop link and a dynamic link tapped elsewhere, a push message's link. */
@RunWith(RobolectricTestRunner.class)
public class LinksJobsTest {
    // One stand-in for the class: the app keeps its backend URL in static settings, which outlive a test.
    static AppLauncher app;
    // shop.json: product 1002's web page and the full title its page shows.
    static String productUrl;
    static final String TITLE = "Fjell White boot Trail";
    /**
     * Set by open; the push tests hand the tap's intent to this running activity rather than
     * building a new one.
     */
    ActivityController<? extends Activity> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        app = new AppLauncher();
        // The product URL is the test backend's base URL followed by p/1002.
        productUrl = app.backend.baseUrl() + "p/1002";
    }

    @AfterClass
    public static void stopBackend() {
        app.stop();
    }

    @Test
    public void shopLinkOpensTheProductAndSoDoesTheDynamicLinkItsShareMakes() throws Exception {
        open(link(productUrl));
        assertTrue(texts(), app.waitFor(LinksJobsTest::showsProduct, 30000));
        // Share: the product's dynamic link on the shop's dynamic-link domain, shortened, handed to a chooser.
        app.activity.findViewById(R.id.imageButtonShare).performClick();
        Intent[] chooser = new Intent[1];
        // The lambda stores the started intent in the one-element array, and the wait ends once
        // the shadow has recorded a started activity.
        assertTrue("share chooser started", app.waitFor(a -> (chooser[0] = shadowOf(a).getNextStartedActivity()) != null, 10000));
        // The chooser carries the share intent as EXTRA_INTENT, and the link is that intent's
        // EXTRA_TEXT.
        String shortLink = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // A link without the product path shows the share used a shortened link, not the product
        // URL itself.
        assertTrue(shortLink, !shortLink.contains("p/1002"));
        // A fresh activity started with the short link must reach the same product.
        open(link(shortLink));
        assertTrue(texts(), app.waitFor(LinksJobsTest::showsProduct, 30000));
    }

    @Test
    public void pushTapOpensTheProduct() throws Exception {
        // The package's launch intent, as a tap on the app icon sends.
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.activity.getPackageName())
                .putExtra("title", "New boots").putExtra("link", productUrl);
        // The service is built and started directly with the message intent; startCommand gets
        // flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's channel id must name a channel that exists in the notification
        // manager.
        assertTrue("posted on a created channel", manager.getNotificationChannel(notification.getChannelId()) != null);
        // The tap: the notification's intent reaches the running activity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's saved intent must target MainActivity.
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The tap is delivered with newIntent to the activity already running.
        controller.newIntent(tap);
        assertTrue(texts(), app.waitFor(LinksJobsTest::showsProduct, 30000));
    }

    @Test
    public void pushTapAfterTwoMessagesOpensTheSecondLink() throws Exception {
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
        // Two messages, first for p/1001 and then for the product of TITLE.
        for (String link : new String[] {app.backend.baseUrl() + "p/1001", productUrl}) {
            Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.activity.getPackageName()).putExtra("title", "Boots").putExtra("link", link);
            Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        }
        NotificationManager manager = (NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tap on the notification shown: the second message's.
        controller.newIntent(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        assertTrue(texts(), app.waitFor(LinksJobsTest::showsProduct, 30000));
    }

    /** A link tapped in a browser or a message. */
    static Intent link(String url) {
        // CATEGORY_BROWSABLE, as a browser adds, so only activities that accept browsable links
        // for this URL match.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /** Starts the activity that the package manager finds for the intent, as Android does. */
    void open(Intent intent) throws ClassNotFoundException {
        // Resolved with flags 0, the way Android picks the activity for the intent.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertTrue("an activity takes " + intent, found != null);
        // The link must lead to MainActivity and no other activity.
        assertEquals(MainActivity.class.getName(), found.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(found.activityInfo.name);
        // setup takes the activity through create, start and resume, with the intent as its launch
        // intent.
        controller = Robolectric.buildActivity(activity, intent).setup();
        // The new activity replaces app.activity, which texts() and the push tests read.
        app.activity = controller.get();
    }

    static String texts() {
        // The visible texts as one string, used as assertion messages.
        return AppLauncher.visibleTexts(app.activity.getWindow().getDecorView()).toString();
    }

    static boolean showsProduct(Activity activity) {
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
        // A fragment in the container whose class name starts with Product but not ProductsList
        // counts as a product page, and TITLE must be visible on it.
        return fragment != null && fragment.getClass().getSimpleName().startsWith("Product") && !fragment.getClass().getSimpleName().startsWith("ProductsList")
                && AppLauncher.visibleTexts(activity.getWindow().getDecorView()).contains(TITLE);
    }
}
