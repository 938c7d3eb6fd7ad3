// Stands in for a material motion helper that keeps a view's translation offset.
package motion;

import android.view.View;

public class TranslationHelper {
    public final View view;
    public float offset;

    public TranslationHelper(View view) {
        this.view = view;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
