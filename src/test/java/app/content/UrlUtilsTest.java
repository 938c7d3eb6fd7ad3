/*
 * Checks the lenient parsers in UrlUtils and ShopifyConfig's domain check: bad or blank input
 * yields null, zero or the given fallback, and no assertion here expects an exception.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.gson.Gson;

import nl.ixlevik.ixlevik.app.model.gson.startup.ShopifyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    /**
     * Builds a ShopifyConfig from JSON with only the shop domain varying, so each assertion tests
     * one domain.
     */
    private static ShopifyConfig shopify(String domain) {
        return new Gson().fromJson("{\"shopify_shopdomain\":\"" + domain + "\",\"shopify_storefrontaccesstoken\":\"token\"}",
                ShopifyConfig.class);
    }

    @Test
    public void shopDomainIsValidOnlyWhenAHostRemains() {
        assertTrue(shopify("https://Shop.myshopify.com/").isValid());
        // The host is lowercased and the scheme and path are dropped.
        assertEquals("shop.myshopify.com", UrlUtils.normalizeDomain("https://Shop.myshopify.com/collections/all"));
        // A scheme with no host, or only spaces, leaves nothing to use, so the config is invalid.
        assertFalse(shopify("https://").isValid());
        assertFalse(shopify("  ").isValid());
    }

    @Test
    public void linksParseWithSchemeAndBlankGivesNull() {
        assertNull(UrlUtils.parseUri(" "));
        assertNull(UrlUtils.normalize(null));
        // A link without a scheme gets https, while one written with http keeps it.
        Uri link = UrlUtils.normalize("www.shop.nl/list?category_id=5");
        assertEquals("https", link.getScheme());
        assertEquals("www.shop.nl", link.getHost());
        assertEquals("5", link.getQueryParameter("category_id"));
        assertEquals("http://shop.nl/a", UrlUtils.normalize("http://shop.nl/a").toString());
    }

    @Test
    public void idsAndQuantitiesFallBackInsteadOfThrowing() {
        assertEquals(Long.valueOf(12), UrlUtils.parseLong(" 12 ", -1L));
        // A whole URL is not a number, so the fallback -1 comes back; with a null fallback, null
        // comes back.
        assertEquals(Long.valueOf(-1), UrlUtils.parseLong("https://shop.nl/c/12", -1L));
        assertNull(UrlUtils.parseLong(null, null));
        assertEquals(Integer.valueOf(3), UrlUtils.parseIntOrNull(" 3"));
        // Surrounding spaces are trimmed, but trailing letters make the parse give null.
        assertNull(UrlUtils.parseIntOrNull("3x"));
    }

    @Test
    public void amountsParseWithDecimalPointAndGarbageIsZero() {
        assertEquals(12.5, UrlUtils.parseAmount("12.50"), 0.0);
        // A comma decimal followed by text is not read and gives 0.0, the same as null.
        assertEquals(0.0, UrlUtils.parseAmount("12,50 EUR"), 0.0);
        assertEquals(0.0, UrlUtils.parseAmount(null), 0.0);
    }

    @Test
    public void versionsCompareByParts() {
        // Parts compare as numbers, not text: 15 is greater than 9, so 9.15 ranks above 9.9.
        assertTrue(UrlUtils.parseVersion("9.15") > UrlUtils.parseVersion("9.9"));
        assertTrue(UrlUtils.parseVersion("10") > UrlUtils.parseVersion("9.15"));
        // A trailing zero part does not change the value, and null ranks below any version.
        assertEquals(UrlUtils.parseVersion("9.15.0"), UrlUtils.parseVersion("9.15"));
        assertTrue(UrlUtils.parseVersion("9.15") > UrlUtils.parseVersion(null));
    }
}
