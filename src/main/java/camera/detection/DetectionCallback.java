package camera.detection;

import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.nio.ByteBuffer;
import java.util.List;

import barcode.BarcodeProcessor;
import barcode.ScanFrameGraphic;
import camera.FrameMetadata;
import nl.ixlevik.ixlevik.barcodedetection.camera.GraphicOverlay;

/**
 * Takes the barcodes found in one frame: with none the frame is drawn and the scan goes on
 * detecting; the first one found is handed to the workflow as detected. Then the next frame is
 * scanned.
 */
public final class DetectionCallback
{
    public final long startTime;
    public final BarcodeProcessor processor;
    public final ByteBuffer frameData;
    public final FrameMetadata metadata;
    public final GraphicOverlay overlay;

    public DetectionCallback(long startTime, BarcodeProcessor processor, ByteBuffer frameData, FrameMetadata metadata, GraphicOverlay overlay)
    {
        this.startTime = startTime;
        this.processor = processor;
        this.frameData = frameData;
        this.metadata = metadata;
        this.overlay = overlay;
    }

    public void onDetected(List<Barcode> barcodes)
    {
        Log.d("BarcodeProcessor", "Latency is: " + (SystemClock.elapsedRealtime() - startTime));
        WorkflowModel workflowModel = processor.getWorkflowModel();
        overlay.clear();
        if (barcodes == null || barcodes.isEmpty()) {
            processor.getAnimator().start();
            overlay.add(new ScanFrameGraphic(overlay, processor.getAnimator())::draw);
            workflowModel.setState(DetectionState.DETECTING);
        } else {
            processor.getAnimator().cancel();
            workflowModel.detectedBarcode = barcodes.get(0);
            workflowModel.setState(DetectionState.DETECTED);
        }
        processor.processLatestImage(overlay);
    }
}
