// Stand-in for a one-argument step of Firebase's session tracking under the name the app uses.
package tracking;

public interface ResultStep {
    Object apply(Object value);
}
