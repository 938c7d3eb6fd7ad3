// Stand-in for Firebase Dynamic Links' short-link request under the name the app uses.
package app.shortlink;

import android.os.Bundle;

public final class ShortLinkRequest {
    public final Bundle bundle;

    public ShortLinkRequest(Bundle bundle) {
        this.bundle = bundle;
    }
}
