// Glide's Options under its minified name, wrapping a real Options.
package N0;

import com.bumptech.glide.load.Options;

public final class i {
    public final Options options;

    public i(Options options) {
        this.options = options;
    }

    public i() {
        this(new Options());
    }
}
