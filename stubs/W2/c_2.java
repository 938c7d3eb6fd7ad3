// material ClearTextEndIconDelegate (package-private) under its minified name: the clear icon of a text field.
package W2;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class c_2 {
    public final TextInputLayout a;

    public c_2(TextInputLayout textInputLayout) {
        this.a = textInputLayout;
    }

    /** animateIcon: shows or hides the clear icon */
    public void t(boolean show) {
        // There is no fade or scale animation; the icon shows or hides at once.
        a.setEndIconVisible(show);
    }

    /** shouldBeVisible: the field has focus and text */
    public boolean u() {
        EditText editText = a.getEditText();
        return editText != null && editText.hasFocus() && editText.getText().length() > 0;
    }
}
