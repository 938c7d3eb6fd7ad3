// Stand-in for Play services' GoogleApiAvailability under its minified name: the instance.
package J1;

public final class e_2 extends f_2 {
    public static final e_2 d = new e_2();
}
