package app.collection;

import java.util.LinkedHashMap;

/**
 * A map of flags or values keyed by enum constants (text levels, startup steps, font weights),
 * iterated in the order the keys were put.
 */
public class FlagMap<K, V> extends LinkedHashMap<K, V> {
}
