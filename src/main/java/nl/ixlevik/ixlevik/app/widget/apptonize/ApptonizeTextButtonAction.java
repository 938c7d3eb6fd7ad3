/*
 * Colours the text of a button-like text view with the store main colour, dimmed to 70% alpha
 * while pressed. Styling is skipped in the layout editor.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.content.ColorUtils;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeTextButtonAction extends AppCompatTextView {
    public ApptonizeTextButtonAction(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if(!isInEditMode()){
            //Pressed states show the colour at 70%
            int[][] states = new int[][] {
                    new int[] {android.R.attr.state_pressed},
                    new int[] {android.R.attr.state_enabled},
                    new int[] {android.R.attr.state_focused, android.R.attr.state_pressed},
                    new int[] {-android.R.attr.state_enabled},
                    new int[] {}
            };
            // Each colour pairs with the state set at the same index, and ColorStateList takes the
            // first set that matches. Because pressed is listed before enabled, a pressed enabled
            // view gets the dimmed colour. Disabled and the empty catch-all set use the full main
            // colour.
            int[] colors = new int[] {
                    ColorUtils.withAlpha(0.7f, StoreConfig.getMainColor(context)),
                    StoreConfig.getMainColor(context),
                    ColorUtils.withAlpha(0.7f, StoreConfig.getMainColor(context)),
                    StoreConfig.getMainColor(context),
                    StoreConfig.getMainColor(context)
            };
            // Replaces any text colour set in XML.
            setTextColor(new ColorStateList(states, colors));
        }
    }
}
