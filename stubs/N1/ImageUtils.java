// Stand-in for Play services' Objects.equal under the name the sign-in code uses.
package N1;

public final class ImageUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
