/*
 * Checks PreferenceStore's static login and guest-address helpers. The test checks which keys make
 * a customer count as logged in, and that the customer number is the last pipe-separated part of
 * customer_id. It also checks how the two guest JSON entries become a billing address and then a
 * delivery address. The store instance is cleared before and after each test, so every test starts
 * without any stored keys.
 */
package nl.ixlevik.ixlevik.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.customer.CustomerProfile.CustomerAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    // The store keeps its preferences in a static, which outlives a test's app.
    @Before
    @After
    public void forgetTheStore() {
        // Nulling the instance makes the next call rebuild the store, instead of reusing the
        // preferences of the previous test.
        PreferenceStore.instance = null;
    }

    @Test
    public void loginNeedsBothIdsAndTheNumberIsTheLastPart() {
        // "shop|7|42" gives customer number "42", the part after the last pipe.
        PreferenceStore.putString2("customer_id", "shop|7|42");
        assertEquals("42", PreferenceStore.getCustomerNumber());
        // customer_id alone is not enough; customer_identifier must also be set.
        assertFalse(PreferenceStore.isLoggedIn());

        PreferenceStore.putString2("customer_identifier", "secret");
        assertTrue(PreferenceStore.isLoggedIn());
        PreferenceStore.removeKey("customer_id");
        assertFalse(PreferenceStore.isLoggedIn());
        // After its key is removed, getCustomerId returns null, not an empty string.
        assertNull(PreferenceStore.getCustomerId());
    }

    @Test
    public void guestAddressesAreBillingThenDeliveryWithTheirDefaultFlags() {
        PreferenceStore.putString2("guest_billing_data", "{\"city\":\"Utrecht\"}");
        // The delivery data is unreadable JSON, to check that it does not stop the billing address
        // from loading.
        PreferenceStore.putString2("guest_delivery_data", "{not json");

        AddressList addresses = PreferenceStore.getGuestAddresses();
        CustomerAddress billing = addresses.get(0);
        CustomerAddress delivery = addresses.get(1);
        assertEquals("Utrecht", billing.getParameters().get("city"));
        assertTrue(billing.isDefaultBillingAddress());
        assertFalse(billing.isDefaultDeliveryAddress());
        // Unreadable guest data gives an empty address that still carries its flag.
        assertEquals(1, delivery.getParameters().size());
        assertTrue(delivery.isDefaultDeliveryAddress());
        // getGuestAddressParams returns the billing data, in this case the city Utrecht.
        assertEquals("Utrecht", PreferenceStore.getGuestAddressParams().getParameters().get("city"));
    }
}
