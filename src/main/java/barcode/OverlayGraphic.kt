package barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import nl.ixlevik.ixlevik.R
import nl.ixlevik.ixlevik.barcodedetection.camera.GraphicOverlay

/**
 * Base class for a graphic drawn over the camera preview. Subclasses may override
 * [OverlayGraphic.draw] to draw on top of the dimmed background and the detection frame.
 */
abstract class OverlayGraphic(val overlay: GraphicOverlay) {

    val context: Context = overlay.context
    val strokePaint = Paint().apply {
        color = context.getColor(R.color.bright_green)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stroke_width).toFloat()
    }
    val backgroundPaint = Paint().apply {
        color = context.getColor(R.color.black_alpha_70)
    }
    /**
     * Initialized after strokePaint because it reads strokePaint.strokeWidth; property
     * initializers run in declaration order, so moving it above strokePaint would fail.
     */
    val clearPaint = Paint().apply {
        strokeWidth = strokePaint.strokeWidth
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    val cornerRadius =
        context.resources.getDimensionPixelOffset(R.dimen.barcode_corner_radius).toFloat()
    val cornerPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = strokePaint.strokeWidth
        pathEffect = CornerPathEffect(cornerRadius)
    }
    /**
     * The rect of the barcode detection area, centered in the overlay.
     */
    val frameRect = with(overlay) {
        // Read once at construction, so the frame keeps the overlay's size from that moment; a
        // zero-sized overlay gives a zero rect at the origin.
        val overlayWidth = width.toFloat()
        val overlayHeight = height.toFloat()
        val centerX = overlayWidth / 2
        val centerY = overlayHeight / 2
        // For a 1000 x 2000 overlay, half width is 80 * 1000 / 100 / 2 = 400 and half height is 35
        // * 2000 / 100 / 2 = 350, giving a rect of (100, 650, 900, 1350).
        val halfFrameWidth = DETECTION_AREA_EDGE_WIDTH_PERCENTAGE * overlayWidth / 100 / 2
        val halfFrameHeight = DETECTION_AREA_EDGE_HEIGHT_PERCENTAGE * overlayHeight / 100 / 2
        RectF(
            centerX - halfFrameWidth,
            centerY - halfFrameHeight,
            centerX + halfFrameWidth,
            centerY + halfFrameHeight,
        )
    }

    /**
     * Dims the whole canvas, clears the detection area and outlines it.
     *
     * @param canvas drawing canvas
     */
    open fun draw(canvas: Canvas) {
        // Draw Background
        canvas.drawRect(
            0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            backgroundPaint,
        )

        // Clear Barcode Detection Area
        with(clearPaint) {
            // Style must be reset every draw because the second pass leaves it at STROKE; without
            // it only the edge would be cleared.
            style = Paint.Style.FILL
            canvas.drawRoundRect(
                frameRect,
                cornerRadius,
                cornerRadius,
                this,
            )
            // Clear the edge of the area as well
            style = Paint.Style.STROKE
            // Clears with the outline's stroke width, so the outline drawn afterwards lands on
            // cleared pixels rather than on the dimmed background.
            canvas.drawRoundRect(
                frameRect,
                cornerRadius,
                cornerRadius,
                this,
            )
        }
        // Drawn last so the CLEAR passes above cannot erase the outline.
        canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, strokePaint)
    }

    companion object {
        private const val DETECTION_AREA_EDGE_WIDTH_PERCENTAGE = 80
        private const val DETECTION_AREA_EDGE_HEIGHT_PERCENTAGE = 35
    }
}
