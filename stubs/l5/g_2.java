// Kotlin's CoroutineContext.Element under its minified name (used only by the R8-merged coroutine internals).
package l5;

public interface g_2 extends i {
}
