package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the parent's context; the view is attached to root when one is given.
 */
public abstract class ViewInflater {

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root) {
        // parent only supplies the context. With a null root the view comes back unattached,
        // without the layout params from its XML.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root);
    }
}
