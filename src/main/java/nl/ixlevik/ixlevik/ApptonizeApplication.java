package nl.ixlevik.ixlevik;

import android.app.Application;

/**
 * The Application class named in the manifest. It keeps itself in {@link #instance} for the
 * code that needs a Context outside a screen.
 */
public class ApptonizeApplication extends Application {
    public static ApptonizeApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
