package app.callbacks;

/**
 * Told the result of a lookup that ends later, such as the link an app link or a push message
 * resolves to.
 */
public interface DataListener {
    /**
     * Called once the lookup has ended, with what it produced.
     */
    void onDeepLink(Object result);
}
