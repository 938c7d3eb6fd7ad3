// Glide's manager.LifecycleListener under a shortened package.
package manager;

public interface LifecycleListener extends com.bumptech.glide.manager.LifecycleListener {
    /** A Glide listener as this type, handing each call on to it. */
    static LifecycleListener of(com.bumptech.glide.manager.LifecycleListener listener) {
        // Glide's own interface has no such factory; a listener of this type returns as is, others
        // get wrapped.
        if (listener instanceof LifecycleListener) {
            return (LifecycleListener) listener;
        }
        return new LifecycleListener() {
            public void onStart() {
                listener.onStart();
            }

            public void onStop() {
                listener.onStop();
            }

            public void onDestroy() {
                listener.onDestroy();
            }

            @Override
            public boolean equals(Object o) {
                return o == this || o == listener;
            }

            @Override
            public int hashCode() {
                return listener.hashCode();
            }
        };
    }
}
