/*
 * Copies a camera preview size and an optional picture size into final PixelSize fields.
 */
package camera.detection;

import android.hardware.Camera;

import geometry.PixelSize;

public final class PreviewSizes
{
    public final PixelSize previewSize;
    public final PixelSize pictureSize;

    public PreviewSizes(Camera.Size mainSize, Camera.Size secondSize)
    {
        this.previewSize = new PixelSize(mainSize.width, mainSize.height);
        // A null second size leaves pictureSize null rather than failing.
        this.pictureSize = (secondSize != null ? new PixelSize(secondSize.width, secondSize.height) : null);
    }
}
