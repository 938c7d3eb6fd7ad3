// Stand-in for Firebase Sessions' registrar: its component factories (a: the session id, b: the session start time).
package com.google.firebase.sessions;

import java.util.UUID;

import di.DependencyContainer;

public final class FirebaseSessionsRegistrar {
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");
    private static final long SESSION_START = System.currentTimeMillis();

    public static Object a(DependencyContainer container) {
        return SESSION_ID;
    }

    public static Object b(DependencyContainer container) {
        return SESSION_START;
    }
}
