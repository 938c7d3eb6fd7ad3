/*
 * Finds country entries, and region codes inside them, in the startup country list from AppCache
 * by matching code or name without regard to case. Null, blank or unmatched input gives null.
 */
package nl.ixlevik.ixlevik.app.utils;

import app.filtercache.AppCache;

public abstract class CountryLookup {

    public static nl.ixlevik.ixlevik.app.model.gson.startup.Country findCountryByCode(String code) {
        // Whitespace-only input returns null before the list is scanned.
        if ((code == null) || code.trim().isEmpty())
            return null;
        for (nl.ixlevik.ixlevik.app.model.gson.startup.Country country : AppCache.getStartupCountries()) {
            // The untrimmed input is compared, so " nl" does not match code "NL". The first match
            // in list order wins.
            if (country.getCode().equalsIgnoreCase(code))
                return country;
        }
        return null;
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.Country findCountryByName(String name) {
        if ((name == null) || name.trim().isEmpty())
            return null;
        for (nl.ixlevik.ixlevik.app.model.gson.startup.Country country : AppCache.getStartupCountries()) {
            if (country.getName().equalsIgnoreCase(name))
                return country;
        }
        return null;
    }

    public static String findRegionCode(String name) {
        if ((name == null) || name.trim().isEmpty())
            return null;
        for (nl.ixlevik.ixlevik.app.model.gson.startup.Country country : AppCache.getStartupCountries()) {
            // Countries without regions are skipped before getRegions is read.
            if (!country.hasRegions())
                continue;
            for (nl.ixlevik.ixlevik.app.model.gson.startup.Country.Region region : country.getRegions()) {
                // The first matching region across all countries wins, and the region's own code
                // is returned.
                if (region.getName().equalsIgnoreCase(name))
                    return region.getCode();
            }
        }
        return null;
    }
    
}
