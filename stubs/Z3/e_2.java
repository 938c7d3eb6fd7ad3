// Stand-in for Firebase Remote Config's rollout assignment constants under its minified name.
package Z3;

public final class e_2 {
    /** The assignment flag: all fields set. */
    public static final int a = 1;
}
