// Stand-in for Firebase platform info's GlobalLibraryVersionRegistrar under the name the app uses.
package registry;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LibraryRegistry {
    public static volatile LibraryRegistry instance;

    public final Set<LibraryEntry> entries = new CopyOnWriteArraySet<>();

    public LibraryRegistry(int kind) {
    }
}
