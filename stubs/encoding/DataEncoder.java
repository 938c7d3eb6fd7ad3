// Stand-in for Firebase encoders' DataEncoder under the name the app uses.
package encoding;

import java.io.IOException;
import java.io.OutputStream;

public interface DataEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
