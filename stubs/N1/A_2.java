// Stand-in for Play services' Preconditions under its minified name (g = checkNotNull).
package N1;

public final class A_2 {
    public static <T> T g(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
