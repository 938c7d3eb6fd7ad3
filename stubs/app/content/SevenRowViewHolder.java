// Stands in for androidx.core's FontsContractCompat.FontRequestCallback under the name the font loader uses.
package app.content;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public abstract class SevenRowViewHolder extends FontsContractCompat.FontRequestCallback {

    public abstract void onFailed(int reason);

    public abstract void onLoaded(Typeface typeface);

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        onLoaded(typeface);
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        onFailed(reason);
    }
}
