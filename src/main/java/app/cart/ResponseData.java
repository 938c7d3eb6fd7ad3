/*
 * Converts one GraphQL JSON object into typed values held in the inherited data map, with an int
 * type code choosing which field names are accepted and how each value is converted. Every branch
 * walks the object's entries, derives a field name from each key, converts the value into a
 * string, ISO timestamp, ObjectId, enum, nested record or list, and stores it under the original
 * key. Nested objects are built by calling this class again with another code, or by building
 * NestedRecord, PagedRecord, UserError or MoneyRecord. An unlisted field name stops parsing with
 * SchemaViolationError. Codes 5 and 10 share private readers with the boolean and short
 * constructors.
 */
package app.cart;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;
import response.BaseResponse;
import response.ObjectId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The class declares no fields of its own, so every value a caller reads back sits in the
 * inherited data map, put there by a constructor or one of the two readers. Because the class is
 * final, another JSON shape can only be supported by adding a case or reader here.
 */
public final class ResponseData extends BaseResponse implements GraphObject {

    // The type selects which GraphQL object the JSON is read as.
    public ResponseData(JsonObject json, int type) throws SchemaViolationError {
        // Each case fills data and then returns, so only one shape is applied per object. A code
        // with no case, zero and negatives included, falls to the default branch and is read as
        // the author/content shape instead of being rejected. A throw leaves the constructor, so a
        // partly filled object never reaches the caller.
        switch (type) {
            case 5:
                // Same reader as the boolean constructor, so code 5 and that constructor accept
                // exactly the same field set.
                readMetafieldOwner(json);
                return;
            case 7:
                // Code 7 accepts the same fields as readMetafieldOwner plus a nullable locale. An
                // object carrying locale therefore parses here but throws if it is read through
                // code 5.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    // Dispatch uses the name that getFieldName derives from the key, while every
                    // put below uses the full key. Two different keys that yield the same field
                    // name are therefore stored as two separate entries instead of overwriting
                    // each other.
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            // The type name is stored exactly as received and is never compared
                            // with the shape this code expects, so a mismatched __typename does
                            // not cause an error.
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "updatedAt": {
                            // No JSON-null check comes before asString and parseIso, unlike
                            // externalId below, so updatedAt is handled as a value that is always
                            // present. Its stored value is whatever parseIso returns for the
                            // string.
                            data.put(key, IsoDateUtils.parseIso(asString(entry.getValue(), key)));
                            continue;
                        }
                        case "externalId": {
                            JsonElement value = entry.getValue();
                            // A JSON null is stored as a Java null under the key rather than
                            // skipped. data then still contains the key, which tells a field that
                            // was present but null apart from one that never appeared in the
                            // response.
                            String text = !value.isJsonNull() ? asString(entry.getValue(), key) : null;
                            data.put(key, text);
                            continue;
                        }
                        case "locale": {
                            JsonElement value = entry.getValue();
                            // locale follows the same null rule as externalId. This is the only
                            // field code 7 has that readMetafieldOwner does not.
                            String text = !value.isJsonNull() ? asString(entry.getValue(), key) : null;
                            data.put(key, text);
                            continue;
                        }
                        case "metafield": {
                            JsonElement value = entry.getValue();
                            NestedRecord record = !value.isJsonNull()
                                    ? new NestedRecord(asObject(entry.getValue(), key), 26) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "id": {
                            // The id string is wrapped in ObjectId with no null check, so the
                            // stored value is always an ObjectId and never a bare String.
                            data.put(key, new ObjectId(asString(entry.getValue(), key)));
                            continue;
                        }
                        case "name": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "createdAt": {
                            data.put(key, IsoDateUtils.parseIso(asString(entry.getValue(), key)));
                            continue;
                        }
                        case "metafields": {
                            // The array itself is read without a null check, but each element may
                            // be null. Null elements are kept, so [object, null] becomes a
                            // two-entry list whose second entry is null, and positions in the
                            // result match positions in the JSON array.
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(!element.isJsonNull() ? new NestedRecord(asObject(element, key), 26) : null);
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            // The object being built is passed as the error's source along with
                            // the offending key and value. The first unknown field aborts
                            // construction, and no later entries are read.
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 9:
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "precision": {
                            // data is taken as a raw HashMap, so the enum goes in without a
                            // generic type on the map.
                            HashMap hashMap = data;
                            String text = asString(entry.getValue(), key);
                            // The text maps to a CountPrecision constant by exact, case-sensitive
                            // match: "EXACT" gives EXACT, "AT_LEAST" gives AT_LEAST, and any other
                            // non-null string gives UNKNOWN_VALUE. A value the enum does not list
                            // is therefore kept as UNKNOWN_VALUE instead of failing the parse, and
                            // only a null text yields null.
                            hashMap.put(key,
                                    text == null ? null
                                    : !text.equals("EXACT")
                                    ? !text.equals("AT_LEAST") ? CountPrecision.UNKNOWN_VALUE : CountPrecision.AT_LEAST
                                    : CountPrecision.EXACT);
                            continue;
                        }
                        case "count": {
                            // count is converted with asInt, so it is stored as an integer rather
                            // than as the string form that readCustomer uses for totalCount and
                            // numberOfOrders.
                            data.put(key, asInt(entry.getValue(), key));
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 10:
                // Same reader as the short constructor, so code 10 and that constructor accept the
                // same customer fields. Codes 16, 17, 21, 22 and 24 also reach it for their nested
                // customer field.
                readCustomer(json);
                return;
            case 11:
                // Code 11 accepts only __typename, accessToken and expiresAt. None of them has a
                // JSON-null check, and expiresAt goes through parseIso. Codes 13, 15, 16, 17 and
                // 24 build this shape for their customerAccessToken field.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "accessToken": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "expiresAt": {
                            data.put(key, IsoDateUtils.parseIso(asString(entry.getValue(), key)));
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 13:
                // Code 13 accepts a nullable customerAccessToken and a customerUserErrors list. It
                // has no userErrors field, so a response carrying userErrors throws here.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "customerAccessToken": {
                            JsonElement value = entry.getValue();
                            ResponseData record = !value.isJsonNull()
                                    ? new ResponseData(asObject(entry.getValue(), key), 11) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "customerUserErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                // Each element is parsed as a code 27 error object without a
                                // JSON-null check on the element. Unlike metafields, this list is
                                // never expected to hold null entries.
                                list.add(new ResponseData(asObject(element, key), 27));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 15:
                // Code 15 differs from 13 only in its error list: userErrors built as UserError
                // with code 13 instead of customerUserErrors built as code 27 ResponseData.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "customerAccessToken": {
                            JsonElement value = entry.getValue();
                            ResponseData record = !value.isJsonNull()
                                    ? new ResponseData(asObject(entry.getValue(), key), 11) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "userErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                // The 13 passed here is UserError's own constructor argument and
                                // is unrelated to case 13 of this class.
                                list.add(new UserError(asObject(element, key), 13));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 16:
                // Code 16 adds a nullable customer, parsed recursively through code 10 and so
                // through readCustomer, to the token and customerUserErrors of code 13.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "customerAccessToken": {
                            JsonElement value = entry.getValue();
                            ResponseData record = !value.isJsonNull()
                                    ? new ResponseData(asObject(entry.getValue(), key), 11) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "customer": {
                            JsonElement value = entry.getValue();
                            ResponseData record = !value.isJsonNull()
                                    ? new ResponseData(asObject(entry.getValue(), key), 10) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "customerUserErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new ResponseData(asObject(element, key), 27));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 17:
                // Code 17 accepts both error lists, each stored under its own key, together with a
                // token and a customer. Code 24 accepts exactly the same field set.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "customerAccessToken": {
                            JsonElement value = entry.getValue();
                            ResponseData record = !value.isJsonNull()
                                    ? new ResponseData(asObject(entry.getValue(), key), 11) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "customer": {
                            JsonElement value = entry.getValue();
                            ResponseData record = !value.isJsonNull()
                                    ? new ResponseData(asObject(entry.getValue(), key), 10) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "userErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new UserError(asObject(element, key), 13));
                            }
                            data.put(key, list);
                            continue;
                        }
                        case "customerUserErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new ResponseData(asObject(element, key), 27));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 18:
                // Code 18 carries a nullable customerAddress, built as NestedRecord with code 17,
                // along with both error lists. Code 20 accepts the same fields.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "customerAddress": {
                            JsonElement value = entry.getValue();
                            NestedRecord record = !value.isJsonNull()
                                    ? new NestedRecord(asObject(entry.getValue(), key), 17) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "userErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new UserError(asObject(element, key), 13));
                            }
                            data.put(key, list);
                            continue;
                        }
                        case "customerUserErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new ResponseData(asObject(element, key), 27));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 19:
                // Code 19 carries the id of a deleted address together with both error lists.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "deletedCustomerAddressId": {
                            JsonElement value = entry.getValue();
                            // Unlike the id fields elsewhere, this value is stored as a plain
                            // String or null and is not wrapped in ObjectId. Callers comparing it
                            // with a stored ObjectId must compare the string forms.
                            String text = !value.isJsonNull() ? asString(entry.getValue(), key) : null;
                            data.put(key, text);
                            continue;
                        }
                        case "userErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new UserError(asObject(element, key), 13));
                            }
                            data.put(key, list);
                            continue;
                        }
                        case "customerUserErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new ResponseData(asObject(element, key), 27));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 20:
                // Code 20 reads the same four fields as code 18, with the same conversions.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "customerAddress": {
                            JsonElement value = entry.getValue();
                            NestedRecord record = !value.isJsonNull()
                                    ? new NestedRecord(asObject(entry.getValue(), key), 17) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "userErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new UserError(asObject(element, key), 13));
                            }
                            data.put(key, list);
                            continue;
                        }
                        case "customerUserErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new ResponseData(asObject(element, key), 27));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 21:
                // Code 21 carries a nullable customer and both error lists but no token. Code 22
                // accepts the same fields.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "customer": {
                            JsonElement value = entry.getValue();
                            ResponseData record = !value.isJsonNull()
                                    ? new ResponseData(asObject(entry.getValue(), key), 10) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "userErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new UserError(asObject(element, key), 13));
                            }
                            data.put(key, list);
                            continue;
                        }
                        case "customerUserErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new ResponseData(asObject(element, key), 27));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 22:
                // Code 22 reads the same four fields as code 21, with the same conversions.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "customer": {
                            JsonElement value = entry.getValue();
                            ResponseData record = !value.isJsonNull()
                                    ? new ResponseData(asObject(entry.getValue(), key), 10) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "userErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new UserError(asObject(element, key), 13));
                            }
                            data.put(key, list);
                            continue;
                        }
                        case "customerUserErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new ResponseData(asObject(element, key), 27));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 23:
                // Code 23 carries only the type name and the two error lists, with no payload
                // object.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "userErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new UserError(asObject(element, key), 13));
                            }
                            data.put(key, list);
                            continue;
                        }
                        case "customerUserErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new ResponseData(asObject(element, key), 27));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 24:
                // Code 24 reads the same five fields as code 17, with the same conversions.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "customerAccessToken": {
                            JsonElement value = entry.getValue();
                            ResponseData record = !value.isJsonNull()
                                    ? new ResponseData(asObject(entry.getValue(), key), 11) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "customer": {
                            JsonElement value = entry.getValue();
                            ResponseData record = !value.isJsonNull()
                                    ? new ResponseData(asObject(entry.getValue(), key), 10) : null;
                            data.put(key, record);
                            continue;
                        }
                        case "userErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new UserError(asObject(element, key), 13));
                            }
                            data.put(key, list);
                            continue;
                        }
                        case "customerUserErrors": {
                            ArrayList list = new ArrayList<>();
                            for (JsonElement element : asArray(entry.getValue(), key)) {
                                list.add(new ResponseData(asObject(element, key), 27));
                            }
                            data.put(key, list);
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 27:
                // Code 27 is the customer error shape built for every customerUserErrors element:
                // an error code enum, an optional path of field names, and a message.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "code": {
                            JsonElement value = entry.getValue();
                            CustomerErrorCode code;
                            // code ends up null in two ways: a JSON null, or asString returning
                            // null. Both lead to the same stored null.
                            if (!value.isJsonNull()) {
                                String text = asString(entry.getValue(), key);
                                if (text != null) {
                                    // Matching is exact and case-sensitive, so "TAKEN" gives TAKEN
                                    // while "taken" gives UNKNOWN_VALUE. Any code string not
                                    // listed is also stored as UNKNOWN_VALUE, so a code value the
                                    // enum lacks does not fail the whole response.
                                    switch (text) {
                                        case "PASSWORD_STARTS_OR_ENDS_WITH_WHITESPACE":
                                            code = CustomerErrorCode.PASSWORD_STARTS_OR_ENDS_WITH_WHITESPACE;
                                            break;
                                        case "INVALID":
                                            code = CustomerErrorCode.INVALID;
                                            break;
                                        case "TOO_SHORT":
                                            code = CustomerErrorCode.TOO_SHORT;
                                            break;
                                        case "UNIDENTIFIED_CUSTOMER":
                                            code = CustomerErrorCode.UNIDENTIFIED_CUSTOMER;
                                            break;
                                        case "CUSTOMER_DISABLED":
                                            code = CustomerErrorCode.CUSTOMER_DISABLED;
                                            break;
                                        case "ALREADY_ENABLED":
                                            code = CustomerErrorCode.ALREADY_ENABLED;
                                            break;
                                        case "TOO_LONG":
                                            code = CustomerErrorCode.TOO_LONG;
                                            break;
                                        case "BLANK":
                                            code = CustomerErrorCode.BLANK;
                                            break;
                                        case "TAKEN":
                                            code = CustomerErrorCode.TAKEN;
                                            break;
                                        case "CONTAINS_URL":
                                            code = CustomerErrorCode.CONTAINS_URL;
                                            break;
                                        case "NOT_FOUND":
                                            code = CustomerErrorCode.NOT_FOUND;
                                            break;
                                        case "BAD_DOMAIN":
                                            code = CustomerErrorCode.BAD_DOMAIN;
                                            break;
                                        case "INVALID_MULTIPASS_REQUEST":
                                            code = CustomerErrorCode.INVALID_MULTIPASS_REQUEST;
                                            break;
                                        case "CONTAINS_HTML_TAGS":
                                            code = CustomerErrorCode.CONTAINS_HTML_TAGS;
                                            break;
                                        case "TOKEN_INVALID":
                                            code = CustomerErrorCode.TOKEN_INVALID;
                                            break;
                                        default:
                                            // UNKNOWN_VALUE covers every non-null string not
                                            // matched above, which keeps code non-null whenever
                                            // the JSON held a string.
                                            code = CustomerErrorCode.UNKNOWN_VALUE;
                                            break;
                                    }
                                } else {
                                    code = null;
                                }
                            } else {
                                code = null;
                            }
                            data.put(key, code);
                            continue;
                        }
                        case "field": {
                            JsonElement value = entry.getValue();
                            ArrayList list;
                            // The list as a whole may be JSON null and is then stored as null.
                            // When present, each element is converted with asString and no
                            // per-element null check.
                            if (!value.isJsonNull()) {
                                list = new ArrayList<>();
                                for (JsonElement element : asArray(entry.getValue(), key)) {
                                    list.add(asString(element, key));
                                }
                            } else {
                                list = null;
                            }
                            data.put(key, list);
                            continue;
                        }
                        case "message": {
                            // message has no JSON-null check and is stored as a plain string.
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            case 28:
                // Code 28 holds an allocated amount and a discount application, and neither field
                // has a JSON-null check.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "allocatedAmount": {
                            // The amount object goes straight to MoneyRecord's constructor, which
                            // alone decides how it is read.
                            data.put(key, new MoneyRecord(asObject(entry.getValue(), key)));
                            continue;
                        }
                        case "discountApplication": {
                            // The static factory picks and returns the object to store, so the
                            // stored type depends on UserError.createDiscountApplication rather
                            // than on this class.
                            data.put(key, UserError.createDiscountApplication(asObject(entry.getValue(), key)));
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
            default:
                // This branch runs for every code without its own case and accepts __typename,
                // author, contentHtml, id and content.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    String key = entry.getKey();
                    String fieldName = BaseResponse.getFieldName(key);
                    switch (fieldName) {
                        case "__typename": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "author": {
                            // The author object is parsed inline into a bare ResponseData made
                            // with the no-arg constructor. There is no type code for this shape,
                            // so its fields are read by this loop and not by a recursive call.
                            HashMap hashMap = data;
                            JsonObject authorJson = asObject(entry.getValue(), key);
                            BaseResponse author = new ResponseData();
                            for (Map.Entry<String, JsonElement> authorEntry : authorJson.entrySet()) {
                                String authorKey = authorEntry.getKey();
                                String authorField = BaseResponse.getFieldName(authorKey);
                                switch (authorField) {
                                    case "__typename": {
                                        // The puts and conversions go through author rather than
                                        // this, so the values land in the nested object's own map
                                        // and not in the outer one.
                                        author.data.put(authorKey, author.asString(authorEntry.getValue(), authorKey));
                                        continue;
                                    }
                                    case "name": {
                                        author.data.put(authorKey, author.asString(authorEntry.getValue(), authorKey));
                                        continue;
                                    }
                                    case "email": {
                                        author.data.put(authorKey, author.asString(authorEntry.getValue(), authorKey));
                                        continue;
                                    }
                                    default:
                                        // The nested author is the error's source here, not the
                                        // outer object, so the error points at the object whose
                                        // field was unknown.
                                        throw new SchemaViolationError(author, authorKey, authorEntry.getValue());
                                }
                            }
                            // The author is stored only after all of its entries have converted.
                            // Any unknown author field throws before this line, so no half-built
                            // author is ever put into data.
                            hashMap.put(key, author);
                            continue;
                        }
                        case "contentHtml": {
                            // contentHtml and content are both stored as plain strings under their
                            // own keys. Neither has a JSON-null check, and neither is derived from
                            // the other.
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        case "id": {
                            // As in the other shapes, id is wrapped in ObjectId with no null
                            // check.
                            data.put(key, new ObjectId(asString(entry.getValue(), key)));
                            continue;
                        }
                        case "content": {
                            data.put(key, asString(entry.getValue(), key));
                            continue;
                        }
                        default:
                            throw new SchemaViolationError(this, key, entry.getValue());
                    }
                }
                return;
        }
    }

    /**
     * The boolean value is never read; only the parameter type chooses this constructor, which
     * always parses the metafield owner shape. It gives the same result as the int constructor
     * with code 5.
     */
    public ResponseData(JsonObject json, boolean variant) throws SchemaViolationError {
        readMetafieldOwner(json);
    }

    /**
     * The short value is never read; the parameter type alone picks customer parsing. A plain int
     * literal such as 10 binds to the int constructor instead, so reaching this one needs an
     * argument typed short, such as a cast or a short variable.
     */
    public ResponseData(JsonObject json, short variant) throws SchemaViolationError {
        readCustomer(json);
    }

    /**
     * Leaves data empty. It is used for the inline author object, whose fields are then put in
     * from outside through its data map.
     */
    public ResponseData() {
    }

    /**
     * Reads the object whose fields are __typename, updatedAt, externalId, metafield, id, name,
     * createdAt and metafields. Both code 5 and the boolean constructor reach it, and it rejects
     * locale, which code 7 accepts.
     */
    private void readMetafieldOwner(JsonObject json) throws SchemaViolationError {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();
            String fieldName = BaseResponse.getFieldName(key);
            // parsed is declared inside the loop, so it starts as null for each entry. If a
            // metafield object came first and a JSON-null externalId followed, externalId still
            // stores null and not the earlier record.
            Object parsed = null;
            switch (fieldName) {
                case "__typename": {
                    data.put(key, asString(entry.getValue(), key));
                    continue;
                }
                case "updatedAt": {
                    data.put(key, IsoDateUtils.parseIso(asString(entry.getValue(), key)));
                    continue;
                }
                case "externalId": {
                    JsonElement value = entry.getValue();
                    if (!value.isJsonNull()) {
                        parsed = asString(entry.getValue(), key);
                    }
                    // The key is stored even when parsed stayed null, matching the null rule of
                    // code 7.
                    data.put(key, parsed);
                    continue;
                }
                case "metafield": {
                    JsonElement value = entry.getValue();
                    if (!value.isJsonNull()) {
                        parsed = new NestedRecord(asObject(entry.getValue(), key), 26);
                    }
                    // A non-null value becomes NestedRecord code 26, the same as in code 7 and
                    // readCustomer.
                    data.put(key, parsed);
                    continue;
                }
                case "id": {
                    data.put(key, new ObjectId(asString(entry.getValue(), key)));
                    continue;
                }
                case "name": {
                    data.put(key, asString(entry.getValue(), key));
                    continue;
                }
                case "createdAt": {
                    data.put(key, IsoDateUtils.parseIso(asString(entry.getValue(), key)));
                    continue;
                }
                case "metafields": {
                    ArrayList list = new ArrayList<>();
                    for (JsonElement element : asArray(entry.getValue(), key)) {
                        // Null elements are kept in place, so the list's length and order match
                        // the JSON array.
                        list.add(!element.isJsonNull() ? new NestedRecord(asObject(element, key), 26) : null);
                    }
                    data.put(key, list);
                    continue;
                }
                default:
                    throw new SchemaViolationError(this, key, entry.getValue());
            }
        }
    }

    /**
     * Reads the customer object, including two connection fields, orders and addresses, each
     * parsed inline into a container of edges, nodes and pageInfo. Both code 10 and the short
     * constructor reach it, as do nested customer fields of other codes.
     */
    private void readCustomer(JsonObject json) throws SchemaViolationError {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();
            String fieldName = BaseResponse.getFieldName(key);
            // text is redeclared as null for each entry, so a null lastName that follows a filled
            // email does not inherit the email's value.
            String text = null;
            switch (fieldName) {
                case "__typename": {
                    data.put(key, asString(entry.getValue(), key));
                    // This reader ends each case with break rather than continue. Nothing follows
                    // the switch in the loop body, so both go straight to the next entry.
                    break;
                }
                case "updatedAt": {
                    data.put(key, IsoDateUtils.parseIso(asString(entry.getValue(), key)));
                    break;
                }
                case "lastName": {
                    JsonElement value = entry.getValue();
                    if (!value.isJsonNull()) {
                        text = asString(entry.getValue(), key);
                    }
                    data.put(key, text);
                    break;
                }
                case "metafield": {
                    JsonElement value = entry.getValue();
                    NestedRecord record;
                    if (!value.isJsonNull()) {
                        JsonObject recordJson = asObject(entry.getValue(), key);
                        record = new NestedRecord(recordJson, 26);
                    } else {
                        record = null;
                    }
                    data.put(key, record);
                    break;
                }
                case "orders": {
                    // orders is a connection parsed inline into a PagedRecord made with the no-arg
                    // constructor. Its map gets __typename, totalCount, edges, nodes and pageInfo,
                    // and any other key throws with orders as the source.
                    HashMap hashMap = data;
                    JsonObject ordersJson = asObject(entry.getValue(), key);
                    BaseResponse orders = new PagedRecord();
                    for (Map.Entry<String, JsonElement> ordersEntry : ordersJson.entrySet()) {
                        String ordersKey = ordersEntry.getKey();
                        String ordersField = BaseResponse.getFieldName(ordersKey);
                        switch (ordersField) {
                            case "__typename": {
                                orders.data.put(ordersKey, orders.asString(ordersEntry.getValue(), ordersKey));
                                continue;
                            }
                            case "totalCount": {
                                // totalCount is converted with asString, so the count is stored as
                                // a String, not a number. Code that sums or compares it must parse
                                // it first.
                                orders.data.put(ordersKey, orders.asString(ordersEntry.getValue(), ordersKey));
                                continue;
                            }
                            case "edges": {
                                // Each edge becomes its own empty PagedRecord holding __typename,
                                // cursor and node. It is added to the list only after all of its
                                // entries are read, so the list keeps the JSON order of edges.
                                ArrayList list = new ArrayList<>();
                                for (JsonElement element : orders.asArray(ordersEntry.getValue(), ordersKey)) {
                                    JsonObject edgeJson = orders.asObject(element, ordersKey);
                                    BaseResponse edge = new PagedRecord();
                                    for (Map.Entry<String, JsonElement> edgeEntry : edgeJson.entrySet()) {
                                        String edgeKey = edgeEntry.getKey();
                                        String edgeField = BaseResponse.getFieldName(edgeKey);
                                        switch (edgeField) {
                                            case "__typename": {
                                                edge.data.put(edgeKey,
                                                        edge.asString(edgeEntry.getValue(), edgeKey));
                                                continue;
                                            }
                                            case "cursor": {
                                                edge.data.put(edgeKey,
                                                        edge.asString(edgeEntry.getValue(), edgeKey));
                                                continue;
                                            }
                                            case "node": {
                                                HashMap edgeData = edge.data;
                                                JsonObject nodeJson = edge.asObject(edgeEntry.getValue(), edgeKey);
                                                // Edge nodes and the entries of the nodes list are
                                                // both built as PagedRecord with code 6, so one
                                                // order is parsed the same way whichever path the
                                                // response uses.
                                                edgeData.put(edgeKey, new PagedRecord(nodeJson, 6));
                                                continue;
                                            }
                                            default: {
                                                JsonElement value = edgeEntry.getValue();
                                                // The edge being built is the error's source, so an
                                                // unknown key is reported against the edge and not
                                                // against orders or the customer.
                                                throw new SchemaViolationError(edge, edgeKey, value);
                                            }
                                        }
                                    }
                                    list.add(edge);
                                }
                                // The edges list replaces nothing because each key appears once in
                                // a JsonObject; an empty JSON array stores an empty list, not
                                // null.
                                orders.data.put(ordersKey, list);
                                continue;
                            }
                            case "nodes": {
                                ArrayList list = new ArrayList<>();
                                for (JsonElement element : orders.asArray(ordersEntry.getValue(), ordersKey)) {
                                    JsonObject nodeJson = orders.asObject(element, ordersKey);
                                    // Each node is read as an object with no null check, unlike
                                    // metafields, so these lists hold no null entries.
                                    list.add(new PagedRecord(nodeJson, 6));
                                }
                                orders.data.put(ordersKey, list);
                                continue;
                            }
                            case "pageInfo": {
                                HashMap ordersData = orders.data;
                                JsonObject pageInfoJson = orders.asObject(ordersEntry.getValue(), ordersKey);
                                // pageInfo becomes PagedRecord code 13, the same code addresses
                                // uses for its pageInfo.
                                ordersData.put(ordersKey, new PagedRecord(pageInfoJson, 13));
                                continue;
                            }
                            default: {
                                JsonElement value = ordersEntry.getValue();
                                throw new SchemaViolationError(orders, ordersKey, value);
                            }
                        }
                    }
                    // orders goes into the customer's map only after every one of its entries
                    // converts, so a failure inside the connection leaves no orders entry behind
                    // before the throw.
                    hashMap.put(key, orders);
                    break;
                }
                case "id": {
                    HashMap hashMap = data;
                    // The id is read first and then wrapped, so the stored value is an ObjectId
                    // like every other id field in this class.
                    String id = asString(entry.getValue(), key);
                    hashMap.put(key, new ObjectId(id));
                    break;
                }
                case "tags": {
                    // tags must be a present array, and each element is converted with asString.
                    // An empty array stores an empty list.
                    ArrayList list = new ArrayList<>();
                    for (JsonElement element : asArray(entry.getValue(), key)) {
                        list.add(asString(element, key));
                    }
                    data.put(key, list);
                    break;
                }
                case "email": {
                    // email, phone, firstName and lastName share one rule: a JSON null is stored
                    // as null under the key, and anything else is converted with asString.
                    JsonElement value = entry.getValue();
                    if (!value.isJsonNull()) {
                        text = asString(entry.getValue(), key);
                    }
                    data.put(key, text);
                    break;
                }
                case "phone": {
                    JsonElement value = entry.getValue();
                    if (!value.isJsonNull()) {
                        text = asString(entry.getValue(), key);
                    }
                    data.put(key, text);
                    break;
                }
                case "firstName": {
                    JsonElement value = entry.getValue();
                    if (!value.isJsonNull()) {
                        text = asString(entry.getValue(), key);
                    }
                    data.put(key, text);
                    break;
                }
                case "createdAt": {
                    data.put(key, IsoDateUtils.parseIso(asString(entry.getValue(), key)));
                    break;
                }
                case "defaultAddress": {
                    // A non-null default address becomes NestedRecord code 17, the same address
                    // shape used in codes 18 and 20, and a JSON null stays null.
                    JsonElement value = entry.getValue();
                    NestedRecord address;
                    if (!value.isJsonNull()) {
                        JsonObject addressJson = asObject(entry.getValue(), key);
                        address = new NestedRecord(addressJson, 17);
                    } else {
                        address = null;
                    }
                    data.put(key, address);
                    break;
                }
                case "addresses": {
                    // addresses mirrors the orders connection, but its container and edges are
                    // NestedRecord rather than PagedRecord. It has no totalCount field, so a
                    // totalCount key here throws.
                    HashMap hashMap = data;
                    JsonObject addressesJson = asObject(entry.getValue(), key);
                    BaseResponse addresses = new NestedRecord();
                    for (Map.Entry<String, JsonElement> addressesEntry : addressesJson.entrySet()) {
                        String addressesKey = addressesEntry.getKey();
                        String addressesField = BaseResponse.getFieldName(addressesKey);
                        switch (addressesField) {
                            case "__typename": {
                                addresses.data.put(addressesKey,
                                        addresses.asString(addressesEntry.getValue(), addressesKey));
                                break;
                            }
                            case "edges": {
                                ArrayList list = new ArrayList<>();
                                for (JsonElement element : addresses.asArray(addressesEntry.getValue(), addressesKey)) {
                                    JsonObject edgeJson = addresses.asObject(element, addressesKey);
                                    BaseResponse edge = new NestedRecord();
                                    for (Map.Entry<String, JsonElement> edgeEntry : edgeJson.entrySet()) {
                                        String edgeKey = edgeEntry.getKey();
                                        String edgeField = BaseResponse.getFieldName(edgeKey);
                                        switch (edgeField) {
                                            case "__typename": {
                                                edge.data.put(edgeKey,
                                                        edge.asString(edgeEntry.getValue(), edgeKey));
                                                break;
                                            }
                                            case "cursor": {
                                                edge.data.put(edgeKey,
                                                        edge.asString(edgeEntry.getValue(), edgeKey));
                                                break;
                                            }
                                            case "node": {
                                                HashMap edgeData = edge.data;
                                                JsonObject nodeJson = edge.asObject(edgeEntry.getValue(), edgeKey);
                                                // Edge nodes and the entries of the nodes list are
                                                // both NestedRecord code 17, so an address reads the
                                                // same whichever path the response uses.
                                                edgeData.put(edgeKey, new NestedRecord(nodeJson, 17));
                                                break;
                                            }
                                            default: {
                                                JsonElement value = edgeEntry.getValue();
                                                throw new SchemaViolationError(edge, edgeKey, value);
                                            }
                                        }
                                    }
                                    list.add(edge);
                                }
                                addresses.data.put(addressesKey, list);
                                break;
                            }
                            case "nodes": {
                                ArrayList list = new ArrayList<>();
                                for (JsonElement element : addresses.asArray(addressesEntry.getValue(), addressesKey)) {
                                    JsonObject nodeJson = addresses.asObject(element, addressesKey);
                                    list.add(new NestedRecord(nodeJson, 17));
                                }
                                addresses.data.put(addressesKey, list);
                                break;
                            }
                            case "pageInfo": {
                                HashMap addressesData = addresses.data;
                                JsonObject pageInfoJson = addresses.asObject(addressesEntry.getValue(), addressesKey);
                                // pageInfo is a PagedRecord code 13 even though the surrounding
                                // container is a NestedRecord, so both connections expose pageInfo
                                // in the same form.
                                addressesData.put(addressesKey, new PagedRecord(pageInfoJson, 13));
                                break;
                            }
                            default: {
                                JsonElement value = addressesEntry.getValue();
                                // The addresses container is the error's source, so an unknown
                                // connection key is reported there and not against the customer.
                                throw new SchemaViolationError(addresses, addressesKey, value);
                            }
                        }
                    }
                    // Like orders, the container is stored only after all of its entries convert.
                    hashMap.put(key, addresses);
                    break;
                }
                case "metafields": {
                    ArrayList list = new ArrayList<>();
                    // Null metafield entries are kept as nulls so positions match the JSON array,
                    // the same as in code 7 and readMetafieldOwner.
                    for (JsonElement element : asArray(entry.getValue(), key)) {
                        NestedRecord record;
                        if (!element.isJsonNull()) {
                            JsonObject recordJson = asObject(element, key);
                            record = new NestedRecord(recordJson, 26);
                        } else {
                            record = null;
                        }
                        list.add(record);
                    }
                    data.put(key, list);
                    break;
                }
                case "displayName": {
                    // displayName has no JSON-null check, unlike firstName and lastName, so it is
                    // handled as a value that is always present.
                    data.put(key, asString(entry.getValue(), key));
                    break;
                }
                case "numberOfOrders": {
                    // numberOfOrders is converted with asString and stored as a String, like
                    // totalCount, not as an int.
                    data.put(key, asString(entry.getValue(), key));
                    break;
                }
                case "acceptsMarketing": {
                    // acceptsMarketing is the only field converted with asBoolean and has no
                    // JSON-null check.
                    data.put(key, asBoolean(entry.getValue(), key));
                    break;
                }
                default: {
                    JsonElement value = entry.getValue();
                    // The customer object is the error's source, and the first unknown top-level
                    // key ends the whole parse.
                    throw new SchemaViolationError(this, key, value);
                }
            }
        }
    }
}
