// Stand-in for Google's datatransport event (name and payload) under the name the app uses.
package app.transport.event;

public class EventEncoding {
    public final String name;
    public final byte[] payload;

    public EventEncoding(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}
