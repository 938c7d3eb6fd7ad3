/*
 * Adds an animated highlight to the base overlay drawing. After the dimmed background and frame
 * outline are drawn, each draw reads the animator's alpha, stroke and expand scales. It then
 * strokes a rounded rect grown outward from frameRect.
 */
package barcode

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import nl.ixlevik.ixlevik.R
import nl.ixlevik.ixlevik.barcodedetection.camera.GraphicOverlay
import camera.detection.OverlayAnimator

/**
 * Draws the detection frame with an animated highlight around it.
 */
class ScanFrameGraphic(
    overlay: GraphicOverlay,
    val animator: OverlayAnimator,
) : OverlayGraphic(overlay) {

    val highlightPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        color = context.getColor(R.color.bright_green_100)
    }

    val expandBase = overlay.resources.getDimensionPixelOffset(
        R.dimen.barcode_reticle_expand_max,
    )
    val strokeBase =
        overlay.resources.getDimensionPixelOffset(R.dimen.barcode_reticle_stroke_max)
    /**
     * Captured once from the paint's color, so each frame's scaling starts from it rather than
     * compounding on the last scaled alpha.
     */
    val baseAlpha = highlightPaint.alpha

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        //Draw highlight animation outside the frame
        with(highlightPaint) {
            alpha = (baseAlpha * animator.alphaScale).toInt()
            strokeWidth = strokeBase * animator.strokeWidthScale
        }
        // For example, an expandBase of 10 px with expandScale 0.5 pushes every edge out by 5 px.
        val rectInflation = expandBase * animator.expandScale
        val inflatedRect = with(frameRect) {
            RectF(
                left - rectInflation,
                top - rectInflation,
                right + rectInflation,
                bottom + rectInflation,
            )
        }

        canvas.drawRoundRect(inflatedRect, cornerRadius, cornerRadius, highlightPaint)
    }
}
