package nl.ixlevik.ixlevik.barcodedetection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import barcode.BarcodeProcessor;
import camera.detection.DetectionState;
import camera.detection.WorkflowModel;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.barcodedetection.camera.CameraSource;
import nl.ixlevik.ixlevik.barcodedetection.camera.GraphicOverlay;

/**
 * Scans barcodes in the camera's preview frames and returns the first one read (the product's
 * EAN) to the screen that started it, under the extra "ean".
 */
public class LiveBarcodeScanningActivity extends Activity {
    public static final String EXTRA_EAN = "ean";

    public GraphicOverlay graphicOverlay;
    public CameraSource cameraSource;
    public WorkflowModel workflowModel;
    public BarcodeProcessor barcodeProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_barcode);
        graphicOverlay = findViewById(R.id.camera_preview_graphic_overlay);
        workflowModel = new WorkflowModel();
        workflowModel.listener = model -> {
            if (model.state == DetectionState.DETECTED && model.detectedBarcode != null && !isFinishing()) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_EAN, model.detectedBarcode.getRawValue()));
                finish();
            }
        };
        barcodeProcessor = new BarcodeProcessor(graphicOverlay, workflowModel);
        cameraSource = new CameraSource(graphicOverlay);
        cameraSource.setFrameProcessor((data, metadata, overlay) -> {
            BarcodeProcessor processor = barcodeProcessor;
            synchronized (processor) {
                // The newest frame waits while one is being scanned; the scan of the last one
                // takes it up when it ends.
                processor.setPendingData(data);
                processor.setPendingMetadata(metadata);
                if (processor.getProcessingData() == null) {
                    processor.processLatestImage(overlay);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        workflowModel.setState(DetectionState.DETECTING);
        cameraSource.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraSource.release();
        barcodeProcessor.release();
    }
}
