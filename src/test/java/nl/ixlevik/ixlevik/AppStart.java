package nl.ixlevik.ixlevik;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: `mvn -q test -Dtest=AppStart` (its name keeps it out of the test
 * run). Starts the app against the backend stand-in, waits for the home screen, prints the texts
 * it shows and writes a screenshot to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppLauncher app = new AppLauncher();
        // The finally block stops the backend even when launching or waiting throws.
        try {
            System.out.println("Backend stand-in: " + app.backend.baseUrl());
            Activity activity = app.launch();
            // Missing the home screen is not a failure here. The screen's texts and a screenshot
            // are still written out.
            boolean home = app.waitFor(AppStart::showsHome, 30000);
            System.out.println(home ? "The home screen:" : "No home screen within 30 s; the screen shows:");
            for (String text : AppLauncher.visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            File screenshot = new File("target/app-start.png");
            app.screenshot(screenshot);
            System.out.println("Screenshot: " + screenshot.getAbsolutePath());
        } finally {
            app.stop();
        }
    }

    /** The home screen is on show when the activity's container holds it. */
    static boolean showsHome(Activity activity) {
        androidx.fragment.app.Fragment fragment = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
        // Compared by simple name, so no import of the fragment class is needed. A non-null view
        // means the screen was really built.
        return fragment != null && fragment.getClass().getSimpleName().equals("HomeFragment") && fragment.getView() != null;
    }
}
