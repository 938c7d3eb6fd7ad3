package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;

import org.junit.Before;

/**
 * What the account and wishlist job tests share: the launch with a customer registered at the
 * stand-in, and the customer's login and orders.
 */
abstract class CustomerJobs extends ShopJobs {
    String email;
    String customerId;

    @Before
    @Override
    public void start() throws Exception {
        super.start();
        email = "anna" + System.nanoTime() + "@example.org";
        // The customer's id is kept for placeOrder, which creates orders on the customer's behalf.
        customerId = send("POST", "usermanagement/register", "{\"customer\":{\"firstname\":\"Anna\",\"lastname\":\"de Vries\",\"email\":\""
                + email + "\",\"password\":\"secret1\"}}").get("customerid").getAsString();
    }

    /** Logs in on the Account tab; the account screen follows, with the tab bar still there. */
    void logIn() throws Exception {
        tab(TabBarItem.TabDestination.PROFILE);
        assertTrue(texts().toString(), app.waitFor(a -> field("E-mail address") != null, 10000));
        assertTrue("tab bar on the login page", activity.findViewById(R.id.bottom_navigation).isShown());
        type("E-mail address", email);
        type("Password", "secret1");
        click(activity.findViewById(R.id.button_submit));
        // The account shows the customer's name (the typed e-mail is on the login page too).
        assertTrue(texts().toString(), app.waitFor(a -> texts().stream().anyMatch(t -> t.startsWith("Anna de Vries")), 10000));
        assertTrue("tab bar after the login page", activity.findViewById(R.id.bottom_navigation).isShown());
    }

    /** An order the customer placed earlier, with the one line; its number. */
    String placeOrder(String line) throws Exception {
        // The order is created and then submitted. Submitting needs both the id and the identifier
        // from the create answer.
        JsonObject po = send("POST", "purchaseorder/create", "{\"customer\":{\"customerid\":\"" + customerId + "\"},\"products\":[" + line + "]}");
        return send("PUT", "purchaseorder/submit", "{\"purchaseorderid\":\"" + po.get("purchaseorderid").getAsString()
                + "\",\"purchaseorderidentifier\":\"" + po.get("purchaseorderidentifier").getAsString() + "\"}").get("ordernumber").getAsString();
    }
}
