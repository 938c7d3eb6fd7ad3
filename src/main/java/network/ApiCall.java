package network;

import Z6.g_2;

/**
 * A backend call as the screens hold it: ApiService's calls (Z6.d_2) under the names the screens
 * use.
 */
public interface ApiCall {
    void cancel();

    void enqueue(g_2 callback);

    void q(g_2 callback);

    boolean isCanceled();

    /**
     * Only forwards, so an implementer overrides isCanceled alone and both spellings agree.
     */
    default boolean isCancelled() {
        return isCanceled();
    }
}
