package camera.detection

import android.os.SystemClock
import android.util.Log

import com.google.mlkit.vision.barcode.common.Barcode

import java.nio.ByteBuffer

import barcode.BarcodeProcessor
import barcode.ScanFrameGraphic
import camera.FrameMetadata
import nl.ixlevik.ixlevik.barcodedetection.camera.GraphicOverlay

/**
 * Takes the barcodes found in one frame: with none the detection frame is drawn and the scan goes
 * on detecting; the first one found is handed to the workflow as detected. Then the next frame is
 * scanned.
 */
class DetectionCallback(
    val startTime: Long,
    val processor: BarcodeProcessor,
    val frameData: ByteBuffer,
    val metadata: FrameMetadata,
    val overlay: GraphicOverlay,
) {
    fun onDetected(barcodes: List<Barcode>?) {
        // The latency is in milliseconds of elapsedRealtime, counted from when the frame was sent
        // for detection.
        Log.d("BarcodeProcessor", "Latency is: " + (SystemClock.elapsedRealtime() - startTime))
        val workflowModel = processor.workflowModel
        // The overlay is cleared on every frame so that the previous frame's graphics do not
        // remain.
        overlay.clear()
        if (barcodes.isNullOrEmpty()) {
            processor.animator.start()
            val graphic = ScanFrameGraphic(overlay, processor.animator)
            overlay.add { canvas -> graphic.draw(canvas) }
            workflowModel.setState(DetectionState.DETECTING)
        } else {
            processor.animator.cancel()
            // Only the first barcode of the frame is kept; any others in the same frame are
            // dropped.
            workflowModel.detectedBarcode = barcodes[0]
            workflowModel.setState(DetectionState.DETECTED)
        }
        processor.processLatestImage(overlay)
    }
}
