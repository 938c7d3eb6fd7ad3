// Stand-in for a measurement value source (nothing to call) under the name the flag provider uses.
package values;

public interface ValueSource {
}
