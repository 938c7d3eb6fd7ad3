/*
 * Checks that an Order read with ApiService2's Gson keeps its fields, maps status strings to
 * enums, and picks its delivery cost by the VAT mode in the stored startup settings.
 */
package app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filtercache.Preferences;
import app.network.api.ApiService2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

@RunWith(RobolectricTestRunner.class)
public class OrderJsonTest {

    @Test
    public void orderJsonReadsStatusAddressAndAmountForTheShopsVatMode() {
        // In this VAT mode getDeliveryCostsRespectVat is expected to give the ex-VAT amount, 4.09
        // rather than 4.95.
        Preferences.putParcelable("STARTUP_SETTINGS", ApiService2.gson.fromJson(
                "{\"general\": {\"vat\": \"registered_users_excl_vat\"}}", StartupConfig.class));
        Order order = ApiService2.gson.fromJson("{\"ordernumber\": \"A-17\", \"paymentstatus\": \" PAID \","
                + " \"shippingstatus\": \"lost\", \"deliverycosts\": 4.95, \"deliverycosts_ex\": 4.09,"
                + " \"deliveryaddress\": {\"id\": \"9\", \"isdefaultbilling\": \"true\"}}", Order.class);

        assertEquals("A-17", order.getOrderNumber());
        // The padded " PAID " still maps to PAID, while the unknown "lost" gives null instead of
        // an error.
        assertEquals(Order.PaymentStatus.PAID, order.getPaymentStatusParsed());
        assertNull(order.getShippingStatusParsed());
        assertEquals(4.09, order.getDeliveryCostsRespectVat(), 0.0);

        CustomerProfile.CustomerAddress address = order.getDeliveryAddress();
        assertEquals("9", address.getId());
        // The JSON sets only isdefaultbilling, and the assertions expect it on the delivery flag,
        // with billing false.
        assertTrue(address.isDefaultDeliveryAddress());
        assertFalse(address.isDefaultBillingAddress());
    }
}
