/*
 * Gives a button-like text view the regular text colour normally and the store main colour at 70%
 * alpha while pressed. Styling is skipped in the layout editor.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.content.ColorUtils;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeTextButtonRegular extends AppCompatTextView {
    public ApptonizeTextButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if(!isInEditMode()){
            //Pressed states show the main colour at 70%
            int[][] states = new int[][] {
                    new int[] {android.R.attr.state_pressed},
                    new int[] {android.R.attr.state_enabled},
                    new int[] {android.R.attr.state_focused, android.R.attr.state_pressed},
                    new int[] {-android.R.attr.state_enabled},
                    new int[] {}
            };
            // Entries pair by index with the state sets above. Only the two pressed entries use
            // the main colour; the enabled, disabled and catch-all entries use the
            // textColorRegular resource. Because pressed is listed first, a pressed enabled view
            // shows the dimmed main colour.
            int[] colors = new int[] {
                    ColorUtils.withAlpha(0.7f, StoreConfig.getMainColor(context)),
                    context.getColor(R.color.textColorRegular),
                    ColorUtils.withAlpha(0.7f, StoreConfig.getMainColor(context)),
                    context.getColor(R.color.textColorRegular),
                    context.getColor(R.color.textColorRegular)
            };
            setTextColor(new ColorStateList(states, colors));
        }
    }
}
