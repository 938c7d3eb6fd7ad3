package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarView;

import java.util.List;

import app.checkout.CartFragment;
import app.checkout.HomeFragment;
import app.checkout.WishlistFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The texts that name translation keys, shown where a job needs them: the remove-undo snackbars of
 * the cart and the wishlist, and the account-deletion dialog's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StringKeysJobTest {

    private AppLauncher app;

    @Before
    public void start() throws Exception {
        app = new AppLauncher();
        app.launch();
        assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
    }

    @After
    public void stop() {
        app.stop();
    }

    // The jobs run as one test, as in ProductCartJobsTest: after a second launch in this JVM the
    // home screen's links no longer open their pages (the app's static state outlives the test).
    @Test
    public void removeAndUndoInCartAndWishlistThenDeleteTheAccount() throws Exception {
        ProductDatabaseHelper database = new ProductDatabaseHelper(app.activity);
        // A line in the cart and on the wishlist, put there from the product page.
        click("New boots");
        assertTrue(texts().toString(), app.waitFor(a -> scrolledTo("White boot Trail"), 20000));
        click("White boot Trail");
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Size"), 20000));
        click("Size");
        assertTrue("size picker shown", app.waitFor(a -> ShadowDialog.getLatestDialog() != null, 5000));
        AppLauncher.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "42");
        app.waitFor(a -> false, 500);
        app.activity.findViewById(R.id.add_to_button).performClick();
        app.activity.findViewById(R.id.overlay_button).performClick();
        assertEquals(1, database.getShoppingCartQuantity());

        // Cart: remove the line, then undo through the snackbar's action.
        tab(TabBarItem.TabDestination.CART);
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof CartFragment && findView(root(), R.id.btn_remove) != null, 20000));
        findView(root(), R.id.btn_remove).performClick();
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Snackbar item deleted") && texts().contains("Snackbar undo"), 5000));
        assertEquals(0, database.getShoppingCartQuantity());
        click("Snackbar undo");
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("White boot Trail") && !texts().contains("Snackbar undo"), 20000));
        assertEquals(1, database.getShoppingCartQuantity());

        // Wishlist: the same with its own snackbar.
        tab(TabBarItem.TabDestination.WISHLIST);
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof WishlistFragment && findView(root(), R.id.deleteButton) != null, 20000));
        findView(root(), R.id.deleteButton).performClick();
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Snackbar item deleted") && texts().contains("Snackbar undo"), 5000));
        assertEquals(0, database.getWishlistCount());
        click("Snackbar undo");
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("White boot Trail") && !texts().contains("Snackbar undo"), 20000));
        assertEquals(1, database.getWishlistCount());

        // Account: log in (the button reads log_in), then delete the account through the dialog.
        String email = "anna" + System.nanoTime() + "@example.org";
        send("usermanagement/register", "{\"customer\":{\"firstname\":\"Anna\",\"lastname\":\"de Vries\",\"email\":\"" + email + "\",\"password\":\"secret1\"}}");
        tab(TabBarItem.TabDestination.PROFILE);
        assertTrue(texts().toString(), app.waitFor(a -> findHint(root(), "E-mail address") != null, 10000));
        findHint(root(), "E-mail address").setText(email);
        findHint(root(), "Password").setText("secret1");
        assertEquals("Log in", ((TextView) app.activity.findViewById(R.id.button_submit)).getText().toString());
        app.activity.findViewById(R.id.button_submit).performClick();
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.contains(email)), 10000));

        click("Account deletion");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("deletion dialog shown", dialog != null && dialog.isShowing());
        Button keep = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button delete = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Alert dialog no", keep.getText().toString());
        assertEquals(View.VISIBLE, keep.getVisibility());
        assertEquals("Alert dialog yes", delete.getText().toString());
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The app logs out and goes home only on the stand-in's answer to the removal request.
        assertTrue(texts().toString(), app.waitFor(a -> !PreferenceStore.isLoggedIn() && current() instanceof HomeFragment, 10000));
    }

    /** A request to the stand-in's own endpoint, as the shop's back office would make it. */
    private void send(String path, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(app.backend.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes("UTF-8"));
        assertEquals(200, connection.getResponseCode());
    }

    /** The shown field whose hint is the text. */
    private static EditText findHint(View view, String hint) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof EditText && ((EditText) view).getHint() != null && hint.equals(((EditText) view).getHint().toString())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tab(TabBarItem.TabDestination destination) {
        ((NavigationBarView) app.activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(destination.id());
    }

    private Fragment current() {
        return ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View root() {
        return app.activity.getWindow().getDecorView();
    }

    private List<String> texts() {
        return AppLauncher.visibleTexts(root());
    }

    private void click(String text) {
        AppLauncher.clickText(root(), text);
    }


    /** Whether a shown view has the text; when none has, the shown lists move down a step. */
    private boolean scrolledTo(String text) {
        if (AppLauncher.findText(root(), text) != null) {
            return true;
        }
        scrollLists(root());
        return false;
    }

    private static void scrollLists(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            ((RecyclerView) view).scrollBy(0, 100);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The first shown view with the id. */
    private static View findView(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
