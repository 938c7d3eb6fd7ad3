// androidx WindowInsetsControllerCompat's API 30 implementation under a readable name (members only): holds the kind and the view's WindowInsetsController.
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

public class ViewControllerApi30 {
    public final int a;
    public final WindowInsetsController b;

    public ViewControllerApi30(int kind, View view) {
        this.a = kind;
        this.b = view.getWindowInsetsController();
    }
}
