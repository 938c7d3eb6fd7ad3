// Crashlytics AppData under its minified name (members only: R8-merged settings code): a = Google app id, b = the app's version info.
package a4;

public class b_2 {
    public final String a;
    public final a_2 b;

    public b_2(String a, a_2 b) {
        this.a = a;
        this.b = b;
    }
}
