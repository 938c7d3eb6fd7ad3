// Stand-in for a star rating bar library (not served on Maven Central), written from its callers: a row of star images, filled up to the rating, set by touch.
package d5;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class b_2 extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(b_2 ratingBar, float rating, boolean fromUser);
    }

    /** number of stars */
    public int l = 5;
    /** padding between stars, px */
    public int m;
    /** star width and height, px (0: the drawable's own size) */
    public int n;
    public int o;
    /** minimum stars */
    public float p;
    /** rating */
    public float q = -1;
    /** step size */
    public float r = 1;
    /** rating before the current touch */
    public float s;
    /** indicator only: no touch */
    public boolean t;
    /** scrollable: the rating follows a moving finger */
    public boolean u = true;
    /** clickable: a tap sets the rating */
    public boolean v = true;
    /** tapping the current rating clears it */
    public boolean w = true;
    /** empty and filled star drawables */
    public Drawable z;
    public Drawable A;

    public OnRatingChangeListener listener;

    public b_2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Builds one star view per star from the current settings. */
    public void a() {
        removeAllViews();
        for (int i = 0; i < l; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(n > 0 ? n : LayoutParams.WRAP_CONTENT, o > 0 ? o : LayoutParams.WRAP_CONTENT);
            params.setMargins(m, m, m, m);
            star.setLayoutParams(params);
            addView(star);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            float fill = Math.max(0f, Math.min(1f, q - i));
            ImageView star = (ImageView) getChildAt(i);
            if (z == null || A == null) {
                star.setImageDrawable(null);
                continue;
            }
            ClipDrawable filled = new ClipDrawable(A.getConstantState() != null ? A.getConstantState().newDrawable().mutate() : A, Gravity.START, ClipDrawable.HORIZONTAL);
            filled.setLevel((int) (fill * 10000));
            star.setImageDrawable(new LayerDrawable(new Drawable[]{z, filled}));
        }
    }

    public float getRating() {
        return q;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        if (rating > l) {
            rating = l;
        }
        if (rating < p) {
            rating = p;
        }
        if (q == rating) {
            return;
        }
        q = rating;
        refresh();
        if (listener != null) {
            listener.onRatingChange(this, q, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setEmptyDrawable(Drawable drawable) {
        z = drawable;
        refresh();
    }

    public void setFilledDrawable(Drawable drawable) {
        A = drawable;
        refresh();
    }

    public void setClearRatingEnabled(boolean enabled) {
        w = enabled;
    }

    /** The rating under x, rounded up to the step size. */
    private float ratingAt(float x) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ImageView star = (ImageView) getChildAt(i);
            if (x >= star.getLeft()) {
                float part = star.getWidth() == 0 ? 1f : Math.min(1f, (x - star.getLeft()) / star.getWidth());
                float steps = (float) Math.ceil(part / r);
                return Math.min(i + steps * r, l);
            }
        }
        return p;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (t) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                s = q;
                if (u) {
                    setRating(ratingAt(event.getX()), true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (u) {
                    setRating(ratingAt(event.getX()), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (v) {
                    float rating = ratingAt(event.getX());
                    setRating(w && rating == s ? p : rating, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
