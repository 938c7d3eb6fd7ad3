// Glide's Resource under its minified name (not generic, as the Kotlin callers name it raw); of/resource convert to and from Glide's Resource.
package P0;

import com.bumptech.glide.load.engine.Resource;

public interface x_2 {
    Class<?> getResourceClass();

    Object get();

    int getSize();

    void recycle();

    /** A Glide resource as x_2, handing each member on to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static x_2 of(Resource resource) {
        if (resource == null || resource instanceof x_2) {
            return (x_2) resource;
        }
        return new Wrapper(resource);
    }

    /** An x_2 as Glide's resource. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <Z> Resource<Z> resource(x_2 resource) {
        if (resource == null || resource instanceof Resource) {
            return (Resource<Z>) resource;
        }
        return new Resource<Z>() {
            public Class<Z> getResourceClass() {
                return (Class<Z>) resource.getResourceClass();
            }

            public Z get() {
                return (Z) resource.get();
            }

            public int getSize() {
                return resource.getSize();
            }

            public void recycle() {
                resource.recycle();
            }
        };
    }

    /** A Glide resource seen as x_2; it is also still a Glide resource. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    final class Wrapper implements x_2, Resource {
        public final Resource resource;

        Wrapper(Resource resource) {
            this.resource = resource;
        }

        public Class getResourceClass() {
            return resource.getResourceClass();
        }

        public Object get() {
            return resource.get();
        }

        public int getSize() {
            return resource.getSize();
        }

        public void recycle() {
            resource.recycle();
        }
    }
}
