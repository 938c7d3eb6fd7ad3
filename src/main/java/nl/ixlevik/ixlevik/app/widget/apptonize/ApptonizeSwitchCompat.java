/*
 * Tints a SwitchCompat by checked state outside the layout editor. The checked thumb uses the
 * store main colour and the checked track uses that colour at half alpha, while the unchecked
 * thumb and track use fixed greys.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeSwitchCompat extends SwitchCompat {
    public ApptonizeSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if(!isInEditMode()){
            int thumbColorOn = StoreConfig.getMainColor(context);
            int thumbColorOff = Color.parseColor("#ECECEC");
            // Keeps the main colour's red, green and blue but sets alpha to 127 of 255. For
            // example, 0xFF2196F3 becomes 0x7F2196F3.
            int trackColorOn = Color.argb(127, Color.red(thumbColorOn), Color.green(thumbColorOn), Color.blue(thumbColorOn));
            int trackColorOff = Color.parseColor("#B2B2B2");

            Drawable thumbDrawable = getThumbDrawable();
            // The checked and unchecked state sets are paired by index with the two colours, and
            // the first matching set wins.
            thumbDrawable.setTintList(new ColorStateList(new int[][] { {android.R.attr.state_checked}, {-android.R.attr.state_checked}} , new int[] {thumbColorOn, thumbColorOff}));
            // SRC_ATOP keeps the drawable's own shape and transparency and paints the tint colour
            // over it.
            getThumbDrawable().setTintMode(PorterDuff.Mode.SRC_ATOP);

            getTrackDrawable().setTintList(new ColorStateList(new int[][] { {android.R.attr.state_checked}, {-android.R.attr.state_checked}} , new int[] {trackColorOn, trackColorOff}));
            getTrackDrawable().setTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }
}
