/*
 * Checks how cart page amounts are read: grouping spaces and surrounding spaces are dropped, a
 * comma is read as the decimal point, and a blank amount reads as 0.
 */
package nl.ixlevik.ixlevik.app.model.gson.startup;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartPageAmountsTest {

    @Test
    public void shopAmountsTakeCommaDecimalsAndSpacesAndBlankIsZero() {
        // Parsing " 1 000,50 " must give 1000.5, and "  " must give 0.0.
        StartupConfig.CartPageSettings cart = new Gson().fromJson(
                "{\"cartpage\":{\"minimumordervalue\":\" 1 000,50 \",\"freeshippingfrom\":\"  \"}}", StartupConfig.class)
                .getCartPage();

        // A delta of 0.0 demands the exact value.
        assertEquals(1000.5, cart.getMinimumOrderValue(), 0.0);
        assertEquals(0.0, cart.getFreeShippingFrom(), 0.0);
    }
}
