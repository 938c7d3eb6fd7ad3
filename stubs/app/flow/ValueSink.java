// Stands in for a kotlinx.coroutines FlowCollector under the name the merged flow branch uses.
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

public interface ValueSink extends FlowCollector<Object> {
}
