package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.checkout.ProductDetailFragment;
import app.checkout.ProductRatingFragment;
import app.product.BaseProductFragment;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The product page's reviews (addreviews on): the list, the form with a field left empty, the review at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewsJobTest extends ProductPageJobs {

    @Test
    public void reviewsListAndForm() throws Exception {
        openProduct("New boots", "White boot Trail");
        // The reviews row has to be shown before it can take the click below.
        assertTrue(texts().toString(), app.waitFor(a -> a.findViewById(R.id.product_reviews_layout).isShown(), 10000));
        activity.findViewById(R.id.product_reviews_layout).performClick();
        // The list of product 1002's reviews: none yet.
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof ProductDetailFragment && texts().contains("No reviews"), 10000));
        // Writing a review asks a guest to log in first; the form follows.
        activity.findViewById(R.id.button_write_review).performClick();
        logIn();
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof ProductRatingFragment, 10000));
        // Four stars and a text, but no name: the form marks the name and sends nothing.
        ((ApptonizeRatingBar) activity.findViewById(R.id.apptonizeRatingBar)).setRating(4);
        ((EditText) activity.findViewById(R.id.reviewInput)).setText("Warm and dry.");
        activity.findViewById(R.id.buttonSubmit).performClick();
        // A fixed pause with nothing to wait for, because the form sends nothing. Without it, the
        // empty-list check below could pass before a stray request arrived.
        app.waitFor(a -> false, 500);
        assertTrue(((EditText) activity.findViewById(R.id.nameInput)).getError() != null);
        // Product 1002 must still have no reviews. A request sent despite the name error would
        // show up here.
        assertEquals(0, reviews(1002).size());
        ((EditText) activity.findViewById(R.id.nameInput)).setText("Dana");
        activity.findViewById(R.id.buttonSubmit).performClick();
        // Waits rather than asserts, because the review reaches the backend only once the submit's
        // request completes.
        assertTrue(texts().toString(), app.waitFor(a -> reviews(1002).size() == 1, 10000));
        assertEquals("Warm and dry.", reviews(1002).get(0).getAsJsonObject().get("content").getAsString());
        // The reviews list shows it with its date, as ProductReview formats the stand-in's.
        String today = new SimpleDateFormat("dd-MM-yy").format(new Date());
        assertTrue(texts().toString(), app.waitFor(a -> texts().contains(today), 10000));
        // The rating page left with its own entry: the container holds the reviews list alone, and Back leads to the product.
        assertEquals(null, find(activity, ProductRatingFragment.class));
        activity.onBackPressed();
        // All three must hold: the product page is current, no rating fragment is added at any
        // depth, and the form's submit button is gone from the view tree.
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof BaseProductFragment && find(activity, ProductRatingFragment.class) == null
                && activity.findViewById(R.id.buttonSubmit) == null, 10000));
    }
}
