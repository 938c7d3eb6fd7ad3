// Stand-in for material's end compound layout of a text field, as the merged attach listener reads it.
package widgets;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

import listeners.ClickCallback;

/**
 * The end part of a text field (material's end compound layout) as the merged attach listener
 * (StateAttachListener kind 1) reads it: its touch-exploration listener and the accessibility
 * manager it registers with while attached.
 */
public class HomePageSettings extends LinearLayout {
    public ClickCallback touchExplorationListener;
    public AccessibilityManager accessibilityManager;

    public HomePageSettings(Context context) {
        super(context);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
