// Stand-in for ML Kit's library descriptor lookup under its minified name.
package app.content;

public final class d8 {
    public static a8 d(String name) {
        return new a8(name);
    }
}
