// Stands in for the upstream kotlinx.coroutines Flow the merged flow branch collects from.
package app.source;

import app.flow.ValueSource;

public interface UpstreamSource extends ValueSource {
}
