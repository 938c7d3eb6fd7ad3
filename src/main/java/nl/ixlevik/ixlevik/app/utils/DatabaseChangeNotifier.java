package nl.ixlevik.ixlevik.app.utils;

/**
 * Tells the screens built from the app's database that it changed (a product viewed, a cart line
 * or a search history entry written): a screen compares the count it was built at with this one.
 */
public final class DatabaseChangeNotifier {
    /**
     * Volatile so a screen on another thread sees the newest count. Only whether it differs
     * matters, not its value.
     */
    public static volatile int changes;

    public static void notifyChanged() {
        changes++;
    }
}
