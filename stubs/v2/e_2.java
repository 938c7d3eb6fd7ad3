// material BottomSheetDialogFragment under its minified name: a dialog fragment whose dialog is the real BottomSheetDialog.
package v2;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class e_2 extends m0.m_2 {
    @Override
    public Dialog v0(Bundle savedInstanceState) {
        return new BottomSheetDialog(G(), u0());
    }
}
