/*
 * Runs barcode detection on camera frames. Callers leave the newest frame and its metadata in the
 * pending fields. processLatestImage moves them into the processing slots and passes an image
 * built from them to detectInImage. detectInImage submits the image to the scanner under a lock
 * and chains a main-thread continuation. Results reach a DetectionCallback through frameListener,
 * and release stops that listener and closes the scanner.
 */
package barcode

import android.os.SystemClock

import com.google.mlkit.common.MlKitException

import app.content.a8
import app.content.d8
import app.content.q7

import j2.o0_2

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executor

import m0.H_2

import n2.j_2
import n2.p_2

import config.f_2

import camera.FrameMetadata
import camera.detection.DetectionCallback
import camera.detection.OverlayAnimator
import camera.detection.WorkflowModel
import camera.executor.ResultListener

import listener.IndexedListener

import nl.ixlevik.ixlevik.app.utils.CloseUtils
import nl.ixlevik.ixlevik.barcodedetection.camera.GraphicOverlay

import app.profile.d_2
import app.profile.e_2
import app.profile.g_2
import p4.b_2

class BarcodeProcessor(
    graphicOverlay: GraphicOverlay,
    val workflowModel: WorkflowModel,
) {
    /**
     * The latest frame waiting for detection. Each processLatestImage call takes it and resets it
     * to null, so a frame is handed to detection only once.
     */
    var pendingData: ByteBuffer? = null
    var pendingMetadata: FrameMetadata? = null
    var processingData: ByteBuffer? = null
    var processingMetadata: FrameMetadata? = null
    val frameListener = ResultListener(j_2.a)
    val barcodeScanner: e_2 = run {
        val factory = f_2.c().a(d_2::class.java) as d_2
        val defaultOptions: b_2 = e_2.r
        val scannerOptions = factory.a.i(defaultOptions) as g_2
        val executor = factory.b.a.get() as Executor
        // The library name depends on t4.a_2.c(): "barcode-scanning" when it is true, otherwise
        // the Play services variant.
        val library: a8 = d8.d(
            if (t4.a_2.c()) "barcode-scanning" else "play-services-mlkit-barcode-scanning",
        )
        e_2(scannerOptions, executor, library)
    }
    val animator = OverlayAnimator(graphicOverlay)

    /**
     * Detects barcodes in a camera frame.
     *
     * @param image the frame to scan; its width and height must both be at least 32
     */
    fun detectInImage(image: u4.a_2): p_2 {
        val scanner = barcodeScanner
        // Under the scanner's lock, a closed scanner yields a failed task with code 14. A frame
        // under 32 pixels on either side, such as 640x20, yields a failed task with code 3. A
        // 640x480 frame is submitted to the scanner.
        val detection: p_2 = synchronized(scanner) {
            if (scanner.l.get()) {
                q7.d(MlKitException("This detector is already closed!", 14))
            } else if (image.b >= 32 && image.c >= 32) {
                scanner.m.a(scanner.o, o0_2(scanner, image), scanner.n.a)
            } else {
                q7.d(MlKitException("InputImage width and height should be at least 32!", 3))
            }
        }
        val width = image.b
        val height = image.c
        val continuation = H_2(scanner, width, height)
        val mainThread = j_2.a
        val result = p_2()
        // The caller gets result, which is fed through the main-thread continuation carrying the
        // frame size, not the raw detection task.
        detection.b.c(n2.m_2(mainThread, continuation, result))
        detection.r()
        return result
    }

    /**
     * Detects cached image where available.
     *
     * @param overlay Overlay to render graphics
     */
    @Synchronized
    fun processLatestImage(overlay: GraphicOverlay) {
        processingData = pendingData
        processingMetadata = pendingMetadata
        pendingData = null
        pendingMetadata = null

        // Returns without detecting when either half of the pending pair was null.
        val frameData = processingData ?: return
        val metadata = processingMetadata ?: return

        val image = u4.a_2.a(
            frameData,
            metadata.width,
            metadata.height,
            metadata.rotation,
        )

        // Captured before detection starts and passed to DetectionCallback along with the frame
        // and overlay.
        val startTime = SystemClock.elapsedRealtime()
        val detection = detectInImage(image)
        detection.c(
            frameListener,
            IndexedListener(
                13,
                DetectionCallback(
                    startTime,
                    this,
                    frameData,
                    metadata,
                    overlay,
                ),
            ),
        )
        detection.b(
            frameListener,
            com.google.gson.internal.g_2(20),
        )

    }

    fun release() {
        // The listener's shutdown flag is set first. An IOException from close goes to
        // CloseUtils.onCloseFailed rather than being thrown.
        frameListener.shutdown.set(true)
        try {
            barcodeScanner.close()
        } catch (e: IOException) {
            CloseUtils.onCloseFailed()
        }
    }
}
