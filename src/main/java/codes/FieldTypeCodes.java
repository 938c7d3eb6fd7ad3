package codes;

/**
 * The codes of the app's small numbered types: the two genders of a form's gender field (1 male,
 * 2 female: their label's string id and the code sent to the backend) and the record types of the
 * viewed-ids table (1 product, 2 category, 3 brand).
 */
public abstract class FieldTypeCodes {

    public static int labelResId(int gender) {
        switch (gender) {
            case 1:
                return 2131886347;
            case 2:
                return 2131886346;
            default:
                // Only 1 and 2 are genders; any other value throws rather than falling back to a
                // default.
                throw new IllegalArgumentException("gender " + gender);
        }
    }

    public static String codeFor(int gender) {
        switch (gender) {
            case 1:
                return "male";
            case 2:
                return "female";
            default:
                throw new IllegalArgumentException("gender " + gender);
        }
    }

    public static int toCode(int recordType) {
        switch (recordType) {
            case 1:
            case 2:
            case 3:
                // A valid record type is its own code, so the switch only checks that it lies in
                // the range 1 to 3.
                return recordType;
            default:
                throw new IllegalArgumentException("record type " + recordType);
        }
    }
}
