// Stand-in for Play services' ResultCallback under the name the app uses.
package callbacks;

/**
 * Play services leaves onResult abstract; only this stub gives it an empty body.
 */
public interface ResultCallback {
    /** Nothing to do by default: implementers that only serve other roles need not override it. */
    default void onResult(Object result) {
    }
}
