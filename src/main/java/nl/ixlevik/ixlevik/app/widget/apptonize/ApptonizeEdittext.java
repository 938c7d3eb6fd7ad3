/*
 * A plain editable text view that passes zero as the third argument to u_2 and adds no behaviour
 * of its own.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.util.AttributeSet;

import m.u_2;

public class ApptonizeEdittext extends u_2 {
    public ApptonizeEdittext(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
