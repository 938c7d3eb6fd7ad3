// Stand-in for Play services Tasks' OnFailureListener under its minified name (i = onFailure).
package n2;

public interface e_2 {
    void i(Exception e);
}
