/*
 * Keeps the active backend base URL, API URL, shop id and session token in one-element static
 * arrays, which applyShopId rewrites together. applyShopId maps a shop id with an optional
 * environment prefix to a backend, and restoreShopSelection feeds it the stored preference.
 * getShopId calls restoreShopSelection before every read, so a stored preference wins over any
 * earlier direct call.
 */
package app.network.api;

import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import util.IntArrays;

public abstract class ApiConfig {
    // The system property "shop.backend.url" points every environment at another backend, such as
    // one on this machine.
    public static final String[] baseUrls = {System.getProperty("shop.backend.url", "https://api.shop-backend.example/")};
    public static final String[] apiVersions = {"1.8"};
    /**
     * Built once at class load; applyShopId rebuilds it whenever the base URL changes.
     */
    public static final String[] apiUrls = {baseUrls[0] + "api/" + apiVersions[0] + "/"};
    public static final String[] shopIds = {"00000000-0000-0000-0000-000000000000"};
    public static final String[] sessionTokens = {""};

    public static String getShopId() {
        restoreShopSelection();
        return shopIds[0];
    }

    // A leading "mkdev" or "acc" segment selects a test backend (1 or 2) and is
    // stripped from the shop id; anything else uses the production backend (3).
    public static void applyShopId(String shopId) {
        StringBuilder builder = new StringBuilder();
        // Example: " acc-12 34-ab" becomes "acc-1234-ab" and splits to [acc, 1234, ab], which
        // selects environment 2 and shop id "1234-ab".
        String[] parts = shopId.replaceAll("\\s+", "").split("-");
        int environment = 3;
        // An empty id splits to a single empty part, so this block is skipped, the environment
        // stays 3 and the shop id becomes empty.
        if (parts.length != 0 && !parts[0].trim().isEmpty()) {
            int[] environments = IntArrays.values(3);
            int index = 0;
            // Stops at the first environment whose prefix equals the first part, ignoring case;
            // running out of candidates leaves environment 3.
            while (true) {
                if (index >= environments.length) {
                    environment = 3;
                    break;
                }
                environment = environments[index];
                String prefix;
                if (environment == 1) {
                    prefix = "mkdev";
                } else if (environment == 2) {
                    prefix = "acc";
                } else if (environment == 3) {
                    prefix = "";
                } else {
                    throw null;
                }
                if (parts[0].equalsIgnoreCase(prefix)) {
                    break;
                }
                index++;
            }
            // Only a recognised test prefix is dropped, so "MKDEV-42" yields "42" while "shop-42"
            // is kept whole.
            int start = environment == 3 ? 0 : 1;
            for (int part = start; part < parts.length; part++) {
                builder.append(builder.length() != 0 ? "-" : "");
                builder.append(parts[part]);
            }
        }
        String baseUrl;
        if (environment == 1) {
            baseUrl = "https://mkdev.shop-backend.example/";
        } else if (environment == 2) {
            baseUrl = "https://accept.shop-backend.example/";
        } else if (environment == 3) {
            baseUrl = "https://api.shop-backend.example/";
        } else {
            throw null;
        }
        baseUrls[0] = System.getProperty("shop.backend.url", baseUrl);
        apiUrls[0] = baseUrls[0] + "api/" + apiVersions[0] + "/";
        shopIds[0] = builder.toString();
        // The session token is cleared on every shop change.
        sessionTokens[0] = "";
    }

    /**
     * A stored demo shop id takes precedence over the country selection; when neither is stored,
     * the current values stay as they are.
     */
    public static void restoreShopSelection() {
        String demoShopId = PreferenceStore.getString2("demo_shop_id", null);
        if (demoShopId != null) {
            applyShopId(demoShopId);
        } else {
            String countryShopId = PreferenceStore.getString2("selected_country_shop_id", null);
            if (countryShopId != null) {
                applyShopId(countryShopId);
            }
        }
    }
}
