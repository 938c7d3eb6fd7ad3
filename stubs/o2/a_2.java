// material R.styleable under its minified name.
package o2;

public final class a_2 {
    /** R.styleable.BottomNavigationView */
    public static final int[] e = com.google.android.material.R.styleable.BottomNavigationView;

    private a_2() {
    }
}
