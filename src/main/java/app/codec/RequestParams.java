/*
 * Immutable snapshot of seven fields read from a ProbeBuilder when it is constructed, each cast to
 * its declared type. Null builder fields stay null, and a value of another type throws
 * ClassCastException in the constructor.
 */
package app.codec;

import builders.ProbeBuilder;

public final class RequestParams {
    public final Long timestamp;
    public final SourceInfo source;
    public final OriginInfo origin;
    public final Integer minWidth;
    public final Integer minHeight;
    public final Integer maxWidth;
    public final Integer maxHeight;

    public RequestParams(ProbeBuilder builder) {
        this.timestamp = (Long) builder.timestamp;
        this.source = (SourceInfo) builder.source;
        this.origin = (OriginInfo) builder.origin;
        this.minWidth = (Integer) builder.minWidth;
        this.minHeight = (Integer) builder.minHeight;
        this.maxWidth = (Integer) builder.maxWidth;
        this.maxHeight = (Integer) builder.maxHeight;
    }
}
