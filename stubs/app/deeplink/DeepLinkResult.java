// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData under the name the app uses: the link an app link resolved to.
package app.deeplink;

import app.deeplink.model.LinkData;

public final class DeepLinkResult {
    public final LinkData data;

    public DeepLinkResult(String url) {
        this.data = new LinkData(url);
    }
}
