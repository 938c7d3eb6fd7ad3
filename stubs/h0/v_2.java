// emoji2's EmojiSpan under its minified name: a span that draws one emoji.
package h0;

import android.text.style.ReplacementSpan;

public abstract class v_2 extends ReplacementSpan {
    public final u_2 metadata;

    public v_2(u_2 metadata) {
        this.metadata = metadata;
    }
}
