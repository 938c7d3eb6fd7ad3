/*
 * Immutable holder that copies three fields from a ProbeResultBuilder. Null builder fields stay
 * null, and a field of another type throws ClassCastException in the constructor.
 */
package app.codec;

import results.ProbeResultBuilder;

public final class ProbeResultHolder {
    public final FrameInfo frame;
    public final MetaInfo meta;
    public final RequestParams params;

    public ProbeResultHolder(ProbeResultBuilder builder) {
        this.frame = (FrameInfo) builder.frame;
        this.meta = (MetaInfo) builder.meta;
        this.params = (RequestParams) builder.params;
    }
}
