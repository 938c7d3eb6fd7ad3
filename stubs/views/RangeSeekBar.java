// Stand-in for a bundled range seek bar library (not served on Maven Central), written from its subclass: a line with two thumbs that pick a range between a minimum and a maximum.
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();
    /** The thumbs, as the subclass makes them. */
    public Object minThumb;
    public Object maxThumb;
    /** 1: a range with two thumbs. */
    public int mode;
    public int thumbResourceId;
    public int colorLineSelected;
    public int colorLine;

    public float minValue;
    public float maxValue = 1f;
    /** The smallest distance between the two values. */
    public float reserve;
    /** The number of steps the range snaps to (1: no snapping). */
    public int cells = 1;
    /** The selected values as fractions of the line, 0 to 1. */
    public float fromFraction;
    public float toFraction = 1f;
    private boolean movingFrom;
    private OnRangeChangedListener rangeChangedListener;

    /** Told the selected values each time they change, and when the user's drag of a thumb ends. */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initValues(float min, float max, float reserve, int cells) {
        this.minValue = min;
        this.maxValue = max > min ? max : min + 1f;
        this.reserve = Math.max(0f, reserve);
        this.cells = Math.max(1, cells);
        this.fromFraction = 0f;
        this.toFraction = 1f;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.rangeChangedListener = listener;
    }

    private void notifyRangeChanged(boolean isFromUser) {
        if (rangeChangedListener != null) {
            rangeChangedListener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), isFromUser);
        }
    }

    public void setColorLineSelected(int color) {
        this.colorLineSelected = color;
        invalidate();
    }

    public float getSelectedMinValue() {
        return minValue + fromFraction * (maxValue - minValue);
    }

    public float getSelectedMaxValue() {
        return minValue + toFraction * (maxValue - minValue);
    }

    public void setValue(float from, float to) {
        float range = maxValue - minValue;
        fromFraction = clamp((from - minValue) / range);
        toFraction = clamp((to - minValue) / range);
        invalidate();
        notifyRangeChanged(false);
    }

    private float clamp(float fraction) {
        return Math.max(0f, Math.min(1f, fraction));
    }

    private float radius() {
        return Math.max(1f, getHeight() / 4f);
    }

    private float xOf(float fraction) {
        float r = radius();
        return r + fraction * (getWidth() - 2 * r);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float lineHalf = Math.max(1f, getHeight() / 20f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorLine);
        rect.set(xOf(0f), centerY - lineHalf, xOf(1f), centerY + lineHalf);
        canvas.drawRect(rect, paint);
        paint.setColor(colorLineSelected);
        rect.set(xOf(fromFraction), centerY - lineHalf, xOf(toFraction), centerY + lineHalf);
        canvas.drawRect(rect, paint);
        for (float fraction : new float[]{fromFraction, toFraction}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffffffff);
            canvas.drawCircle(xOf(fraction), centerY, radius(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFB0B4B9);
            canvas.drawCircle(xOf(fraction), centerY, radius(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float r = radius();
        float fraction = clamp((event.getX() - r) / Math.max(1f, getWidth() - 2 * r));
        if (cells > 1) {
            fraction = Math.round(fraction * cells) / (float) cells;
        }
        float gap = reserve / (maxValue - minValue);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                movingFrom = Math.abs(fraction - fromFraction) <= Math.abs(fraction - toFraction);
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touched thumb moves at once
            case MotionEvent.ACTION_MOVE:
                if (movingFrom) {
                    fromFraction = Math.min(fraction, toFraction - gap);
                } else {
                    toFraction = Math.max(fraction, fromFraction + gap);
                }
                fromFraction = clamp(fromFraction);
                toFraction = clamp(toFraction);
                invalidate();
                notifyRangeChanged(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (rangeChangedListener != null) {
                    rangeChangedListener.onStopTrackingTouch(this, movingFrom);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
