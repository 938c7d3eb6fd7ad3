// Stand-in for Firebase Performance's SessionManager: the current performance session's id.
package com.google.firebase.perf.session;

import java.util.UUID;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    /**
     * Never renewed here, unlike Firebase Performance's session id.
     */
    private volatile String sessionId = UUID.randomUUID().toString().replace("-", "");

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public String sessionId() {
        return sessionId;
    }
}
