/*
 * Reads a small startup JSON through the app's Gson into StartupConfig2 and checks its settings,
 * menu, texts and featured promotions. The first test checks that padded enum strings still map to
 * their constants and that a missing countries array reads as an empty list. The second test uses
 * reflection to fill every instance String field of Translations, sends the object through a
 * Parcel, and checks that each field comes back and that every byte written is read.
 */
package nl.ixlevik.ixlevik.app.model.gson.startup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Promotion;
import app.network.api.ApiService2;

@RunWith(RobolectricTestRunner.class)
public class StartupConfigJsonTest {

    /**
     * The vat and position values carry extra spaces on purpose, to show they are trimmed before
     * the enum lookup.
     */
    private static final String STARTUP_JSON = "{"
            + "\"settings\": {\"general\": {\"websiteurl\": \"https://shop.test\", \"vat\": \" EXCL_VAT \"},"
            + " \"texts\": {\"account_deletion\": \"Konto entfernen\"}},"
            + "\"menu\": [{\"name\": \"Women\", \"type\": 1,"
            + " \"submenu\": [{\"name\": \"Shoes\", \"type\": 1, \"url\": \"https://shop.test/shoes\"}]}],"
            + "\"featuredproducts\": [{\"id\": 3, \"position\": \" BelowHome3 \","
            + " \"productselection\": \"productcategories\", \"productcategories\": [4, 5]}]}";

    @Test
    public void startupJsonReadsIntoSectionsMenuTextsAndPromotions() {
        // ApiService2.gson is used instead of a plain Gson because Promotion's keys are read
        // through the app's naming strategy.
        StartupConfig2 startup = ApiService2.gson.fromJson(STARTUP_JSON, StartupConfig2.class);

        StartupConfig settings = startup.getSettings();
        assertEquals("https://shop.test", settings.getGeneral().getWebsiteUrl());
        // " EXCL_VAT " maps to VatMode.EXCL_VAT despite its spaces.
        assertEquals(StartupConfig.AppSettings.VatMode.EXCL_VAT, settings.getGeneral().getVat());
        assertEquals("Konto entfernen", settings.getTexts().getAccountDeletion());
        assertEquals("https://shop.test/shoes", startup.getMenu().get(0).getSubMenus().get(0).getUrl());
        // The JSON has no countries key, yet the list returned is empty rather than null.
        assertTrue(startup.getCountries().isEmpty());

        // Promotion names its keys with @json.JsonKey, read through the app's naming strategy.
        Promotion promotion = startup.getFeaturedProducts().get(0);
        assertEquals(Promotion.ProductSelection.PRODUCT_CATEGORIES, promotion.getProductSelection());
        assertArrayEquals(new long[] {4, 5}, promotion.getProductCategories());
        // " BelowHome3 " maps to BELOW_HOME3.
        assertEquals(Promotion.BannerPosition.BELOW_HOME3, promotion.getPosition());
    }

    @Test
    public void everyTranslationSurvivesParcel() throws Exception {
        StartupConfig.Translations texts = new StartupConfig.Translations();
        int count = 0;
        for (Field field : StartupConfig.Translations.class.getDeclaredFields()) {
            // Static fields are skipped, so constants are neither written nor compared.
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                // Each field gets a value made from its own name, so a field read into the wrong
                // slot is caught by name.
                field.set(texts, "text of " + field.getName());
                count++;
            }
        }
        Parcel parcel = Parcel.obtain();
        texts.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StartupConfig.Translations copy = StartupConfig.Translations.CREATOR.createFromParcel(parcel);
        // The reader must consume exactly the bytes the writer wrote; a field that is written but
        // not read, or read twice, shifts the position and fails here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();

        // This guards against the reflection loop finding no fields, which would let the
        // comparison loop pass with nothing checked.
        assertTrue(count > 380);
        for (Field field : StartupConfig.Translations.class.getDeclaredFields()) {
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                assertEquals(field.getName(), "text of " + field.getName(), field.get(copy));
            }
        }
    }
}
