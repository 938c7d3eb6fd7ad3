// androidx FragmentViewLifecycleOwner under its minified name: the view lifecycle of a fragment.
package m0;

import androidx.fragment.app.Fragment;

public class c0_2 {
    public final Fragment a;
    /** mLifecycleRegistry, set by d() */
    public androidx.lifecycle.t_2 o;

    public c0_2(Fragment fragment) {
        this.a = fragment;
    }

    /** initialize */
    public void d() {
        if (o == null) {
            o = new androidx.lifecycle.t_2(a.getViewLifecycleOwner().getLifecycle());
        }
    }
}
