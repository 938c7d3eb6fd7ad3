package app.logging;

import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;

/**
 * The small helpers the screens share: error reports to Crashlytics, the list and top-bar setup
 * each screen does in its view creation, string joining, and the build's shop and backend modes.
 */
public abstract class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    /**
     * The backend this build talks to, numbered as ApiConfig numbers them: 1 development,
     * 2 acceptance (staging), 3 production.
     */
    public static final int ENVIRONMENT = 3;

    public static void log(Throwable error) {
        // The error serves as its own source, so the log message is the error's toString.
        log(error, error);
    }

    /**
     * Writes the error to the log under the source's name (the callers pass the error itself) and
     * records it with Crashlytics.
     */
    public static void log(Object source, Throwable error) {
        Log.e(TAG, String.valueOf(source), error);
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    /**
     * Gives the list a LinearLayoutManager in the orientation (RecyclerView.VERTICAL = 1,
     * HORIZONTAL = 0).
     */
    public static void setupList(int orientation, RecyclerView recyclerView) {
        // reverseLayout is false, so items start at the top, or at the start edge in a horizontal
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /**
     * Sets up the host's top bar for a screen: a top-level screen shows the home button only when
     * the menu is reached from the top bar (showMenu); a screen below the top level always shows
     * it, to go back. mode is 1 at every call.
     */
    public static void setupActivity(AppCompatActivity activity, boolean showMenu, boolean topLevel, int mode) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // A top-level screen with showMenu false hides the button, while a screen below the
            // top level shows it whatever showMenu is. Without an action bar nothing happens.
            actionBar.setDisplayHomeAsUpEnabled(showMenu || !topLevel);
        }
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the text "null", and no parts give an empty string.
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * The error for a query builder that was handed variables it does not declare.
     */
    public static IllegalStateException createException(Iterator<?> iterator) {
        // This takes the next element, so the iterator must have one left; otherwise next throws
        // NoSuchElementException.
        return new IllegalStateException("Unexpected variable: " + iterator.next());
    }

    /**
     * This build serves one shop: no shop per country, region or language is picked at startup.
     */
    public static boolean usesCountryShops() {
        return false;
    }

    public static boolean usesRegionShops() {
        return false;
    }

    public static boolean usesLanguageShops() {
        return false;
    }

    /**
     * True when the country picker offers only the home countries (NL and DE).
     */
    public static boolean isCountryListRestricted() {
        return false;
    }

    public static boolean isDevelopment() {
        // ENVIRONMENT is a constant, so exactly one of these three checks is true in a build.
        return ENVIRONMENT == 1;
    }

    public static boolean isStaging() {
        return ENVIRONMENT == 2;
    }

    public static boolean isProduction() {
        return ENVIRONMENT == 3;
    }
}
