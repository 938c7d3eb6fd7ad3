package app.cart;

/** <pre><code>Possible cart user error codes.</code></pre> */
public enum UserErrorCode2 {
    /** <pre><code>address string contains emojis.</code></pre> */
    ADDRESS_FIELD_CONTAINS_EMOJIS,
    /** <pre><code>address string contains html tags.</code></pre> */
    ADDRESS_FIELD_CONTAINS_HTML_TAGS,
    /** <pre><code>address string contains url.</code></pre> */
    ADDRESS_FIELD_CONTAINS_URL,
    /** <pre><code>address string does not match the expected pattern.</code></pre> */
    ADDRESS_FIELD_DOES_NOT_MATCH_EXPECTED_PATTERN,
    /** <pre><code>address string is empty.</code></pre> */
    ADDRESS_FIELD_IS_REQUIRED,
    /** <pre><code>address string is too long.</code></pre> */
    ADDRESS_FIELD_IS_TOO_LONG,
    /** <pre><code>Provided value is not valid.</code></pre> */
    INVALID,
    /** <pre><code>Company location is invalid.</code></pre> */
    INVALID_COMPANY_LOCATION,
    /** <pre><code>Delivery address ID is invalid.</code></pre> */
    INVALID_DELIVERY_ADDRESS_ID,
    /** <pre><code>Delivery group is invalid.</code></pre> */
    INVALID_DELIVERY_GROUP,
    /** <pre><code>Delivery option is invalid.</code></pre> */
    INVALID_DELIVERY_OPTION,
    /** <pre><code>Increment is invalid.</code></pre> */
    INVALID_INCREMENT,
    /** <pre><code>Merchandise line is invalid.</code></pre> */
    INVALID_MERCHANDISE_LINE,
    /** <pre><code>Metafields are invalid.</code></pre> */
    INVALID_METAFIELDS,
    /** <pre><code>Payment is invalid.</code></pre> */
    INVALID_PAYMENT,
    /** <pre><code>Cart does not contain any items.</code></pre> */
    INVALID_PAYMENT_EMPTY_CART,
    /** <pre><code>Specified zip code is not valid for country.</code></pre> */
    INVALID_ZIP_CODE_FOR_COUNTRY,
    /** <pre><code>Zip code is not valid for province.</code></pre> */
    INVALID_ZIP_CODE_FOR_PROVINCE,
    /**
     * Listed without a description, unlike its neighbours.
     */
    LESS_THAN,
    /** <pre><code>Input value is greater than maximum value.</code></pre> */
    MAXIMUM_EXCEEDED,
    /** <pre><code>Input value is less than minimum value.</code></pre> */
    MINIMUM_NOT_MET,
    /** <pre><code>Customer access token is missing.</code></pre> */
    MISSING_CUSTOMER_ACCESS_TOKEN,
    /** <pre><code>Missing discount code.</code></pre> */
    MISSING_DISCOUNT_CODE,
    /** <pre><code>The note field is missing.</code></pre> */
    MISSING_NOTE,
    /** <pre><code>The note field is too long.</code></pre> */
    NOTE_TOO_LONG,
    /** <pre><code>Only one delivery address can be in selected state.</code></pre> */
    ONLY_ONE_DELIVERY_ADDRESS_CAN_BE_SELECTED,
    /** <pre><code>The specified payment method is not supported.</code></pre> */
    PAYMENT_METHOD_NOT_SUPPORTED,
    /** <pre><code>Province was not found.</code></pre> */
    PROVINCE_NOT_FOUND,
    /** <pre><code>Too many delivery addresses.</code></pre> */
    TOO_MANY_DELIVERY_ADDRESSES,
    /** <pre><code>Unspecified address error.</code></pre> */
    UNSPECIFIED_ADDRESS_ERROR,
    /** <pre><code>Validation type is custom.</code></pre> */
    VALIDATION_CUSTOM,
    /** <pre><code>The provided zip code is not supported.</code></pre> */
    ZIP_CODE_NOT_SUPPORTED,
    /**
     * Stands for codes this enum does not list.
     */
    UNKNOWN_VALUE;
    @Override
    public final String toString() {
        // Each constant returns its own name; UNKNOWN_VALUE falls to the default and yields an
        // empty string. Adding a constant without a case here also makes it print as an empty
        // string.
        switch(this) {
            case ADDRESS_FIELD_CONTAINS_EMOJIS:
                return "ADDRESS_FIELD_CONTAINS_EMOJIS";
            case ADDRESS_FIELD_CONTAINS_HTML_TAGS:
                return "ADDRESS_FIELD_CONTAINS_HTML_TAGS";
            case ADDRESS_FIELD_CONTAINS_URL:
                return "ADDRESS_FIELD_CONTAINS_URL";
            case ADDRESS_FIELD_DOES_NOT_MATCH_EXPECTED_PATTERN:
                return "ADDRESS_FIELD_DOES_NOT_MATCH_EXPECTED_PATTERN";
            case ADDRESS_FIELD_IS_REQUIRED:
                return "ADDRESS_FIELD_IS_REQUIRED";
            case ADDRESS_FIELD_IS_TOO_LONG:
                return "ADDRESS_FIELD_IS_TOO_LONG";
            case INVALID:
                return "INVALID";
            case INVALID_COMPANY_LOCATION:
                return "INVALID_COMPANY_LOCATION";
            case INVALID_DELIVERY_ADDRESS_ID:
                return "INVALID_DELIVERY_ADDRESS_ID";
            case INVALID_DELIVERY_GROUP:
                return "INVALID_DELIVERY_GROUP";
            case INVALID_DELIVERY_OPTION:
                return "INVALID_DELIVERY_OPTION";
            case INVALID_INCREMENT:
                return "INVALID_INCREMENT";
            case INVALID_MERCHANDISE_LINE:
                return "INVALID_MERCHANDISE_LINE";
            case INVALID_METAFIELDS:
                return "INVALID_METAFIELDS";
            case INVALID_PAYMENT:
                return "INVALID_PAYMENT";
            case INVALID_PAYMENT_EMPTY_CART:
                return "INVALID_PAYMENT_EMPTY_CART";
            case INVALID_ZIP_CODE_FOR_COUNTRY:
                return "INVALID_ZIP_CODE_FOR_COUNTRY";
            case INVALID_ZIP_CODE_FOR_PROVINCE:
                return "INVALID_ZIP_CODE_FOR_PROVINCE";
            case LESS_THAN:
                return "LESS_THAN";
            case MAXIMUM_EXCEEDED:
                return "MAXIMUM_EXCEEDED";
            case MINIMUM_NOT_MET:
                return "MINIMUM_NOT_MET";
            case MISSING_CUSTOMER_ACCESS_TOKEN:
                return "MISSING_CUSTOMER_ACCESS_TOKEN";
            case MISSING_DISCOUNT_CODE:
                return "MISSING_DISCOUNT_CODE";
            case MISSING_NOTE:
                return "MISSING_NOTE";
            case NOTE_TOO_LONG:
                return "NOTE_TOO_LONG";
            case ONLY_ONE_DELIVERY_ADDRESS_CAN_BE_SELECTED:
                return "ONLY_ONE_DELIVERY_ADDRESS_CAN_BE_SELECTED";
            case PAYMENT_METHOD_NOT_SUPPORTED:
                return "PAYMENT_METHOD_NOT_SUPPORTED";
            case PROVINCE_NOT_FOUND:
                return "PROVINCE_NOT_FOUND";
            case TOO_MANY_DELIVERY_ADDRESSES:
                return "TOO_MANY_DELIVERY_ADDRESSES";
            case UNSPECIFIED_ADDRESS_ERROR:
                return "UNSPECIFIED_ADDRESS_ERROR";
            case VALIDATION_CUSTOM:
                return "VALIDATION_CUSTOM";
            case ZIP_CODE_NOT_SUPPORTED:
                return "ZIP_CODE_NOT_SUPPORTED";
            // Only UNKNOWN_VALUE reaches this branch while every other constant has a case above.
            default:
                return "";
        }
    }
}
