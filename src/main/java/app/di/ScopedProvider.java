/*
 * Caches the first object the wrapped factory returns so later get calls hand back that same
 * object. get calls the factory only while instance holds the UNINITIALIZED sentinel, so whoever
 * builds it must set both fields first.
 */
package app.di;

import app.inject.Provider;


// Runs the factory at most once and then releases it; guarded by double-checked locking.
public final class ScopedProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider factory;
  public volatile Object instance;

  @Override
  public Object get() {
    Object result = instance;

    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();
          Object currentInstance = instance;
          // The lock is reentrant, so a factory that calls get on this provider again can store a
          // value first. Two different results then throw; matching ones are accepted.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + currentInstance + " & " + result + ". "
                    + "This is likely due to a circular dependency.");
          }

          instance = result;

          // Later calls return at the first check, so the factory is never needed again.
          factory = null;
        }
      }
    }

    return result;
  }
}
