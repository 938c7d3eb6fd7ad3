// FastAdapter's IAdapter under its minified name (only an R8-merged listener interface names it).
package D4;

public interface a_2 {
}
