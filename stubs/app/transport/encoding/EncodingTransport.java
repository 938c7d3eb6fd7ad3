// Stand-in for Google's datatransport backend that encodes events under the name the app uses.
package app.transport.encoding;

import app.transport.backend.TransportFactory;
import app.transport.event.EventEncoding;

public interface EncodingTransport extends TransportFactory {
    EventEncoding encode(EventEncoding event);
}
