/*
 * Runs ColorFilterTransformation on a two-pixel bitmap: the opaque red pixel takes the tint colour
 * and the transparent pixel stays transparent, so the tint keeps the source alpha.
 */
package app.glide.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorFilterTransformationTest {

    @Test
    public void glideTintsOpaquePixelsAndKeepsTransparentOnes() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.RED);
        source.setPixel(1, 0, Color.TRANSPARENT);
        ColorFilterTransformation tint = new ColorFilterTransformation(Color.BLUE);

        // The source comes wrapped from Glide's bitmap pool, as in a real load, and the target
        // size 2 by 1 matches it.
        Resource<Bitmap> result = tint.transform(context, BitmapResource.obtain(source, Glide.get(context).getBitmapPool()), 2, 1);

        assertEquals(Color.BLUE, result.get().getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, result.get().getPixel(1, 0));
        // A zero target width is rejected with IllegalArgumentException, checked on a freshly
        // obtained resource.
        assertThrows(IllegalArgumentException.class,
                () -> tint.transform(context, BitmapResource.obtain(source, Glide.get(context).getBitmapPool()), 0, 1));
    }
}
