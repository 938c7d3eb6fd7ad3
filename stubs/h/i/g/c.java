// androidx core CallbackWithHandler of an older build under its minified name: holds the font request callback.
package h.i.g;

import androidx.core.provider.FontsContractCompat;

public class c {
    public final FontsContractCompat.FontRequestCallback a;

    public c(FontsContractCompat.FontRequestCallback callback) {
        this.a = callback;
    }
}
