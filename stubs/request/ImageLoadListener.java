// Glide's RequestListener under a shortened package, with readable callback names.
package request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface ImageLoadListener extends RequestListener<Object> {
    void onImageLoaded(Object resource);

    void onImageFailed();

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        onImageLoaded(resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        onImageFailed();
        return false;
    }
}
