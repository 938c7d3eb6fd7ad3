// Stand-in for the device camera: while started, delivers a preview frame (NV21) every 100 ms; the frames show the barcode a test holds in front of it (show), written as "BARCODE:", length and UTF-8 value at the start of the luminance plane.
package nl.ixlevik.ixlevik.barcodedetection.camera;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import camera.FrameMetadata;

public class CameraSource {
    public static final int PREVIEW_WIDTH = 640;
    public static final int PREVIEW_HEIGHT = 480;
    private static final byte[] MARK = "BARCODE:".getBytes(StandardCharsets.US_ASCII);

    /** What is in front of the camera: a barcode value, or null for nothing. */
    private static volatile String scene;

    public final GraphicOverlay overlay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameConsumer consumer;
    private boolean started;

    public CameraSource(GraphicOverlay overlay) {
        this.overlay = overlay;
    }

    /** Holds a barcode with this value in front of the camera (null: takes it away). */
    public static void show(String barcodeValue) {
        scene = barcodeValue;
    }

    public synchronized void setFrameProcessor(FrameConsumer consumer) {
        this.consumer = consumer;
    }

    public synchronized void start() {
        if (!started) {
            started = true;
            handler.post(this::deliverFrame);
        }
    }

    public synchronized void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        synchronized (this) {
            consumer = null;
        }
    }

    private void deliverFrame() {
        FrameConsumer target;
        synchronized (this) {
            if (!started) {
                return;
            }
            target = consumer;
        }
        if (target != null) {
            target.onFrame(frame(scene), new FrameMetadata(PREVIEW_WIDTH, PREVIEW_HEIGHT, 0), overlay);
        }
        handler.postDelayed(this::deliverFrame, 100);
    }

    private static ByteBuffer frame(String value) {
        byte[] nv21 = new byte[PREVIEW_WIDTH * PREVIEW_HEIGHT * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 0x80);
        if (value != null) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(MARK, 0, nv21, 0, MARK.length);
            nv21[MARK.length] = (byte) (bytes.length >> 8);
            nv21[MARK.length + 1] = (byte) bytes.length;
            System.arraycopy(bytes, 0, nv21, MARK.length + 2, bytes.length);
        }
        return ByteBuffer.wrap(nv21);
    }

    /** Takes the preview frames (the scanner's frame processor). */
    public interface FrameConsumer {
        void onFrame(ByteBuffer data, FrameMetadata metadata, GraphicOverlay overlay);
    }
}
