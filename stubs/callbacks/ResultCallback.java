// Stand-in for Play services' ResultCallback under the name the app uses.
package callbacks;

public interface ResultCallback {
    void onResult(Object result);
}
