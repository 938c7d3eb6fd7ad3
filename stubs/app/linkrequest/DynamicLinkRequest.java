// Stand-in for Firebase Dynamic Links' DynamicLink under the name the app uses: the long link of its parameters.
package app.linkrequest;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class DynamicLinkRequest {
    public final Bundle bundle;

    public DynamicLinkRequest(Bundle bundle) {
        this.bundle = bundle;
    }

    public Uri toUri() {
        return FirebaseDynamicLinks.longLink(bundle);
    }
}
