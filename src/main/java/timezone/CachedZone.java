/*
 * Joda DateTimeZone wrapper that caches offsets and name keys per time period. Instants are
 * grouped into periods of 2^32 ms by their upper 32 bits. For each period, infoAt builds a linked
 * chain of ZoneInfo entries, one at the period start and one at each transition of the wrapped
 * zone inside it. The chain is stored in a fixed-size array slot chosen by the period number.
 * Offset and name lookups walk that chain, while transition queries go straight to the wrapped
 * zone.
 */
package timezone;

import org.joda.time.DateTimeZone;

public final class CachedZone extends DateTimeZone {
    /**
     * Slot mask for the cache, which has mask + 1 slots, a power of two.
     */
    public static final int mask;
    static {
        int bits;
        Integer integer = null;

        try {
            // Allow system property to configure the size.
            integer = Integer.getInteger("org.joda.time.tz.CachedDateTimeZone.size");
        } catch (SecurityException e) {
            // Ignore.
        }

        if (integer == null) {
            // Without the property, 9 bits give mask 511 and 512 slots.
            bits = 9;
        } else {
            // Example: size 1000 becomes 999, which needs 10 bits, giving mask 1023 and 1024
            // slots; size 1024 gives 1023, also 10 bits and 1024 slots; size 0 gives mask 0 and a
            // single slot.
            int size = integer.intValue();
            // Round up to next highest power of 2.
            --size;
            bits = 0;
            while (size > 0) {
                ++bits;
                size >>= 1;
            }
        }

        mask = (1 << bits) - 1;
    }

    public final DateTimeZone zone;
    public final transient ZoneInfo[] cache = new ZoneInfo[mask + 1];

    public CachedZone(DateTimeZone zone) {
        super(zone.getID());
        this.zone = zone;
    }

    public final ZoneInfo infoAt(long instant) {
        int key = (int) (instant >> 32);
        int index = key & mask;

        ZoneInfo info = cache[index];
        // A slot may hold another period's chain whose number shares the same low bits; comparing
        // the stored start's upper 32 bits with key detects this and forces a rebuild.
        if (info == null || (int) (info.start >> 32) != key) {

            long start = instant & ~0xFFFFFFFFL;

            ZoneInfo first = new ZoneInfo(zone, start);

            ZoneInfo chain = first;

            long end = start | 0xFFFFFFFFL;

            while (true) {
                long transition = zone.nextTransition(start);
                // Stops when the wrapped zone reports no later transition (it returns its input)
                // or the next one falls past this period's last millisecond.
                if (transition == start || transition > end) {
                    break;
                }
                info = new ZoneInfo(zone, transition);
                chain = chain.next = info;
                start = transition;
            }

            // Overwrites whatever chain the slot held; the head entry begins at the period start,
            // so the chain covers every instant of the period.
            cache[index] = info = first;

        }

        return info;
    }

    @Override
    public final String getNameKey(long startTime) {
        return infoAt(startTime).nameAt(startTime);
    }

    @Override
    public final long nextTransition(long startTime) {
        return zone.nextTransition(startTime);
    }

    @Override
    public final long previousTransition(long startTime) {
        return zone.previousTransition(startTime);
    }

    @Override
    public final boolean isFixed() {
        return false;
    }

    @Override
    public final int getOffset(long instant) {
        return infoAt(instant).offsetAt(instant);
    }

    @Override
    public final int getStandardOffset(long instant) {
        return infoAt(instant).standardOffsetAt(instant);
    }

    @Override
    public final int hashCode() {
        return zone.getID().hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof CachedZone) {
            DateTimeZone other = ((CachedZone) object).zone;
            // Equality follows the wrapped zone and hashing its id, so two wrappers around equal
            // zones compare equal.
            return zone.equals(other);
        }
        return false;
    }
}
