// Glide's Transformation under its minified name: a = updateDiskCacheKey, b = transform.
package N0;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public interface m_2 extends Transformation<Bitmap> {
    void a(MessageDigest messageDigest);

    P0.x_2 b(Context context, P0.x_2 resource, int width, int height);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        a(messageDigest);
    }

    @Override
    default Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
        return P0.x_2.resource(b(context, P0.x_2.of(resource), width, height));
    }
}
