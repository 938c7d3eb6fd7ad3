// FastAdapter's EventHook under its minified name (only R8-merged FastAdapter listeners take it).
package F4;

public interface a_2 {
}
