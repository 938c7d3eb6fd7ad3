// Stand-in for Google's datatransport schedule callback (null or the failure) under the name the app uses.
package app.transport.callback;

public interface TaskCallback {
    void onResult(Exception failure);
}
