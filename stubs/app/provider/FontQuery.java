// androidx.core's FontRequest (final there, so held here) for the Google Fonts provider, built from its query alone.
package app.provider;

import androidx.core.provider.FontRequest;

import nl.ixlevik.ixlevik.R;

public final class FontQuery {
    public final FontRequest request;

    public FontQuery(String query) {
        this.request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, R.array.com_google_android_gms_fonts_certs);
    }
}
