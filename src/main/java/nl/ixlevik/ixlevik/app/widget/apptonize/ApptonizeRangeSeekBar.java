/*
 * A range seek bar that sets up its own paint, two thumbs and mode after the base constructor,
 * then reads the thumb drawable, line colours and value range from XML. setup then replaces the
 * selected-line colour with the store's main colour, except in the layout preview.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import app.res.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import views.RangeSeekBar;
import app.widget.web.RangeSeekThumb;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeRangeSeekBar extends RangeSeekBar {
    public ApptonizeRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Assigned after super returns, so any work the base constructor does runs before these
        // objects exist.
        paint = new Paint();
        rect = new RectF();
        minThumb = new RangeSeekThumb(this);
        maxThumb = new RangeSeekThumb(this);
        mode = 1;

        // The styleable is read by index: 0 step, 1 line colour, 2 selected line colour, 3
        // maximum, 4 minimum, 5 start value and 6 thumb resource.
        TypedArray xattrs = context.obtainStyledAttributes(attrs, Styleables.RANGE_SEEK_BAR);

        // A missing thumb attribute gives resource id 0.
        thumbResourceId = xattrs.getResourceId(6, 0);

        // Defaults are ARGB ints with full alpha (0xFF), used when the attributes are missing.
        // Outside the layout preview the selected colour is replaced afterwards.
        colorLineSelected = xattrs.getColor(2, 0xFF4BD962);
        colorLine = xattrs.getColor(1, 0xFFD7D7D7);

        // Minimum, maximum, start value and step size
        initValues(
                xattrs.getFloat(4, 0f),
                xattrs.getFloat(3, 1f),
                xattrs.getFloat(5, 0f),
                xattrs.getInt(0, 1)
        );

        // Recycled before setup; setup reads nothing from the array.
        xattrs.recycle();

        setup(context);
    }

    private void setup(Context context) {
        if (! isInEditMode()) {
            // The XML colour at index 2 therefore appears only in the layout preview; at run time
            // the main colour is used.
            setColorLineSelected(StoreConfig.getMainColor(context));
        }
    }
}
