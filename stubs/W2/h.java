// material DropdownMenuEndIconDelegate (package-private) under its minified name: the dropdown arrow of a text field.
package W2;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public class h {
    public final TextInputLayout a;
    /** editTextHasFocus */
    public boolean l;
    /** dropdownPopupDirty */
    public boolean m;

    public h(TextInputLayout textInputLayout) {
        this.a = textInputLayout;
    }

    /** setEndIconActivated: the arrow follows the field's focus */
    public void q() {
        a.setEndIconActivated(l);
    }

    /** setEndIconChecked: the arrow's checked state (open popup) */
    public void t(boolean checked) {
        View icon = a.findViewById(com.google.android.material.R.id.text_input_end_icon);
        if (icon instanceof CheckableImageButton) {
            ((CheckableImageButton) icon).setChecked(checked);
        }
    }
}
