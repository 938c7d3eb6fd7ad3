// Crashlytics application version info under its minified name (members only): b = display version, c = build version.
package a4;

public class a_2 {
    public final String b;
    public final String c;

    public a_2(String b, String c) {
        this.b = b;
        this.c = c;
    }
}
