// androidx.core's CallbackWithHandler: hands a font request's result to its callback on the caller's executor.
package app.parcel;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;

public final class DispatchingCallback {
    public final FontsContractCompat.FontRequestCallback callback;
    public final int kind;
    public final Executor executor;

    public DispatchingCallback(FontsContractCompat.FontRequestCallback callback, int kind, Executor executor) {
        this.callback = callback;
        this.kind = kind;
        this.executor = executor;
    }

    public void onTypefaceRetrieved(final Typeface typeface) {
        executor.execute(() -> callback.onTypefaceRetrieved(typeface));
    }

    public void onTypefaceRequestFailed(final int reason) {
        executor.execute(() -> callback.onTypefaceRequestFailed(reason));
    }
}
