// Stand-in for Firebase's FirebaseApp: the default app of the process, its options and its components (one instance per component class).
package com.google.firebase;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Context context;
    public final FirebaseOptions options;
    private final Map<Class<?>, Object> components = new HashMap<>();

    protected FirebaseApp(Context context) {
        this.context = context;
        this.options = FirebaseOptions.fromResource(context);
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Firebase returns null when the resources hold no options; this always makes the app,
        // with null option fields then.
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }

    /** The default app; made from the running application on first use, as Firebase's init provider does at start. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            Application application = currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            initializeApp(application);
        }
        return defaultApp;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public void ensureInitialized() {
        if (context == null) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The component of that class: made once, by its constructor taking the app or no arguments. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                if (type.getName().equals("z3.d_2")) {
                    // The installations API is served by its implementation.
                    return (T) get(Class.forName("z3.c_2"));
                }
                try {
                    component = type.getConstructor(FirebaseApp.class).newInstance(this);
                } catch (NoSuchMethodException e) {
                    component = type.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return (T) component;
    }
}
