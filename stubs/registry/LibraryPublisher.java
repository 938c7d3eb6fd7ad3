// Stand-in for Firebase platform info's DefaultUserAgentPublisher under the name the app uses: the libraries as "name/version" words.
package registry;

import java.util.Set;

public final class LibraryPublisher {
    public final Set libraries;
    public final LibraryRegistry registry;

    public LibraryPublisher(Set libraries, LibraryRegistry registry) {
        this.libraries = libraries;
        this.registry = registry;
    }

    public String getUserAgent() {
        StringBuilder out = new StringBuilder();
        for (Object item : libraries) {
            LibraryEntry entry = (LibraryEntry) item;
            out.append(out.length() == 0 ? "" : " ").append(entry.name).append('/').append(entry.version);
        }
        for (LibraryEntry entry : registry.entries) {
            out.append(out.length() == 0 ? "" : " ").append(entry.name).append('/').append(entry.version);
        }
        return out.toString();
    }
}
