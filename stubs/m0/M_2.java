// androidx FragmentManager under its minified name: wraps the real manager of an activity or fragment.
package m0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class M_2 {
    public final FragmentManager a;

    public M_2(FragmentManager fragmentManager) {
        this.a = fragmentManager;
    }

    /** findFragmentByTag */
    public Fragment C(String tag) {
        return a.findFragmentByTag(tag);
    }

    public FragmentTransaction beginTransaction() {
        return a.beginTransaction();
    }
}
