package timezone;

import org.joda.time.DateTimeZone;

/**
 * Holds cached info about this time zone. There can be more than one saved
 * at a time.
 */
public final class ZoneInfo {
    /**
     * Start instant of this entry. Entries are linked through next in ascending start order.
     */
    public final long start;
    public final DateTimeZone zone;
    /**
     * Integer.MIN_VALUE marks an offset not yet computed, as a null nameKey does for the name.
     */
    public int offset = Integer.MIN_VALUE;
    public int standardOffset = Integer.MIN_VALUE;
    public String nameKey;
    /**
     * The next transition inside the same cached period, or null if this is the last one.
     */
    public ZoneInfo next;

    public ZoneInfo(DateTimeZone zone, long start) {
        this.start = start;
        this.zone = zone;
    }

    public final String nameAt(long startTime) {
        // Check if there is a next zone. If our current start time is after
        // the the next zone's start time, then it is actually the next zone
        // which can answer the name (if that zone's next zone matches!).
        if (next != null && startTime >= next.start) {
            return next.nameAt(startTime);
        }

        // Cache the nameKey for speed.
        if (nameKey == null) {
            nameKey = zone.getNameKey(start);
        }

        return nameKey;
    }

    public final int offsetAt(long startTime) {
        // Check if there is a next zone. If our current start time is after
        // the the next zone's start time, then it is actually the next zone
        // which can answer the offset (if that zone's next zone matches!).
        if (next != null && startTime >= next.start) {
            return next.offsetAt(startTime);
        }

        // Cache the offset for speed.
        if (offset == Integer.MIN_VALUE) {
            offset = zone.getOffset(start);
        }

        return offset;
    }

    /**
     * Walks the chain like offsetAt, then caches the standard offset lazily.
     */
    public final int standardOffsetAt(long startTime) {
        if (next != null && startTime >= next.start) {
            return next.standardOffsetAt(startTime);
        }

        if (standardOffset == Integer.MIN_VALUE) {
            standardOffset = zone.getStandardOffset(start);
        }

        return standardOffset;
    }

}
