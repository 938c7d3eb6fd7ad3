// Stands in for a kotlinx.coroutines Flow (collect) under the name the merged flow branch uses.
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValueSource {
    Object emitValue(ValueSink collector, Continuation<? super Unit> continuation);
}
