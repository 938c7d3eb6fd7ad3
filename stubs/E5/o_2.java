// A kotlinx.coroutines flow collector under its minified name (j = emit); only R8-merged coroutine internals use it.
package E5;

public interface o_2 {
    Object j(Object value, l5.d_2 completion);
}
