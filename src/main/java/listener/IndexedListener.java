package listener;

import java.util.List;

import camera.detection.DetectionCallback;
import functions.ValueListener;

/**
 * Success listener by kind: 13 hands the barcodes found in a frame to its DetectionCallback.
 */
public final class IndexedListener implements ValueListener {
    public final int kind;
    public final Object target;

    public IndexedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValue(Object value) {
        switch (kind) {
            default:
                ((DetectionCallback) target).onDetected((List) value);
        }
    }
}
