// Stand-in for ML Kit's bundled-model check under its minified name: the scanner here is always the bundled one.
package t4;

public final class a_2 {
    public static boolean c() {
        return true;
    }
}
