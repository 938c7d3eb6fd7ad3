// kotlinx.coroutines' fusible channel flow under its minified name; only R8-merged coroutine internals use it.
package F5;

public interface b_2 {
}
