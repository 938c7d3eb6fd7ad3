// material's clear-text end-icon delegate under a readable name (members only: R8-merged text-field internals nothing builds): the edit text and the icon refresh.
package app.textfield;

import android.widget.EditText;

public abstract class ClearTextIconDelegate {
    public EditText editText;

    public abstract void refreshIconState();
}
