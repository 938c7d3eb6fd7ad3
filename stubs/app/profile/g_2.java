// Stand-in for ML Kit's barcode detection engine under its minified name: reads the barcode the camera stand-in saw from the frame (see camera.CameraSource: it writes "BARCODE:", the value's length and its UTF-8 bytes at the start of the luminance plane).
package app.profile;

import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import p4.b_2;

public final class g_2 {
    public static final byte[] MARK = "BARCODE:".getBytes(StandardCharsets.US_ASCII);

    public final b_2 options;

    public g_2(b_2 options) {
        this.options = options;
    }

    /** The barcodes in the frame: none, or the one the camera saw, centred in the frame. */
    public List<Barcode> process(u4.a_2 image) {
        List<Barcode> barcodes = new ArrayList<>();
        ByteBuffer data = image.data.duplicate();
        data.rewind();
        if (data.remaining() < MARK.length + 2) {
            return barcodes;
        }
        for (byte b : MARK) {
            if (data.get() != b) {
                return barcodes;
            }
        }
        int length = ((data.get() & 0xff) << 8) | (data.get() & 0xff);
        if (length == 0 || length > data.remaining()) {
            return barcodes;
        }
        byte[] value = new byte[length];
        data.get(value);
        int w = image.b;
        int h = image.c;
        // Fixed box, options' formats ignored; ML Kit locates barcodes in pixels and filters by
        // format.
        barcodes.add(new Barcode(new String(value, StandardCharsets.UTF_8), new Rect(w / 4, h * 2 / 5, w * 3 / 4, h * 3 / 5)));
        return barcodes;
    }
}
