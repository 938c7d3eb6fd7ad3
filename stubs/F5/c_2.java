// kotlinx.coroutines' FlowCollector under its minified name (a = emit); only R8-merged coroutine internals use it.
package F5;

public interface c_2 {
    Object a(Object value, l5.d_2 completion);
}
