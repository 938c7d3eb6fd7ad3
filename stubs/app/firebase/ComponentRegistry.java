// Stand-in for Firebase's FirebaseApp under the name the Dynamic Links code uses: options, context and the initialized check.
package app.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public final class ComponentRegistry {
    public final FirebaseApp app;
    public final FirebaseOptions options;
    public final Context context;

    private ComponentRegistry(FirebaseApp app) {
        this.app = app;
        this.options = app.options;
        this.context = app.context;
    }

    public static ComponentRegistry getInstance() {
        // This builds a new wrapper on every call, while FirebaseApp.getInstance returns the same
        // app.
        return new ComponentRegistry(FirebaseApp.getInstance());
    }

    public void ensureInitialized() {
        app.ensureInitialized();
    }
}
