// material's password-toggle end-icon delegate under a readable name (members only: R8-merged text-field internals nothing builds): the password field and the icon refresh.
package app.textfield;

import android.widget.EditText;

public abstract class PasswordToggleDelegate {
    public EditText textView;

    public abstract void refreshIconState();
}
