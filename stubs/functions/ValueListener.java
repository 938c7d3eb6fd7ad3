// Stand-in for Play services Tasks' OnSuccessListener under the name the app uses.
package functions;

public interface ValueListener {
    void onValue(Object value);
}
