// androidx DialogFragment under its minified name: the dialog hooks the screens override are called from the real callbacks.
package m0;

import android.app.Dialog;
import android.os.Bundle;

public class m_2 extends u_2 {
    /** mTheme */
    public int m0_3;
    /** mCancelable */
    public boolean n0 = true;
    /** mDialog */
    public Dialog s0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        m0_3 = getTheme();
        if (!n0) {
            setCancelable(false);
        }
        s0 = v0(savedInstanceState);
        return s0;
    }

    @Override
    public int getTheme() {
        return u0();
    }

    /** getTheme */
    public int u0() {
        return super.getTheme();
    }

    /** onCreateDialog */
    public Dialog v0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss) */
    public void t0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
