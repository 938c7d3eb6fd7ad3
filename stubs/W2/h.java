// material DropdownMenuEndIconDelegate (package-private) under its minified name: the dropdown arrow of a text field.
package W2;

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

    /** setEndIconChecked */
    public void t(boolean checked) {
        a.setEndIconCheckable(true);
        a.refreshEndIconDrawableState();
    }
}
