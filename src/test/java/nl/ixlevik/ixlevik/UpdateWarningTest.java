/*
 * Checks that a blocking update warning cannot be left and sends the user to the store. The test
 * edits the shop data so its general settings carry updatewarning set to block, then launches the
 * app with it. It checks that Back leaves the warning open, and that the negative button opens
 * this package's store page and finishes the activity. The launcher is stopped in finally, so a
 * failed assertion does not leave the app running for later tests.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The blocking update warning (startup setting updatewarning: block) on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateWarningTest {

    @Test
    public void blockingWarningStaysAndUpdateOpensTheStorePage() throws Exception {
        JsonObject shop = ShopJobs.shopData();
        shop.getAsJsonObject("startup").getAsJsonObject("settings").getAsJsonObject("general").addProperty("updatewarning", "block");
        AppLauncher app = new AppLauncher(ShopJobs.copyOf(shop));
        try {
            app.launch();
            // The warning appears only some time after launch, so the test polls for up to 30
            // seconds for an AlertDialog that is showing.
            assertTrue("update warning shown", app.waitFor(a -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 30000));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // A blocking warning must ignore Back, so the dialog has to still be showing
            // afterwards.
            dialog.onBackPressed();
            assertTrue("Back leaves the blocking warning", dialog.isShowing());
            // In this dialog the negative button is the update action.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue("an activity started", app.waitFor(a -> shadowOf(a).peekNextStartedActivity() != null, 5000));
            Intent store = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store link is built from the running package name, so the test derives it the
            // same way.
            assertEquals("market://details?id=" + app.activity.getPackageName(), store.getDataString());
            assertTrue("the app closes", app.activity.isFinishing());
        } finally {
            app.stop();
        }
    }
}
