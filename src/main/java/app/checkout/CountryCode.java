/*
 * Lists the five selectable shop countries with lowercase codes. Declaration order matters because
 * CountryPickerDialog.updateSelection switches on ordinal.
 */
package app.checkout;

public enum CountryCode {
    NL("nl"),
    DE("de"),
    GB("gb"),
    FR("fr"),
    IT("it");

    public final String code;

    CountryCode(String code) {
        this.code = code;
    }
}
