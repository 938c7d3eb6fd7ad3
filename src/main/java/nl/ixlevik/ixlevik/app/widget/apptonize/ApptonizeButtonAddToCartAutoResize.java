package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import h.b.i.f;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import nl.ixlevik.ixlevik.R;

public class ApptonizeButtonAddToCartAutoResize extends f {

    // Flag for whether or not to add the ellipses
    public boolean mAddEllipsis;

    // Flag for whether a resize is needed on the next layout
    public boolean needsResize = false;

    // Text size that is set from code. This acts as a starting point for resizing
    public float originalTextSize;

    // Temporary upper bounds on the starting text size
    public float mMaxTextSize;

    // Lower bounds for text size
    public float mMinTextSize;

    // Text view line spacing multiplier
    public float mSpacingMult = 1.0f;

    // Text view additional line spacing
    public float mSpacingAdd = 0.0f;

    public OnResizeListener resizeListener;

    /**
     * Constructor
     */
    public ApptonizeButtonAddToCartAutoResize(Context context, AttributeSet attrs) {
        // Starts with no resize pending, no upper cap and a 16px minimum text size.
        super(context, attrs, 0);

        needsResize = false;
        mMaxTextSize = 0.0f;
        mMinTextSize = 16f;

        mSpacingMult = 1.0f;
        mSpacingAdd = 0.0f;
        mAddEllipsis = true;

        // Captures the inflated text size as the starting point every resize shrinks from.
        originalTextSize = getTextSize();

        if (!isInEditMode()) {
            // Tint, press animation and casing are left untouched in the layout editor, where the
            // color helper is not used.
            this.setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getCartButtonColor(context)));
            this.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            this.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.button_state_list_anim_custom));
            this.setAllCaps(false);
        }
        if (!isInEditMode()) {
            this.setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getCartButtonColor(context)));
            this.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            this.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.button_state_list_anim_custom));
            this.setAllCaps(false);
        }

    }

    /**
     * Callback for view resize
     */
    public interface OnResizeListener {
        void onResize(TextView textView, float oldSize, float newSize);
    }

    /**
     * Sets the OnResizeListener
     */
    public void setOnResizeListener(OnResizeListener onResizeListener) {
        resizeListener = onResizeListener;
    }

    /**
     * Resize the text size with specified width and height
     *
     * @param widthLimit  width
     * @param heightLimit height
     */
    private void resizeText(int widthLimit, int heightLimit) {
        CharSequence text = this.getText();

        // A zero or negative limit, empty text or an uninitialised size aborts with needsResize
        // left set, so the next layout retries.
        if (text != null && text.length() != 0 && heightLimit > 0 && widthLimit > 0 && originalTextSize != 0) { // Do not resize if the view does not have dimensions or there is no text or if the text size has not been initialized
            if (this.getTransformationMethod() != null) {
                text = this.getTransformationMethod().getTransformation(text, this);
            }

            // Get the text view text paint object
            TextPaint paint = this.getPaint();

            int targetWidth = widthLimit;
            // Store the initial text size
            float currentTextSize = paint.getTextSize();

            // Get the max text size, capped by the upper bound if one is set
            float maxTextSize;
            if (mMaxTextSize > 0) {
                // The upper bound can only lower the starting size, never raise it above
                // originalTextSize.
                maxTextSize = Math.min(originalTextSize, mMaxTextSize);
            } else {
                maxTextSize = originalTextSize;
            }

            float initialTargetTextSize = maxTextSize;
            int size = measureTextHeight(text, paint, widthLimit, initialTargetTextSize);

            // Shrink the text until it fits or the lower bound is reached
            while (size > heightLimit) {
                // Stops once the minimum is reached even if the text still overflows.
                if (!(initialTargetTextSize > mMinTextSize)) {
                    break;
                }
                // Steps down 2px at a time, clamped to the minimum: from 21 with minimum 16 the
                // sizes are 19, 17, 16.
                initialTargetTextSize = Math.max(initialTargetTextSize - 2, mMinTextSize);
                size = measureTextHeight(text, paint, widthLimit, initialTargetTextSize);
            }

            // Ellipsizing happens only when the minimum size was reached and still did not fit.
            if (mAddEllipsis && initialTargetTextSize == mMinTextSize && size > heightLimit) { // Need to ellipsize the text to fit in minimum text size

                // Create a temporary text paint for measuring
                TextPaint tempTextViewPaint = new TextPaint(paint);

                // Create a new layout for measuring
                StaticLayout layout = new StaticLayout(text, tempTextViewPaint, targetWidth, Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, false);

                // If there is at least one line of text
                if (layout.getLineCount() > 0) {
                    // Get the last line that fits in the available height
                    int lastLine = layout.getLineForVertical(heightLimit) - 1;

                    // No line fits, so just clear the text
                    if (lastLine < 0) {
                        // Setting text triggers onTextChanged, which marks another resize and
                        // restores originalTextSize.
                        this.setText("");
                    } else {
                        int start = layout.getLineStart(lastLine);
                        int end = layout.getLineEnd(lastLine);
                        float lineWidth = layout.getLineWidth(lastLine);
                        float ellipseWidth = paint.measureText("...");

                        // Trim characters off until we have enough room to draw
                        while (targetWidth < lineWidth + ellipseWidth) {
                            // Drops one character per pass from the end of the last visible line
                            // and re-measures it until the ellipsis fits within the width.
                            lineWidth = paint.measureText(text.subSequence(start, --end + 1).toString());
                        }

                        this.setText(text.subSequence(0, end) + "...");
                    }
                }
            }

            // Going through the overridden setTextSize also overwrites originalTextSize with the
            // shrunk size.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTargetTextSize);
            this.setLineSpacing(mSpacingAdd, mSpacingMult);

            // Notify the listener if registered
            if (resizeListener != null) {
                // Reports the size in effect before this pass and the size chosen.
                resizeListener.onResize(this, currentTextSize, initialTargetTextSize);
            }

            // Reset force resize flag
            needsResize = false;
        }
    }

    /**
     * Measures on a copy of the paint so the view's own paint size is not altered during the
     * search.
     */
    public final int measureTextHeight(CharSequence source, TextPaint paint, int constraint, float textSize) {
        // Create a new text paint object and set the initial text size
        TextPaint tempTextPaint = new TextPaint(paint);
        tempTextPaint.setTextSize(textSize);

        // Get the layout
        StaticLayout layout = new StaticLayout(source, tempTextPaint, constraint, Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);

        return layout.getHeight();
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Overridden text changed method to force a resize on the next layout
     */
    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        needsResize = true;
        // Reset the text size to the original size
        if (originalTextSize > 0) {
            // Calls super so the restored size does not pass back through the override.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            // Caps the next resize at the size just restored.
            mMaxTextSize = originalTextSize;
        }
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Overridden size changed to streamline resize functionality. Only forces a resize if the view dimensions changed
     */
    @Override
    public void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        // If the text view size changed, set the force resize flag to true
        if (width != oldWidth || height != oldHeight) {
            needsResize = true;
        }
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * If the view changed or a resize is pending, re-size the text
     */
    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        if (changed || needsResize) {
            // Usable area excludes compound padding, so drawables and padding are not counted as
            // room for text.
            int widthLimit = (right - left) - this.getCompoundPaddingLeft() - this.getCompoundPaddingRight();
            int heightLimit = (bottom - top) - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop();

            // Re-size the text
            resizeText(widthLimit, heightLimit);
        }

        // Call the super onLayout operation
        super.onLayout(changed, left, top, right, bottom);
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Override the set text size to update our internal reference values
     */
    @Override
    public void setTextSize(final float size) {
        // Both setTextSize overrides make a code-set size the new starting point for resizing.
        super.setTextSize(size);
        originalTextSize = this.getTextSize();
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Override the set text size to update our internal reference values
     */
    @Override
    public void setTextSize(final int unit, final float size) {
        super.setTextSize(unit, size);
        originalTextSize = this.getTextSize();
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Override the set line spacing to update our internal reference values
     */
    @Override
    public void setLineSpacing(final float add, final float multiplier) {
        super.setLineSpacing(add, multiplier);
        // Stored so measurement layouts use the same spacing as the view.
        mSpacingMult = multiplier;
        mSpacingAdd = add;
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Set the lower text size limit and invalidate the view
     */
    public void setMinTextSize(final float minTextSize) {
        mMinTextSize = minTextSize;
        // A new limit only takes effect on the next layout pass, hence the relayout request.
        this.requestLayout();
        this.invalidate();
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Return lower text size limit
     */
    public float getMinTextSize() {
        return mMinTextSize;
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Set the upper text size limit and invalidate the view
     */
    public void setMaxTextSize(final float maxTextSize) {
        // A value of zero or below means no cap beyond originalTextSize.
        mMaxTextSize = maxTextSize;
        this.requestLayout();
        this.invalidate();
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Return upper text size limit
     */
    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Set flag to add ellipses to text that overflows at the smallest text size
     */
    public void setAddEllipsis(final boolean addEllipsis) {
        mAddEllipsis = addEllipsis;
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Return flag to add ellipses to text that overflows at the smallest text size
     */
    public boolean getAddEllipsis() {
        return mAddEllipsis;
    }
}
