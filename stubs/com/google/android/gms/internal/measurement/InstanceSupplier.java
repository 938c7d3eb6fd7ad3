// Stand-in for the Play services measurement flags: a supplier of one instance (Suppliers.ofInstance).
package com.google.android.gms.internal.measurement;

/** A supplier of one instance: the instance is field l. */
public final class InstanceSupplier {
    public final Object l;

    InstanceSupplier(Object instance) {
        this.l = instance;
    }

    public Object get() {
        return l;
    }
}
