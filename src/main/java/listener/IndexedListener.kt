package listener

import com.google.mlkit.vision.barcode.common.Barcode

import camera.detection.DetectionCallback
import functions.ValueListener

/**
 * Success listener by kind: 13 hands the barcodes found in a frame to its DetectionCallback.
 */
class IndexedListener(val kind: Int, val target: Any) : ValueListener {
    /**
     * Unchecked cast: a list of some other element type passes here and fails only when an element
     * is read. A null value reaches onDetected as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onValue(value: Any?) {
        when (kind) {
            else -> (target as DetectionCallback).onDetected(value as List<Barcode>?)
        }
    }
}
