// Stands in for appcompat's TextView helper, holding the view it helps.
package app.text;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
