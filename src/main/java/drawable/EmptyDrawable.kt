/*
 * A Drawable that paints nothing and ignores alpha and color filters, while reporting
 * PixelFormat.TRANSPARENT as its opacity. As an object, it is one shared instance for every use.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

object EmptyDrawable : Drawable() {
    override fun draw(canvas: Canvas) {
        //Empty on purpose
    }

    override fun setAlpha(alpha: Int) {
        //Empty on purpose
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        //Empty on purpose
    }

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

}
