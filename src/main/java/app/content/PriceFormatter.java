package app.content;

import java.util.Locale;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

/**
 * Prices and discounts as the screens show them, in the app's locale.
 */
public abstract class PriceFormatter {
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /**
     * The shop's currency sign and the amount with two decimals, e.g. "€ 12,50" in a Dutch
     * locale; without a configured currency only the amount.
     */
    public static String format(double amount) {
        String currency = StoreConfig.getCurrencyValue();
        // The locale decides the decimal sign: 12.5 gives "12,50" in Dutch and "12.50" in English.
        String value = String.format(getLocale(), "%.2f", amount);
        return currency == null || currency.isEmpty() ? value : currency + " " + value;
    }

    /**
     * A discount held as a fraction, as a sale label: 0.15 gives "-15%".
     */
    public static String formatPercentage(double discount) {
        // Math.round gives a long, matching %d; 0.125 becomes 12.5 and rounds to 13. %% writes the
        // percent sign.
        return String.format(getLocale(), "-%d%%", Math.round(discount * 100));
    }
}
