/*
 * A checkbox that reads a type from its XML attributes and picks a checked tint from it. The
 * loyalty type uses the loyalty points colour from the AppCache startup settings, and every other
 * type uses the store's main colour. The unchecked state always uses a fixed colour resource, and
 * all of this is skipped in the layout preview.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import app.res.Styleables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import m.q_2;

import app.filtercache.AppCache;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import widgets.CheckboxType;

import java.util.Arrays;

public class ApptonizeCheckbox extends q_2 {
    /**
     * Holds the CheckboxType whose id matches the XML attribute, or null when no type has that id.
     */
    public CheckboxType checkboxType;

    public ApptonizeCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (! isInEditMode()) {
            // Reads the CHECKBOX styleable with no default style attribute or resource, so only
            // XML and theme values apply.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.CHECKBOX, 0, 0);

            try {
                // If the attribute is missing, 0 is used as the id to match.
                int checkboxTypeId = typedArray.getInt(0, 0);

                // Takes the first enum constant whose getId equals the attribute value; if several
                // share an id, the earliest declared one wins.
                checkboxType = Arrays.stream(CheckboxType.values()).filter(it -> it.getId() == checkboxTypeId).findFirst().orElse(null);
            } finally {
                // finally makes sure the array is recycled even when the lookup throws.
                typedArray.recycle();
            }

            // Unchecked color from a color resource
            int colorApp = context.getColor(2131099715);
            int checkedColor;

            // LOYALTY uses the loyalty points colour; every other type falls to the default branch
            // and gets the main colour.
            switch (checkboxType) {
                case LOYALTY:
                    checkedColor = AppCache.getStartupSettings().getLayout().getLoyaltyPointsColorInt(context);
                    break;
                default:
                    checkedColor = StoreConfig.getMainColor(context);
                    break;
            }

            // The checked row comes first, so a checked box takes checkedColor and any other state
            // matches the second row and takes colorApp.
            setButtonTintList(new ColorStateList(
                new int[][] {
                    new int[] { android.R.attr.state_checked },
                    new int[] { -android.R.attr.state_checked }
                },

                new int[] { checkedColor, colorApp }
            ));
            setButtonTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }
}
