/*
 * Exercises the API client against a local mock server. Each test points the backend URL system
 * property at the server, sends a request through the client's asynchronous call, and then checks
 * both the recorded HTTP request and the parsed reply. The shop id stored before each test carries
 * a prefix that the config strips, so the signature check uses the bare id. The last test drives
 * the shop-id parsing directly and sets or clears the URL property itself.
 */
package app.network.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.content.ErrorParser;
import app.content.PriceFormatter;
import app.customer.OrderMessage;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Z6.Q_2;
import Z6.d_2;
import Z6.g_2;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started and shut
     * down around it.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startBackend() throws Exception {
        server.start();
        // Set before any client is created, so the calls below go to the mock server.
        System.setProperty("shop.backend.url", server.url("/").toString());
        PreferenceStore.putString2("selected_country_shop_id", "acc-12-34");
    }

    @After
    public void stopBackend() throws Exception {
        System.clearProperty("shop.backend.url");
        server.shutdown();
    }

    // Runs the call and returns the reply its callback receives on the main thread.
    private static Q_2 send(d_2<?> call) throws InterruptedException {
        // A one-element array lets the anonymous callback write the reply out of its method.
        Q_2[] reply = new Q_2[1];
        call.q(new g_2() {
            @Override
            public void g(d_2 c, Q_2 response) {
                reply[0] = response;
            }

            @Override
            public void p(d_2 c, Throwable t) {
                // A failure in p fails the test at once instead of leaving the reply empty until
                // the timeout.
                throw new AssertionError(t);
            }
        });
        // Robolectric runs main-looper work only when the looper is idled. The loop idles it every
        // 10 ms until a reply arrives or 5 s pass, and on timeout the method returns null.
        for (long end = System.currentTimeMillis() + 5000; reply[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply[0];
    }

    @Test
    public void requestIsSignedAndReplyParsed() throws Exception {
        PreferenceStore.putString2("customer_id", "c-7");
        server.enqueue(new MockResponse().setBody("{\"message\":\"Mail sent\"}"));
        String body = "{\"email\":\"a@b.nl\"}";

        Q_2 reply = send(ApiService2.create(0, false).resetPassword(e2.h.a(body, d3.a_2.b("application/json; charset=utf-8"))));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/1.8/usermanagement/resetpassword", request.getPath());
        // The expected signature input is the method, the full request URL, the shop id without
        // its "acc-" prefix ("12-34") and the raw body, hashed with SHA-256.
        String signed = "POST" + server.url("/api/1.8/usermanagement/resetpassword") + "12-34" + body;
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signed.getBytes(StandardCharsets.UTF_8));
        // BigInteger drops leading zero bytes, so %064x pads the hex back to the full 64
        // characters of a 32-byte digest.
        assertEquals(String.format("%064x", new BigInteger(1, digest)), request.getHeader("Apptonize-api-hash"));
        assertEquals("c-7", request.getHeader("Apptonize-customerid"));
        assertEquals(PriceFormatter.getLocale().getLanguage(), request.getHeader("Apptonize-language"));
        // A client built with false as the second argument sends no Cache-Control header.
        assertNull(request.getHeader("Cache-Control"));
        assertTrue(reply.a.e());
        assertEquals("Mail sent", ((OrderMessage) reply.b).getMessage());
    }

    @Test
    public void failedReplyGivesServerMessagesOrFallback() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"errormessage\":[\"Unknown e-mail\"]}"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));

        // The first call takes the queued 400 reply with an errormessage array. Its client is
        // built with true, which the assertion below ties to a no-cache header.
        Q_2 known = send(ApiService2.create(0, true).resetPassword(e2.h.a("{}", d3.a_2.b("application/json"))));
        Q_2 unknown = send(ApiService2.create(0, false).resetPassword(e2.h.a("{}", d3.a_2.b("application/json"))));

        // takeRequest returns requests in arrival order, so this is the first call, the one made
        // with true.
        assertEquals("no-cache", server.takeRequest().getHeader("Cache-Control"));
        assertArrayEquals(new String[]{"Unknown e-mail"}, ErrorParser.parse(known, "fallback").getErrorMessage());
        // The 500 reply's body is not JSON, so the parser returns the fallback text given to it.
        assertArrayEquals(new String[]{"fallback"}, ErrorParser.parse(unknown, "fallback").getErrorMessage());
    }

    @Test
    public void shopIdPrefixPicksBackendAndIsStripped() {
        System.clearProperty("shop.backend.url");
        ApiConfig.sessionTokens[0] = "token";
        // The part before " - " selects the backend and is dropped from the id. Applying a shop id
        // also clears the session token to "".
        ApiConfig.applyShopId("mkdev - 12-34");
        assertEquals("https://mkdev.shop-backend.example/", ApiConfig.baseUrls[0]);
        assertEquals("12-34", ApiConfig.shopIds[0]);
        assertEquals("", ApiConfig.sessionTokens[0]);
        // The prefix is matched without regard to case: "ACC-5" selects the accept backend and
        // leaves the id "5".
        ApiConfig.applyShopId("ACC-5");
        assertEquals("https://accept.shop-backend.example/api/1.8/", ApiConfig.apiUrls[0]);
        assertEquals("5", ApiConfig.shopIds[0]);
        // An unrecognised prefix selects the production backend and keeps the id whole.
        ApiConfig.applyShopId("shop-5");
        assertEquals("https://api.shop-backend.example/", ApiConfig.baseUrls[0]);
        assertEquals("shop-5", ApiConfig.shopIds[0]);

        // With the URL property set again, it takes over the API URL from the prefix's backend.
        System.setProperty("shop.backend.url", server.url("/").toString());
        ApiConfig.applyShopId("acc-5");
        assertEquals(server.url("/api/1.8/").toString(), ApiConfig.apiUrls[0]);
    }
}
