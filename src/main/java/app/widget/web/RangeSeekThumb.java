/*
 * Keeps the geometry and appearance of one thumb of a range seek bar. setup fixes a bounding box
 * centred on a point and sets the travel width. It also prepares either a scaled bitmap or a paint
 * for a drawn circle, so it must run before draw. draw and containsTouch both shift that box right
 * by travelWidth times position, which keeps drawing and hit-testing aligned.
 */
package app.widget.web;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.MotionEvent;

import app.content.DensityUtils;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRangeSeekBar;

/**
 * One moving thumb of the range.
 */
public final class RangeSeekThumb {

    public final ApptonizeRangeSeekBar seekBar;

    /**
     * Multiplied by travelWidth to give the pixel offset, e.g. 0.5 with travelWidth 400 moves the
     * thumb 200 px.
     */
    public double position;

    public float pressOffset;

    public int thumbHeight;

    public int thumbWidth;

    public int top;

    public int bottom;

    public int left;

    public int right;

    public ValueAnimator animator;

    public int travelWidth;

    public Bitmap bitmap;

    public Paint paint;

    public final void setup (int x, int y, int thumbHeight, int width, boolean setTravelWidth, int imageRes, Context context) {
        this.thumbHeight = thumbHeight;
        // 80% of the height
        this.thumbWidth = (int) (thumbHeight * 0.8F);
        // Example: thumbHeight 50 gives thumbWidth 40; with x=100 and y=30 the box is left 80,
        // right 120, top 5, bottom 55.
        left = x - this.thumbWidth / 2;
        right = x + this.thumbWidth / 2;
        top = y - thumbHeight / 2;
        bottom = y + thumbHeight / 2;
        // With setTravelWidth false the thumb travels one thumb width less, e.g. width 400 and
        // thumbWidth 40 give 360.
        if (setTravelWidth) {
            // to the end
            travelWidth = width;
        } else {
            // to a thumb width from the end
            travelWidth = width - this.thumbWidth;
        }

        // A positive resource id selects the bitmap path; otherwise draw paints a circle with the
        // paint made below.
        if (imageRes > 0) {
            // stretch image
            Bitmap originalBitmap = BitmapFactory.decodeResource (context.getResources (), imageRes);
            Matrix matrix = new Matrix ();
            // The scale factors make the bitmap exactly thumbWidth by thumbHeight, e.g. an 80×100
            // image for a 40×50 box scales by 0.5 and 0.5.
            matrix.postScale ( (float) this.thumbWidth / originalBitmap.getWidth (), (float) this.thumbHeight / originalBitmap.getHeight ());
            this.bitmap = Bitmap.createBitmap (originalBitmap, 0, 0, originalBitmap.getWidth (), originalBitmap.getHeight (), matrix, true);
        } else {
            paint = new Paint (Paint.ANTI_ALIAS_FLAG);
            int w = (this.thumbWidth / 2);
            int h = (this.thumbHeight / 2);
            int r = (int) (this.thumbWidth * 0.5F);
            int shadowRadius = (int) (r * 0.95F);
            RadialGradient gradient = new RadialGradient (w, h, shadowRadius, 0xff000000, 0x00000000, android.graphics.Shader.TileMode.CLAMP);
        }
    }

    public final boolean containsTouch (MotionEvent event) {
        float x = event.getX ();
        float y = event.getY ();
        // Uses the same offset as draw; the comparisons are strict, so a touch exactly on an edge
        // does not count.
        int x1 = (int) (travelWidth * position);
        return (x > left + x1) && (x < right + x1) && (y > top) && (y < bottom);
    }

    public final void draw (Canvas canvas) {
        // save and restore keep the translations from affecting later drawing on the shared
        // canvas.
        int screenPosition = (int) (travelWidth * position);
        canvas.save ();
        canvas.translate (screenPosition, 0);

        if (bitmap != null) {
            canvas.drawBitmap (bitmap, left, top, null);
        } else {
            // draw a circle
            canvas.translate (left, top);

            // Example: a 40×50 box gives centre (20,25) and radius 20, so the circle meets the
            // left and right edges.
            int w = (thumbWidth / 2);
            int h = (thumbHeight / 2);
            int r = (int) (thumbWidth * 0.5F);

            // Filling first and stroking second puts the grey border on top of the white fill.
            paint.setStyle (Paint.Style.FILL);
            paint.setColor (0xffffffff);
            canvas.drawCircle (w, h, r, paint);

            paint.setStyle (Paint.Style.STROKE);
            // 1 dp border
            paint.setStrokeWidth (DensityUtils.dpToPx (1.0f));
            paint.setColor (0xFFB0B4B9);
            canvas.drawCircle (w, h, r, paint);
        }
        canvas.restore ();
    }

    public RangeSeekThumb (ApptonizeRangeSeekBar seekBar) {
        this.seekBar = seekBar;
        // The constructor sets no geometry or paint; those come from setup.
        pressOffset = 0.0f;
    }

}
