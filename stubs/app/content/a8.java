// Stand-in for ML Kit's library descriptor (the scanning library's name, for logging) under its minified name.
package app.content;

public final class a8 {
    public final String name;

    a8(String name) {
        this.name = name;
    }
}
