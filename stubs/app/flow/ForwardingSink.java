// Stands in for a kotlinx.coroutines FlowCollector that hands each value on to the collector downstream.
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ForwardingSink implements ValueSink {
    public final int kind;
    public final ValueSink downstream;

    public ForwardingSink(int kind, ValueSink downstream) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return downstream.emit(value, continuation);
    }
}
