package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.checkout.CartFragment;
import app.checkout.HomeFragment;
import app.checkout.WishlistFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The texts that name translation keys, shown where a job needs them: the remove-undo snackbars of
 * the cart and the wishlist, and the account-deletion dialog's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StringKeysJobTest extends ProductPageJobs {

    // The jobs run as one test, as in ProductCartJobsTest: after a second launch in this JVM the
    // home screen's links no longer open their pages (the app's static state outlives the test).
    @Test
    public void removeAndUndoInCartAndWishlistThenDeleteTheAccount() throws Exception {
        // Made once on the launched activity and used for all three parts.
        ProductDatabaseHelper database = new ProductDatabaseHelper(activity);
        // A line in the cart and on the wishlist, put there from the product page.
        openProduct("New boots", "White boot Trail");
        pickSize("42");
        activity.findViewById(R.id.add_to_button).performClick();
        activity.findViewById(R.id.overlay_button).performClick();
        assertEquals(1, database.getShoppingCartQuantity());

        // Cart: remove the line, then undo through the snackbar's action.
        tab(TabBarItem.TabDestination.CART);
        // Waits for the remove button itself, not just the cart fragment, because the rows appear
        // after the fragment does.
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof CartFragment && find(root(), v -> v.getId() == R.id.btn_remove) != null, 20000));
        find(root(), v -> v.getId() == R.id.btn_remove).performClick();
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Snackbar item deleted") && texts().contains("Snackbar undo"), 5000));
        // The line leaves the database as soon as the snackbar shows. Undo puts it back rather
        // than holding the removal.
        assertEquals(0, database.getShoppingCartQuantity());
        click("Snackbar undo");
        // The snackbar's absence shows that the undo was taken and the snackbar closed.
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("White boot Trail") && !texts().contains("Snackbar undo"), 20000));
        assertEquals(1, database.getShoppingCartQuantity());

        // Wishlist: the same with its own snackbar.
        tab(TabBarItem.TabDestination.WISHLIST);
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof WishlistFragment && find(root(), v -> v.getId() == R.id.deleteButton) != null, 20000));
        find(root(), v -> v.getId() == R.id.deleteButton).performClick();
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Snackbar item deleted") && texts().contains("Snackbar undo"), 5000));
        assertEquals(0, database.getWishlistCount());
        click("Snackbar undo");
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("White boot Trail") && !texts().contains("Snackbar undo"), 20000));
        assertEquals(1, database.getWishlistCount());

        // Account: log in (the button reads log_in), then delete the account through the dialog.
        String email = "anna" + System.nanoTime() + "@example.org";
        // Registered directly at the backend, so the app itself only logs in.
        send("POST", "usermanagement/register", "{\"customer\":{\"firstname\":\"Anna\",\"lastname\":\"de Vries\",\"email\":\"" + email + "\",\"password\":\"secret1\"}}");
        tab(TabBarItem.TabDestination.PROFILE);
        assertTrue(texts().toString(), app.waitFor(a -> field("E-mail address") != null, 10000));
        type("E-mail address", email);
        type("Password", "secret1");
        // The button must show the log_in key's text before it is pressed.
        assertEquals("Log in", ((TextView) activity.findViewById(R.id.button_submit)).getText().toString());
        activity.findViewById(R.id.button_submit).performClick();
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.contains(email)), 10000));

        click("Account deletion");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("deletion dialog shown", dialog != null && dialog.isShowing());
        // BUTTON_POSITIVE carries the "no" text and BUTTON_NEGATIVE the "yes" text. The checks
        // below pin this order.
        Button keep = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button delete = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Alert dialog no", keep.getText().toString());
        assertEquals(View.VISIBLE, keep.getVisibility());
        assertEquals("Alert dialog yes", delete.getText().toString());
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Clicking the negative button is what requests the deletion.
        delete.performClick();
        // The app logs out and goes home only on the stand-in's answer to the removal request.
        assertTrue(texts().toString(), app.waitFor(a -> !PreferenceStore.isLoggedIn() && current() instanceof HomeFragment, 10000));
    }
}
