// Stand-in for Firebase Remote Config's ConfigFetchHandler constants under the name the app uses.
package app.fetch;

public final class FetchHandler {
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
}
