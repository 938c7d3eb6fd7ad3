/*
 * Drives LiveBarcodeScanningActivity with CameraSource's shown code. The test first checks that
 * empty frames keep the activity detecting and running. It then shows a code and checks that the
 * activity finishes with RESULT_OK and that code in its "ean" extra. The shown code is cleared
 * after each test.
 */
package nl.ixlevik.ixlevik.barcodedetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import camera.detection.DetectionState;
import nl.ixlevik.ixlevik.barcodedetection.camera.CameraSource;

@RunWith(RobolectricTestRunner.class)
public class LiveBarcodeScanningActivityTest {

    @After
    public void takeAwayBarcode() {
        // The next test should start with nothing shown to the camera.
        CameraSource.show(null);
    }

    /** Runs the camera's frames and the detections for about this long, or until the activity ends. */
    private static void scan(LiveBarcodeScanningActivity activity, int millis) throws InterruptedException {
        // The loop counts looper time in 50 ms steps, not wall time, and stops early once the
        // activity is finishing.
        for (int waited = 0; waited < millis && !activity.isFinishing(); waited += 50) {
            // idleFor advances only the main looper's clock, so this short real sleep gives work
            // running outside that looper time to progress.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void keepsScanningEmptyFramesThenReturnsTheEanHeldUp() throws InterruptedException {
        ActivityController<LiveBarcodeScanningActivity> controller =
                Robolectric.buildActivity(LiveBarcodeScanningActivity.class).setup();
        LiveBarcodeScanningActivity activity = controller.get();

        scan(activity, 600);
        assertFalse(activity.isFinishing());
        // After 600 ms of empty frames the activity is still running and its workflow state is
        // DETECTING.
        assertEquals(DetectionState.DETECTING, activity.workflowModel.state);

        CameraSource.show("8712345678906");
        // The 3000 ms is an upper limit, since the loop ends as soon as the activity finishes.
        scan(activity, 3000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("8712345678906", shadowOf(activity).getResultIntent().getStringExtra("ean"));
        // The activity is taken through pause, stop and destroy so the test does not leave it
        // running.
        controller.pause().stop().destroy();
    }
}
