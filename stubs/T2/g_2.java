// material BaseTransientBottomBar under its minified name: wraps the real bar.
package T2;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class g_2 {
    public final BaseTransientBottomBar<?> i;

    public g_2(BaseTransientBottomBar<?> bar) {
        this.i = bar;
    }

    /** dispatchDismiss(event): the real bar dismisses for the manual and the action event alike */
    public void a(int event) {
        // The event is ignored, so callbacks always see the manual-dismiss event.
        i.dismiss();
    }

    /** show */
    public void g() {
        i.show();
    }
}
