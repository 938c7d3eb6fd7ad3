package nl.ixlevik.ixlevik.barcodedetection

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import barcode.BarcodeProcessor
import camera.detection.DetectionState
import camera.detection.WorkflowModel
import nl.ixlevik.ixlevik.R
import nl.ixlevik.ixlevik.barcodedetection.camera.CameraSource
import nl.ixlevik.ixlevik.barcodedetection.camera.GraphicOverlay

/**
 * Scans barcodes in the camera's preview frames and returns the first one read (the product's
 * EAN) to the screen that started it, under the extra "ean".
 */
class LiveBarcodeScanningActivity : Activity() {
    lateinit var graphicOverlay: GraphicOverlay
    lateinit var cameraSource: CameraSource
    lateinit var workflowModel: WorkflowModel
    lateinit var barcodeProcessor: BarcodeProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_barcode)
        graphicOverlay = findViewById<GraphicOverlay>(R.id.camera_preview_graphic_overlay)
        workflowModel = WorkflowModel()
        workflowModel.listener = WorkflowModel.Listener { model ->
            val barcode = model.detectedBarcode
            if (model.state == DetectionState.DETECTED && barcode != null && !isFinishing) {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_EAN, barcode.rawValue))
                finish()
            }
        }
        barcodeProcessor = BarcodeProcessor(graphicOverlay, workflowModel)
        cameraSource = CameraSource(graphicOverlay)
        cameraSource.setFrameProcessor { data, metadata, overlay ->
            val processor = barcodeProcessor
            synchronized(processor) {
                // The newest frame waits while one is being scanned; the scan of the last one
                // takes it up when it ends.
                processor.pendingData = data
                processor.pendingMetadata = metadata
                if (processor.processingData == null) {
                    processor.processLatestImage(overlay)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        workflowModel.setState(DetectionState.DETECTING)
        cameraSource.start()
    }

    override fun onPause() {
        super.onPause()
        cameraSource.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraSource.release()
        barcodeProcessor.release()
    }

    companion object {
        const val EXTRA_EAN = "ean"
    }
}
