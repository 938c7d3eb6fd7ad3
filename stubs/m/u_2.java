// androidx appcompat AppCompatEditText under its minified name.
package m;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class u_2 extends AppCompatEditText {
    public u_2(Context context) {
        super(context);
    }

    public u_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public u_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
