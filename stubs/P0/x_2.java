// Glide's Resource under its minified name.
package P0;

import com.bumptech.glide.load.engine.Resource;

public interface x_2<Z> extends Resource<Z> {
    /** A Glide resource as x_2, handing each member on to it. */
    static <Z> x_2<Z> of(Resource<Z> resource) {
        if (resource == null || resource instanceof x_2) {
            return (x_2<Z>) resource;
        }
        return new x_2<Z>() {
            public Class<Z> getResourceClass() {
                return resource.getResourceClass();
            }

            public Z get() {
                return resource.get();
            }

            public int getSize() {
                return resource.getSize();
            }

            public void recycle() {
                resource.recycle();
            }
        };
    }
}
