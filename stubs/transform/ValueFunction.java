// Stand-in for a one-argument function of the Firebase libraries under the name the app uses.
package transform;

public interface ValueFunction {
    Object apply(Object value);
}
