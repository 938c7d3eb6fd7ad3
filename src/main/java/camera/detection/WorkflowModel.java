package camera.detection;

import com.google.mlkit.vision.barcode.common.Barcode;

/**
 * The scan's state and the barcode it detected; the listener hears each change of state.
 */
public final class WorkflowModel
{
    /**
     * The state starts at NOT_STARTED, so the first DETECTING is reported.
     */
    public DetectionState state = DetectionState.NOT_STARTED;
    public Barcode detectedBarcode;
    /**
     * listener may be null. Changes made while it is null are kept but never reported afterwards.
     */
    public Listener listener;

    public void setState(DetectionState state)
    {
        // Only a change is reported, so frame after frame without a barcode reports DETECTING once.
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(this);
        }
    }

    /** Hears the scan's state. */
    public interface Listener
    {
        void onStateChanged(WorkflowModel model);
    }
}
