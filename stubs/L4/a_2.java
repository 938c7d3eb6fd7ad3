// FastAdapter's view holder under its minified name (only R8-merged FastAdapter listeners take it).
package L4;

import android.view.View;

public abstract class a_2 extends A0.p0_2 {
    public a_2(View itemView) {
        super(itemView);
    }
}
