package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;

import app.checkout.PaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buy now on the product page (showexpresscheckout): the stand-in's purchase order reaches the payment page. */
@RunWith(RobolectricTestRunner.class)
public class ProductBuyNowJobTest extends ProductPageJobs {

    @Test
    public void buyNowOpensThePaymentPage() throws Exception {
        openProduct("New boots", "White boot Trail");
        // Size first: the purchase order expected below is the one for size 42.
        pickSize("42");
        click("Product express checkout button");
        // The stand-in's purchase order for size 42: the payment page lists its methods.
        assertTrue(texts().toString(), app.waitFor(a -> current() instanceof PaymentFragment && texts().contains("iDEAL"), 20000));
    }
}
