// Glide's manager.Lifecycle under a shortened package: Glide's calls are handed on to the members taking this package's listener.
package manager;

public interface Lifecycle extends com.bumptech.glide.manager.Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);

    @Override
    default void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        addListener(LifecycleListener.of(listener));
    }

    @Override
    default void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {
        removeListener(LifecycleListener.of(listener));
    }

    /** A Glide lifecycle as this type, handing each call on to it. */
    static Lifecycle of(com.bumptech.glide.manager.Lifecycle lifecycle) {
        if (lifecycle instanceof Lifecycle) {
            return (Lifecycle) lifecycle;
        }
        return new Lifecycle() {
            public void addListener(LifecycleListener listener) {
                lifecycle.addListener(listener);
            }

            public void removeListener(LifecycleListener listener) {
                lifecycle.removeListener(listener);
            }
        };
    }
}
