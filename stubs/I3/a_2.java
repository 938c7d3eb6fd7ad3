// Stand-in for a Firebase Performance marker interface under its minified name.
package I3;

public interface a_2 {
}
