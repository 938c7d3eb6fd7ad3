// Stand-in for the measurement client's listener-registration task under its minified name (kind 3: register); the listener is then told of each logged event.
package com.google.android.gms.internal.measurement;

public final class X_2 implements Runnable {
    private final j0_2 client;
    private final g0_2 wrapper;
    private final int kind;

    public X_2(j0_2 client, g0_2 wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            synchronized (client.registered) {
                client.registered.add(wrapper);
            }
        }
    }
}
