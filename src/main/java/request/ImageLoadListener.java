package request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener told only whether the image loaded; Glide still puts the image into
 * its target.
 */
public interface ImageLoadListener extends RequestListener<Object> {
    void onImageLoaded(Object resource);

    void onImageFailed();

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        onImageLoaded(resource);
        // Returning false lets Glide go on to put the resource into the target.
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        onImageFailed();
        // Returning false leaves the failure to Glide, which shows any error drawable on the
        // target.
        return false;
    }
}
