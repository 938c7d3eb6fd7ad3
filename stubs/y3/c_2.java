// Stand-in for Firebase's component Provider under its minified name.
package y3;

public interface c_2 {
    Object get();
}
