package app.inject;

import provider.ValueProvider;

/**
 * A {@link ValueProvider} implementation that memoizes the result of another {@link Provider}.
 */
public final class ScopedProvider implements ValueProvider {
  /**
   * Sentinel marking "not yet computed"; a distinct object so that a provider may legitimately
   * return null and still be cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider provider;
  public volatile Object value;

  /** Uses the double-checked locking idiom. */
  @Override
  public Object get() {
    Object local = value;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = value;
        if (local == UNINITIALIZED) {
          local = provider.get();

          // A recursive call may already have stored a different value.
          Object doubleCheck = value;
          // Same instance from a reentrant call is accepted; only a different result means a cycle
          // produced two values.
          if ((doubleCheck != UNINITIALIZED) && (doubleCheck != local)) {
            throw new IllegalStateException("Scoped provider was invoked recursively "
                + "returning different results: "
                + doubleCheck + " & " + local
                + ". This is likely due to a circular dependency.");
          }
          value = local;

          // null out the reference to provider, to enable it to be GC'd
          provider = null;
        }
      }
    }
    return local;
  }

  public static ValueProvider create(Provider provider) {
    // Wrapping an already memoizing provider again would add a second lock and cache for no gain,
    // so it is returned as is.
    if ((Object) provider instanceof ScopedProvider) {
      return provider;
    }
    ScopedProvider scoped = new ScopedProvider();
    // Must be set before the instance escapes; a fresh field would be null and get() would return
    // null without calling the provider.
    scoped.value = UNINITIALIZED;
    scoped.provider = provider;
    return scoped;
  }

}
