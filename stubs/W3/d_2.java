// Stand-in for Firebase Remote Config's ConfigCacheClient under its minified name: the container held, if any.
package W3;

public class d_2 {
    private volatile e_2 container;

    public void put(e_2 container) {
        this.container = container;
    }

    /** The cached container, or null. */
    public e_2 c() {
        return container;
    }
}
