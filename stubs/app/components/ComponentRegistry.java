// Stand-in for Firebase's FirebaseApp (its component lookup) under the name the app uses.
package app.components;

import com.google.firebase.FirebaseApp;

public final class ComponentRegistry {
    private final FirebaseApp app;

    private ComponentRegistry(FirebaseApp app) {
        this.app = app;
    }

    public static ComponentRegistry getInstance() {
        return new ComponentRegistry(FirebaseApp.getInstance());
    }

    public Object get(Class<?> type) {
        return app.get(type);
    }
}
