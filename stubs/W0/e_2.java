// Glide's BitmapTransformation under its minified name, handing each member on to a real one.
package W0;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public class e_2 implements N0.m_2 {
    public final Transformation<Bitmap> transformation;

    public e_2(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        transformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public P0.x_2 b(Context context, P0.x_2 resource, int width, int height) {
        return P0.x_2.of(transformation.transform(context, P0.x_2.<Bitmap>resource(resource), width, height));
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
        return transformation.transform(context, resource, width, height);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && transformation.equals(((e_2) o).transformation);
    }

    @Override
    public int hashCode() {
        return transformation.hashCode();
    }
}
