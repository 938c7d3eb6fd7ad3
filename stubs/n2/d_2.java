// Stand-in for Play services Tasks' OnCompleteListener under its minified name.
package n2;

public interface d_2 {
    void s(h task);
}
