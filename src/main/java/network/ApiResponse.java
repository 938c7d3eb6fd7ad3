package network;

import Z6.Q_2;

import okhttp3.Response;

/**
 * A backend reply under the names the callbacks read: status, raw, rawResponse and response are
 * the HTTP response; data, body and result are its parsed body.
 */
public class ApiResponse extends Q_2 {
    public final Response status;
    public final Response raw;
    public final Response rawResponse;
    public final Response response;
    public final Object data;
    public final Object body;
    public final Object result;

    public ApiResponse(Q_2 reply) {
        super(reply);
        // The aliases are filled once here from the wrapped reply and are final, so the four
        // response names and the three body names cannot drift apart.
        this.status = this.raw = this.rawResponse = this.response = reply.a.response;
        this.data = this.body = this.result = reply.b;
    }
}
