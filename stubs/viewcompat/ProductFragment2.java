// Stands in for androidx WindowInsetsAnimationCompat's API 21 end dispatch (members only: R8-merged internals nothing builds; the served core dispatches its own callbacks' onEnd).
package viewcompat;

import android.view.View;

public final class ProductFragment2 {
    public static void finish(View view) {
    }
}
