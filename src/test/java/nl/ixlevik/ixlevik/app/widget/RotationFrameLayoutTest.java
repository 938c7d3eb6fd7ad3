/*
 * Checks that RotationFrameLayout takes its rotation from the frameRotation XML attribute, and
 * that without the attribute it is not rotated.
 */
package nl.ixlevik.ixlevik.app.widget;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nl.ixlevik.ixlevik.R;

@RunWith(RobolectricTestRunner.class)
public class RotationFrameLayoutTest {

    @Test
    public void rotatesByItsXmlAttributeAndStaysUnrotatedWithout() {
        // The value is given as the string "90" and has to come back as 90 degrees from
        // getRotation.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.frameRotation, "90")
                .build();
        RotationFrameLayout layout = new RotationFrameLayout(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(90f, layout.getRotation(), 0f);

        // An empty attribute set leaves the rotation at 0.
        RotationFrameLayout plain = new RotationFrameLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        assertEquals(0f, plain.getRotation(), 0f);
    }
}
