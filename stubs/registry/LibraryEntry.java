// Stand-in for Firebase platform info's LibraryVersion (a library's name and version) under the name the app uses.
package registry;

public final class LibraryEntry {
    public final String name;
    public final String version;

    public LibraryEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
