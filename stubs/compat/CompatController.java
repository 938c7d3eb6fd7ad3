// androidx WindowInsetsControllerCompat's implementation before API 30 under a readable name (members only: R8-merged core internals): holds the kind and the view it controls.
package compat;

import android.view.View;

public class CompatController {
    public final int a;
    public final View b;

    public CompatController(int kind) {
        this(kind, null);
    }

    public CompatController(int kind, View view) {
        this.a = kind;
        this.b = view;
    }
}
