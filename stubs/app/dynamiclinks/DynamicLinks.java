// Stand-in for Firebase Dynamic Links' implementation under the name the app uses: its app and its link-service client.
package app.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.firebase.ComponentRegistry;
import app.shortlink.ShortLinkRequest;

public final class DynamicLinks {
    public final ComponentRegistry componentRegistry = ComponentRegistry.getInstance();
    public final Client client = new Client();

    public static void validateParameters(Bundle bundle) {
        FirebaseDynamicLinks.validateParameters(bundle);
    }

    /** The link-service client. */
    public static final class Client {
        /** Request kind 1 shortens the request's long link. */
        public Task<ShortDynamicLink> request(int kind, ShortLinkRequest request) {
            if (kind != 1) {
                throw new IllegalArgumentException("kind " + kind);
            }
            return FirebaseDynamicLinks.getInstance().shorten((Uri) request.bundle.getParcelable("dynamicLink"));
        }
    }
}
