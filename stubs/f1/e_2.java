// Glide's RequestListener under its minified name: a = onResourceReady, b = onLoadFailed.
package f1;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface e_2 extends RequestListener<Object> {
    void a(Object resource);

    void b();

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        a(resource);
        // false: the target still receives the resource.
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        b();
        return false;
    }
}
