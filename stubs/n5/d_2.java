// Kotlin's CoroutineStackFrame under its minified name: d = callerFrame.
package n5;

public interface d_2 {
    d_2 d();
}
