package nl.ixlevik.ixlevik.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.res.Styleables;

/**
 * Layout that rotates itself by an xml attribute and shifts to stay in place
 */
public class RotationFrameLayout extends RelativeLayout {

    //Properties
    public int rotation;

    public RotationFrameLayout(Context context, AttributeSet attrs) {

        super(context, attrs, 0);

        // Get the custom attributes
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.RotationFrameLayout, 0, 0);

        // Try to get our custom attribute(s)...
        try {
            // Index 0 is the first entry of the styleable array; the default of 0 leaves the
            // layout unrotated.
            rotation = a.getInt(0, 0);
        } finally {
            //Cleanup and recycle
            a.recycle();
        }

        //Rotate view
        setRotation(rotation);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Shifts left by half the width minus half the height, so a rotated 400x100 view moves by
        // -150 to keep its visual position after turning.
        if(changed)
            //Position child on new view bounds
            setTranslationX(-getWidth() / 2 + getHeight() / 2);
    }
}
