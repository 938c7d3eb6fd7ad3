// Glide's RequestOptionsFactory under its minified name: r_2(10, options) builds the given default options.
package T0;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class r_2 implements Glide.RequestOptionsFactory {
    public final int kind;
    public final BaseRequestOptions<?> options;

    public r_2(int kind, BaseRequestOptions<?> options) {
        this.kind = kind;
        this.options = options;
    }

    @Override
    public RequestOptions build() {
        return new RequestOptions().apply(options);
    }
}
