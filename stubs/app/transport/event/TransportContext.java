// Stand-in for Google's datatransport TransportContext (the backend an event goes to) under the name the app uses.
package app.transport.event;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
