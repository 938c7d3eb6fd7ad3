// androidx appcompat AppCompatCheckBox under its minified name.
package m;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class q_2 extends AppCompatCheckBox {
    public q_2(Context context) {
        super(context);
    }

    public q_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public q_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
