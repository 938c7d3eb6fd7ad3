// Stand-in for a Play services measurement flag group under its minified name.
package com.google.android.gms.internal.measurement;

/**
 * Every flag here keeps the value it is declared with for the whole run, where Play services
 * serves these flags from its flag service; the zeros and empty strings here are never updated.
 */
public final class P2_2 {
    public static final FlagValue f0 = new FlagValue("P2_2.f0", Long.valueOf(0L));
    public static final FlagValue Q = new FlagValue("P2_2.Q", Long.valueOf(0L));
    public static final FlagValue P = new FlagValue("P2_2.P", Long.valueOf(0L));
    public static final FlagValue C = new FlagValue("P2_2.C", Long.valueOf(0L));
    public static final FlagValue q0 = new FlagValue("P2_2.q0", Long.valueOf(0L));
    public static final FlagValue F = new FlagValue("P2_2.F", Long.valueOf(0L));
    public static final FlagValue f = new FlagValue("P2_2.f", "");
    public static final FlagValue t0 = new FlagValue("P2_2.t0", "");
    public static final FlagValue u = new FlagValue("P2_2.u", Long.valueOf(0L));
    public static final FlagValue o0 = new FlagValue("P2_2.o0", Long.valueOf(0L));
    public static final FlagValue j0 = new FlagValue("P2_2.j0", Long.valueOf(0L));
    public static final FlagValue l = new FlagValue("P2_2.l", "");
    public static final FlagValue I = new FlagValue("P2_2.I", Long.valueOf(0L));
    public static final FlagValue c0 = new FlagValue("P2_2.c0", Long.valueOf(0L));
    public static final FlagValue S = new FlagValue("P2_2.S", Long.valueOf(0L));
    public static final FlagValue k = new FlagValue("P2_2.k", Long.valueOf(0L));
    public static final FlagValue d = new FlagValue("P2_2.d", Long.valueOf(0L));
    public static final FlagValue V = new FlagValue("P2_2.V", "");
    public static final FlagValue g0 = new FlagValue("P2_2.g0", Long.valueOf(0L));
    public static final FlagValue z = new FlagValue("P2_2.z", Long.valueOf(0L));
    public static final FlagValue h0 = new FlagValue("P2_2.h0", Long.valueOf(0L));
    public static final FlagValue b = new FlagValue("P2_2.b", Long.valueOf(0L));
    public static final FlagValue L = new FlagValue("P2_2.L", Long.valueOf(0L));
    public static final FlagValue e0 = new FlagValue("P2_2.e0", Long.valueOf(0L));
    public static final FlagValue e = new FlagValue("P2_2.e", Long.valueOf(0L));
    public static final FlagValue E = new FlagValue("P2_2.E", Long.valueOf(0L));
    public static final FlagValue B = new FlagValue("P2_2.B", "");
    public static final FlagValue U = new FlagValue("P2_2.U", Long.valueOf(0L));
}
