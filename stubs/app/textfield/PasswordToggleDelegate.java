// material's password-toggle end-icon delegate under a readable name (members only: R8-merged text-field internals nothing builds): the text view and the icon refresh.
package app.textfield;

import android.widget.TextView;

public abstract class PasswordToggleDelegate {
    public TextView textView;

    public abstract void refreshIconState();
}
