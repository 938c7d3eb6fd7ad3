package app.inject;

import app.provider.ValueProvider;

/**
 * A value provider that can be memoized by {@link ScopedProvider}.
 */
public interface Provider extends ValueProvider {
}
