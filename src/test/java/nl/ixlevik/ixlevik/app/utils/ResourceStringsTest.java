package nl.ixlevik.ixlevik.app.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filtercache.AppCache;
import app.filtercache.Preferences;
import app.network.api.ApiService2;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

@RunWith(RobolectricTestRunner.class)
public class ResourceStringsTest {

    @Test
    public void pinnedStringIdResolvesToDefaultOrServerTranslation() {
        Context context = RuntimeEnvironment.getApplication();
        String fallback = context.getString(R.string.account_deletion);
        // This pins the default English text, so the checks below can tell the default from the
        // translation.
        assertEquals("Account deletion", fallback);

        // No translation from the server: the default text is used (as StartupFragment passes it).
        Preferences.putParcelable("STARTUP_SETTINGS", new StartupConfig());
        StartupConfig.Translations texts = AppCache.getStartupSettings().getTexts();
        assertEquals(fallback, ResourceStrings.getTextById(R.string.account_deletion, texts, fallback));
        // Unlike getTextById, getText has no default and gives "" when there is no translation.
        assertEquals("", ResourceStrings.getText(R.string.account_deletion));

        // The server's translation, cached as StartupCallback stores it and read back from the
        // database, replaces the default; its escaped line break is unescaped.
        StartupConfig settings = ApiService2.gson.fromJson(
                "{\"texts\": {\"account_deletion\": \"Konto\\\\nentfernen\", \"add_to_cart\": \"  \"}}",
                StartupConfig.class);
        Preferences.putParcelable("STARTUP_SETTINGS", settings);
        // Dropping the memory copy makes the next read come from the stored parcel.
        Preferences.memoryCache().remove("STARTUP_SETTINGS");
        // The JSON holds a backslash followed by n, which is turned into a real line break.
        assertEquals("Konto\nentfernen", ResourceStrings.getText(R.string.account_deletion));
        texts = AppCache.getStartupSettings().getTexts();
        assertEquals("Konto\nentfernen", ResourceStrings.getTextById(R.string.account_deletion, texts, fallback));
        // A blank translation counts as missing, so the default is given.
        assertEquals("Add to cart", ResourceStrings.getTextById(R.string.add_to_cart, texts, "Add to cart"));

        // Ids kept to the app's own resources skip the translations.
        assertEquals(context.getString(R.string.shop_id_input_submit),
                ResourceStrings.getStringIfKnown(context, R.string.shop_id_input_submit));
    }
}
