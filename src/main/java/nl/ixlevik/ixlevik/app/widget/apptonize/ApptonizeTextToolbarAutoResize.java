/*
 * Subclass of AutoResizeTextView that only adds a text color: the store's top bar text color from
 * StoreConfig, applied once after the base constructor runs.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.util.AttributeSet;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import nl.ixlevik.ixlevik.app.widget.AutoResizeTextView;

public class ApptonizeTextToolbarAutoResize extends AutoResizeTextView {

    public ApptonizeTextToolbarAutoResize(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(StoreConfig.getTopBarTextColor(context));
    }
}
