// androidx appcompat AppCompatImageButton under its minified name.
package m;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class w_2 extends AppCompatImageButton {
    public w_2(Context context) {
        super(context);
    }

    public w_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public w_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
