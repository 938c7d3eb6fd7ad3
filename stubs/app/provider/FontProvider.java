// androidx.core's FontRequestWorker.requestFontAsync: fetches the requested font from its provider on the worker executor and builds the Typeface.
package app.provider;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import app.parcel.DispatchingCallback;

import java.util.List;
import java.util.concurrent.Executor;

public final class FontProvider {

    /**
     * Each call fetches anew, uses only the first query, and drops style when building the
     * Typeface, unlike androidx.core, which keys a typeface cache on request and style and joins
     * callers waiting on the same pending request.
     */
    public static void requestFonts(final Context context, final List<FontQuery> queries, final int style,
            Executor worker, final DispatchingCallback callback) {
        worker.execute(() -> {
            FontsContractCompat.FontFamilyResult result;
            try {
                result = FontsContractCompat.fetchFonts(context, null, queries.get(0).request);
            } catch (Exception e) {
                callback.onTypefaceRequestFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
                return;
            }
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                callback.onTypefaceRequestFailed(result.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES
                        ? FontsContractCompat.FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES
                        : FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
                return;
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                callback.onTypefaceRequestFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
                return;
            }
            for (FontsContractCompat.FontInfo font : fonts) {
                if (font.getResultCode() != FontsContractCompat.Columns.RESULT_CODE_OK) {
                    int code = font.getResultCode();
                    callback.onTypefaceRequestFailed(code < 0 ? FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR : code);
                    return;
                }
            }
            Typeface typeface = FontsContractCompat.buildTypeface(context, null, fonts);
            if (typeface == null) {
                callback.onTypefaceRequestFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
                return;
            }
            callback.onTypefaceRetrieved(typeface);
        });
    }
}
