/*
 * Launches the full app against the backend and checks that the home screen shows the first home1
 * content block. The expected texts are read from the backend's own data file, so the test follows
 * the data instead of fixed strings.
 */
package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

/** The start as the README's command does it: the home screen shows the stand-in's content blocks. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void homeScreenShowsTheBackendsBanner() throws Exception {
        // This is the first block of startup.contentblocks.home1 in the data file, and both its
        // text1 and text2 must appear on screen.
        JsonObject banner = JsonParser.parseString(new String(Files.readAllBytes(ShopBackend.DEFAULT_DATA), "UTF-8")).getAsJsonObject()
                .getAsJsonObject("startup").getAsJsonObject("contentblocks").getAsJsonArray("home1").get(0).getAsJsonObject();
        AppLauncher app = new AppLauncher();
        try {
            Activity activity = app.launch();
            assertTrue("home screen shown", app.waitFor(AppStart::showsHome, 30000));
            List<String> texts = AppLauncher.visibleTexts(activity.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains(banner.get("text1").getAsString()));
            assertTrue(texts.toString(), texts.contains(banner.get("text2").getAsString()));
        } finally {
            app.stop();
        }
    }
}
