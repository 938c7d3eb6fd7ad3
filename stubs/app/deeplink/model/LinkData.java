// Stand-in for the link data inside Firebase Dynamic Links' PendingDynamicLinkData, under the name the app uses.
package app.deeplink.model;

public final class LinkData {
    public final String url;

    public LinkData(String url) {
        this.url = url;
    }
}
