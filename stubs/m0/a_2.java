// androidx BackStackRecord (a FragmentTransaction) under its minified name: hands on to a real transaction.
package m0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class a_2 {
    public final FragmentTransaction a;

    public a_2(M_2 fragmentManager) {
        this.a = fragmentManager.a.beginTransaction();
    }

    /** doAddOp: only op 1 (add) is used */
    public void f(int containerViewId, Fragment fragment, String tag, int op) {
        // Other ops throw here; androidx's doAddOp records any op.
        if (op != 1) {
            throw new IllegalArgumentException("Unsupported op " + op);
        }
        a.add(containerViewId, fragment, tag);
    }

    /** commitInternal(allowStateLoss) */
    public int e(boolean allowStateLoss) {
        return allowStateLoss ? a.commitAllowingStateLoss() : a.commit();
    }

    /** commit */
    public int d() {
        return a.commit();
    }
}
