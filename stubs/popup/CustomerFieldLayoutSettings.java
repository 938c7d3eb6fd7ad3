// appcompat StandardMenuPopup under its minified name: the anchor's tree observer and layout listener.
package popup;

import android.view.ViewTreeObserver;

public class CustomerFieldLayoutSettings {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
