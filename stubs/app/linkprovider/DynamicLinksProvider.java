// Stand-in for Firebase Dynamic Links' getInstance under the name the app uses.
package app.linkprovider;

import app.dynamiclinks.DynamicLinks;

public final class DynamicLinksProvider {
    private static DynamicLinks instance;

    public static synchronized Object get() {
        if (instance == null) {
            instance = new DynamicLinks();
        }
        return instance;
    }
}
