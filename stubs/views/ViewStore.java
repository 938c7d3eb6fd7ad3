// androidx ViewCompat's static view map under its minified name (read only to run the class's init).
package views;

import java.util.WeakHashMap;

public final class ViewStore {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
