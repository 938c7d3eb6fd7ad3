// Kotlin's CoroutineContext.Key under its minified name (used only by the R8-merged coroutine internals).
package l5;

public interface h {
}
