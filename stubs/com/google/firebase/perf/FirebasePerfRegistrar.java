// Stand-in for Firebase Performance's registrar: its component factory (no performance service here: a Trace factory).
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import di.DependencyContainer;

public final class FirebasePerfRegistrar {
    public static Object a(DependencyContainer container) {
        return (java.util.function.Function<String, Trace>) Trace::new;
    }
}
