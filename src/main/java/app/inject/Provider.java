package app.inject;

import provider.ValueProvider;

/**
 * A value provider that can be memoized by {@link ScopedProvider}.
 */
public interface Provider extends ValueProvider {
}
