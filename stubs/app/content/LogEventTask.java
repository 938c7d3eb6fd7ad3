// Stand-in for the measurement SDK's queued logEvent job under the name the app uses: hands the event to the client's logger.
package app.content;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    public final Object client;
    public final String appId;
    public final String name;
    public final Bundle params;

    public LogEventTask(Object client, String appId, String name, Bundle params) {
        this.client = client;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        if (client instanceof app.measurement.EventLogger) {
            ((app.measurement.EventLogger) client).recordEvent("app", name, params, true, true, System.currentTimeMillis());
        }
    }
}
