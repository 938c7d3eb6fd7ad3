/*
 * Walks the logged-in account screens through the running app. Each test logs in, taps a button
 * found by id, waits with app.waitFor for the next screen's field or text, and asserts on the
 * visible texts. The address test chains add, edit and delete on one address, so each step relies
 * on the one before. The loyalty-card test moves Robolectric's main-looper clock on so that the
 * dialog's opening and closing take effect.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account screens as a user works them: profile, addresses, loyalty card, order details. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensJobsTest extends CustomerJobs {

    @Test
    public void profileButtonOpensTheProfileThatSavesTheName() throws Exception {
        logIn();
        click(activity.findViewById(R.id.buttonEditProfile));
        // The profile form opens asynchronously, so the test waits for its field before typing.
        assertTrue(texts().toString(), app.waitFor(a -> field("First name") != null, 10000));
        type("First name", "Anne");
        click(activity.findViewById(R.id.button_submit));
        // The account header shows the new first name before the existing last name, which proves
        // the save.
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
        // The saved address shows as street and number, a line break, then postcode and city.
        // Matching that exact text proves that all four fields were stored.
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains("Kerkstraat 12\n1011 AB Amsterdam"), 10000));
        // Opens the edit form of the one address, whose fields come back filled with the stored
        // values.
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
        // The tip shows again only when no address is left.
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
        // The dialog fragment appears through posted work, so the clock is moved on for it to
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The dialog is looked up under this tag in the current fragment's child manager.
        DialogFragment card = (DialogFragment) current().getChildFragmentManager().findFragmentByTag("LoyaltyCardDialogFragment");
        assertTrue("dialog open", card != null && card.getDialog() != null && card.getDialog().isShowing());
        View root = card.getDialog().getWindow().getDecorView();
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.visibleTexts(root).contains(customerId));
        // The barcode view must be visible and have a drawable set.
        assertTrue("barcode shown", root.findViewById(R.id.barcode).isShown() && ((ImageView) root.findViewById(R.id.barcode)).getDrawable() != null);
        click(root.findViewById(R.id.close));
        // Closing is posted as well, hence the second move of the clock; a dialog that is gone
        // also counts as closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("dialog closed", card.getDialog() == null || !card.getDialog().isShowing());
    }

    @Test
    public void orderDetailsShowTheirLines() throws Exception {
        // One line with a size (variant 100140: size 40), one of the scarf's only variant (one size, quantity 2).
        String withSize = placeOrder("{\"productid\":1001,\"variantid\":\"100140\",\"numberofitems\":1}");
        // Each placeOrder returns the order number that the history lists.
        String oneSize = placeOrder("{\"productid\":1005,\"variantid\":\"1005\",\"numberofitems\":2}");
        logIn();
        click(activity.findViewById(R.id.orderHistoryText));
        String[][] orders = {{withSize, "Black sneaker Classic", "40"}, {oneSize, "Black scarf Classic", "One size"}};
        for (String[] order : orders) {
            // Rows are matched by text ending in the order number, since the number follows a
            // label.
            assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.endsWith(order[0])), 10000));
            click(texts().stream().filter(t -> t.endsWith(order[0])).findFirst().get());
            assertTrue(texts().toString(), app.waitFor(a -> texts().contains(order[1]), 10000));
            List<String> texts = texts();
            // On the details screen the variant text is the next visible text after the product
            // name, so indexOf + 1 reads it: "40" for the sneaker, "One size" for the scarf.
            assertEquals(texts.toString(), order[2], texts.get(texts.indexOf(order[1]) + 1));
            // Back returns to the order list for the next order.
            activity.onBackPressed();
        }
    }
}
