/*
 * Tints a bitmap with one color and derives a cache key from that color. Method b draws the source
 * bitmap onto a same-sized bitmap from the pool through a SRC_ATOP color filter, so pixels take
 * the color but keep their own alpha. Method a writes a fixed string plus the color into the
 * digest, and equals and hashCode compare by color alone, so two instances with equal colors are
 * interchangeable.
 */
package app.glide.transform;

import N0.e_2;
import N0.m_2;

import P0.x_2;

import W0.d_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class ColorFilterTransformation implements m_2 {
    public final int color;

    public ColorFilterTransformation(int color) {
        this.color = color;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        messageDigest.update(("jp.wasabeef.glide.transformations.ColorFilterTransformation.1" + this.color).getBytes(e_2.a));
    }

    @Override
    public x_2 b(Context context, x_2 resource, int width, int height) {
        // Rejects any size that j1.m_2.i does not accept, before any bitmap is read.
        if (!j1.m_2.i(width, height)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        Q0.a_2 bitmapPool = new Q0.a_2(Glide.get(context).getBitmapPool());
        Bitmap bitmap = (Bitmap) resource.get();
        if (width == Integer.MIN_VALUE) {
            width = bitmap.getWidth();
        }
        if (height == Integer.MIN_VALUE) {
            height = bitmap.getHeight();
        }
        Context applicationContext = context.getApplicationContext();
        // The output always matches the source's dimensions, whatever width and height were
        // passed; a null config falls back to ARGB_8888.
        Bitmap result = bitmapPool.g(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        result.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP keeps each pixel's own alpha: with an opaque red color, an opaque pixel becomes
        // red and a fully transparent one stays transparent.
        paint.setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        // If the pool handed back the source bitmap itself, the original resource is returned
        // rather than being wrapped.
        if (!bitmap.equals(result)) {
            return d_2.d(bitmapPool, result);
        }
        return resource;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ColorFilterTransformation) && ((ColorFilterTransformation) obj).color == this.color;
    }

    @Override
    public int hashCode() {
        // Example: color 1 gives 705373722; for large colors the int arithmetic wraps on overflow.
        return 705373712 + (this.color * 10);
    }

    public String toString() {
        return "ColorFilterTransformation(color=" + this.color + ")";
    }
}
