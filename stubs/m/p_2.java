// androidx appcompat AppCompatButton under its minified name.
package m;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class p_2 extends AppCompatButton {
    public p_2(Context context) {
        super(context);
    }

    public p_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public p_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
