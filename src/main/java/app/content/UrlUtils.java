package app.content;

import android.net.Uri;

/**
 * Parsing of the links, ids, amounts and versions that the shop's settings and responses hold as
 * text. A value that does not parse gives null or the fallback, never an exception.
 */
public abstract class UrlUtils {
    /**
     * The Uri of a link, or null for a null or blank link.
     */
    public static Uri parseUri(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        // The trimmed text is parsed. Uri.parse does not reject malformed text, so any non-blank
        // text gives a Uri.
        return Uri.parse(url.trim());
    }

    /**
     * Like parseUri, but a link without a scheme ("www.shop.nl/page") gets https.
     */
    public static Uri normalize(String url) {
        Uri uri = parseUri(url);
        // A link with any scheme, including mailto or tel, is returned unchanged.
        if (uri == null || uri.getScheme() != null) {
            return uri;
        }
        return Uri.parse("https://" + url.trim().replaceFirst("^/+", ""));
    }

    /**
     * The bare host of a shop domain as the storefront client wants it:
     * "https://Shop.myshopify.com/" gives "shop.myshopify.com". Null stays null.
     */
    public static String normalizeDomain(String domain) {
        if (domain == null) {
            return null;
        }
        // The scheme is matched case-insensitively, following URI scheme syntax: a letter, then
        // letters, digits, "+", "." or "-".
        String host = domain.trim().replaceFirst("(?i)^[a-z][a-z0-9+.-]*://", "");
        int end = host.indexOf('/');
        // Only the text up to the first slash is kept, so a port stays on the host.
        return (end < 0 ? host : host.substring(0, end)).toLowerCase();
    }

    /**
     * An id held as text, or the fallback when it is null or not a whole number.
     */
    public static Long parseLong(String value, Long fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            // The value is trimmed first, so " 42 " parses. A number beyond the long range also
            // gives the fallback.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A whole number typed by the user, or null when the text is not one.
     */
    public static Integer parseIntOrNull(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Out-of-range text such as "3000000000" gives null, like any other non-number.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A money amount held as text with a decimal point ("12.50"); 0 when it is null or does not
     * parse.
     */
    public static double parseAmount(String amount) {
        if (amount == null) {
            return 0;
        }
        try {
            // Only a point is read as the decimal sign, whatever the locale, so "12,50" gives 0.
            return Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A dotted version as one comparable number: each of the first three parts counts for 1000
     * times the next, so "9.15" is above "9.9" and "10" above both. Null or text gives 0.
     */
    public static long parseVersion(String version) {
        long value = 0;
        // split drops trailing empty parts, and an empty version gives one empty part, which
        // counts as 0.
        String[] parts = version == null ? new String[0] : version.trim().split("\\.");
        for (int i = 0; i < 3; i++) {
            long part = 0;
            if (i < parts.length) {
                try {
                    // Each part is clamped to 0..999 so it cannot spill into the next part's three
                    // digits. "1.2.3" gives 1002003, and a fourth part is ignored.
                    part = Math.min(999, Math.max(0, Long.parseLong(parts[i].trim())));
                } catch (NumberFormatException e) {
                    part = 0;
                }
            }
            value = value * 1000 + part;
        }
        return value;
    }

    /**
     * The shared-element name of a product image: the image's url, so that a list image and the
     * product page's image of the same product pair up.
     */
    public static String toTransitionName(String imageUrl) {
        // Both screens must pass the same url for the images to pair up. A null url gives a null
        // name.
        return imageUrl;
    }
}
