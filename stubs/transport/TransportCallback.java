// Stand-in for Google's datatransport Transformer (an event to its bytes) under the name the app uses.
package transport;

public interface TransportCallback {
    Object apply(Object event);
}
