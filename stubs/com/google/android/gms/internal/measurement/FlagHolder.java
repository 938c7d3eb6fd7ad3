// Stand-in for the Play services measurement flags: the holder of a flag group's supplier.
package com.google.android.gms.internal.measurement;

import measurement.FlagSupplier;

/** Holds the supplier of a flag group: m is each holder's instance, l its supplier. */
public abstract class FlagHolder implements FlagSupplier {
    public final InstanceSupplier l;

    FlagHolder(Object flags) {
        this.l = new InstanceSupplier(flags);
    }

    @Override
    public Object get() {
        return l.get();
    }
}
