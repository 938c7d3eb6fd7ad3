// androidx BackStackRecord under its minified name of an older build: hands on to a real transaction.
package h.n.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class a_2 {
    public final FragmentTransaction a;

    public a_2(FragmentManager fragmentManager) {
        this.a = fragmentManager.beginTransaction();
    }

    /** doAddOp: only op 1 (add) is used */
    public void f(int containerViewId, Fragment fragment, String tag, int op) {
        // Other ops throw here; androidx's doAddOp records any op.
        if (op != 1) {
            throw new IllegalArgumentException("Unsupported op " + op);
        }
        a.add(containerViewId, fragment, tag);
    }

    /** commit */
    public int d() {
        return a.commit();
    }
}
