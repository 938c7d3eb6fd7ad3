/*
 * Checks that PriceFormatter takes its currency from the startup settings and its decimal
 * separator from the default locale, with the locale restored before and after each test.
 */
package app.content;

import static org.junit.Assert.assertEquals;

import app.filtercache.Preferences;

import com.google.gson.Gson;

import java.util.Locale;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceFormatterTest {

    /**
     * The default locale is captured when the test object is built, so reset can put it back after
     * a test changes it.
     */
    private final Locale locale = Locale.getDefault();

    // The startup settings live in the cache's statics, which outlive a test's app.
    @Before
    @After
    public void reset() {
        Preferences.instance = null;
        Locale.setDefault(locale);
    }

    @Test
    public void pricesTakeTheShopCurrencyAndTheLocalesDecimals() {
        Locale.setDefault(Locale.US);
        // With no startup settings stored, 12.5 shows two decimals and no currency sign.
        assertEquals("12.50", PriceFormatter.format(12.5));

        Preferences.putParcelable("STARTUP_SETTINGS", new Gson().fromJson(
                "{\"general\":{\"currency\":{\"code\":\"EUR\",\"value\":\"€\"}}}", StartupConfig.class));
        Locale.setDefault(new Locale("nl", "NL"));
        // 1234.567 rounds to 1234,57: the comma comes from the nl-NL locale and the leading sign
        // from the stored currency value.
        assertEquals("€ 1234,57", PriceFormatter.format(1234.567));
    }

    @Test
    public void discountsShowAsRoundedNegativePercentages() {
        // The argument is a fraction: 0.155 is 15.5 percent, shown rounded to 16 with a minus
        // sign.
        assertEquals("-16%", PriceFormatter.formatPercentage(0.155));
    }
}
