// Stand-in for Firebase's FirebaseApp under its minified name: c() is getInstance, b(Class) is get.
package e3;

import com.google.firebase.FirebaseApp;

public final class h {
    public final FirebaseApp app;

    private h(FirebaseApp app) {
        this.app = app;
    }

    public static h c() {
        return new h(FirebaseApp.getInstance());
    }

    public Object b(Class<?> type) {
        return app.get(type);
    }
}
