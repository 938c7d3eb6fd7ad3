package camera.detection;

import android.animation.ValueAnimator;

import nl.ixlevik.ixlevik.barcodedetection.camera.GraphicOverlay;

/**
 * Animates the highlight around the detection frame: it grows outwards while it fades and thins,
 * then starts again, redrawing the overlay on every step.
 */
public final class OverlayAnimator
{
    public float alphaScale = 0f;
    public float expandScale = 0f;
    public float strokeWidthScale = 1f;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public OverlayAnimator(GraphicOverlay overlay)
    {
        animator.setDuration(1333L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            alphaScale = 1f - fraction;
            expandScale = fraction;
            // For example, at fraction 0.5 alpha is 0.5, expansion is 0.5 and stroke width is
            // 0.75. The width never drops below half.
            strokeWidthScale = 1f - fraction / 2f;
            overlay.postInvalidate();
        });
    }

    public void start()
    {
        // start is called for every frame without a barcode, and this check keeps the cycle from
        // restarting each time.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void cancel()
    {
        animator.cancel();
        // The rest values are restored so that a later draw shows the highlight unexpanded.
        alphaScale = 0f;
        expandScale = 0f;
        strokeWidthScale = 1f;
    }
}
