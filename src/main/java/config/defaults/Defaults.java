/*
 * Exposes one shared static field, initialised once from L3.a_2.d() when the class loads.
 */
package config.defaults;

public final class Defaults implements I3.a_2 {
    public static final L3.a_2 logger = L3.a_2.d();
}
