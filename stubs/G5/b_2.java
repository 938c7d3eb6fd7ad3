// A kotlinx.coroutines queue slot under its minified name; only R8-merged coroutine internals use it, as an array element type.
package G5;

public interface b_2 {
}
