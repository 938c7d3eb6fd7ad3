// appcompat CascadingMenuPopup under its minified name: the anchor's tree observer and layout listener.
package popup;

import android.view.ViewTreeObserver;

public class ProductPageEighteenFragment {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
