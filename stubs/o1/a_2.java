// Stand-in for the barcode drawable library's drawable (library not identified, not served): draws the key's text as a Code 128 barcode, encoded by zxing, scaled to the bounds.
package o1;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

public class a_2 extends Drawable {
    public final l1.d_2 key;
    public final b_2 builder;
    public final Paint paint = new Paint();
    private BitMatrix matrix;

    public a_2(l1.d_2 key, b_2 builder) {
        this.key = key;
        this.builder = builder;
        paint.setColor(0xff000000);
        paint.setStyle(Paint.Style.FILL);
        try {
            // Width 0: zxing gives one module per column, scaled in draw.
            this.matrix = key.text.isEmpty() ? null : new Code128Writer().encode(key.text, BarcodeFormat.CODE_128, 0, 1);
        } catch (IllegalArgumentException e) {
            this.matrix = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (matrix == null || bounds.isEmpty()) {
            return;
        }
        float moduleWidth = bounds.width() / (float) matrix.getWidth();
        for (int x = 0; x < matrix.getWidth(); x++) {
            if (matrix.get(x, 0)) {
                float left = bounds.left + x * moduleWidth;
                canvas.drawRect(left, bounds.top, left + moduleWidth, bounds.bottom, paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
