// Stand-in for the measurement client's logEvent task: adds the event to the client's event list.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class d0_2 implements Runnable {
    private final j0_2 client;
    private final String origin;
    private final String name;
    private final Bundle params;

    public d0_2(j0_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.origin = origin == null ? "app" : origin;
        this.name = name;
        this.params = params == null ? new Bundle() : new Bundle(params);
    }

    @Override
    public void run() {
        client.events.add(new j0_2.LoggedEvent(origin, name, params));
        java.util.List<g0_2> listeners;
        synchronized (client.registered) {
            listeners = new java.util.ArrayList<>(client.registered);
        }
        long now = System.currentTimeMillis();
        for (g0_2 wrapper : listeners) {
            wrapper.listener.onEvent(origin, name, new Bundle(params), now);
        }
    }
}
