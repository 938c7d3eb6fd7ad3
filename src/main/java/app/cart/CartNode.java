/*
 * Turns Gson JSON objects from GraphQL-style responses into response objects whose values live in
 * a per-object fields map, keyed by the raw JSON key. parseLine and parseDiscountAllocation read
 * the __typename member first and pick a branch from it, while the constructor picks its branch
 * from an integer passed by the caller. In every branch, each member is converted by a switch on
 * its key and then stored, and any key the branch does not list throws SchemaViolationError.
 * Nested values are built in one of three ways: by calling back into this class with another
 * integer, by constructing other response types, or, in the constructor's cart branch, by filling
 * bare CartNode instances inline.
 */
package app.cart;

import graphql.BaseResponse;
import graphql.ObjectId;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A response node that can be filled in several shapes. It implements both GraphObject and
 * CommonStyles, so the same class can be the result of parseLine, which returns GraphObject, and
 * of parseDiscountAllocation, which returns CommonStyles. The no-argument constructor gives an
 * empty node, which the static parsers and the cart branch then fill field by field.
 */
public final class CartNode extends BaseResponse implements
	GraphObject,
	CommonStyles
{
	/**
	 * Reads one cart line and chooses the result type from __typename before looking at any other
	 * member, so where __typename sits in the JSON does not matter. If __typename is missing,
	 * JsonObject.get returns null and the getAsString call throws NullPointerException. For
	 * example, "CartLine" hands the whole object to OverviewPageSettings with 7,
	 * "ComponentizableCartLine" fills a ResponseData key by key, and any other typename fills a
	 * new CartNode key by key.
	 */
	public static GraphObject parseLine(JsonObject line) throws SchemaViolationError {
		switch (line.get("__typename").getAsString()) {
			case "ComponentizableCartLine": {
				ResponseData data = new ResponseData();
				// Every member is converted and stored in data.fields under its raw key. The
				// switch uses the value that BaseResponse.fieldName returns for that key, while
				// the put at the end uses the key exactly as it appears in the JSON.
				for (Iterator iteratorEntity = line.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					// An unlisted key reaches the default case and throws. Entries read before it
					// are already in data, and data is handed to the error, so the error carries
					// the partly filled object. Nothing is returned to the caller in that case.
					switch (BaseResponse.fieldName(fieldName)) {
						case "merchandise": {
							replacement = data.fields;
							// merchandise goes through the UserError.create factory rather than a
							// constructor, so the stored object is whatever type that factory
							// returns.
							replacementValue = UserError.create(data.readObject((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "discountAllocations": {
							replacement = data.fields;
							ArrayList<Object> replacementRecords = new ArrayList<>();
							// Each list element is passed to readObject and then to
							// parseDiscountAllocation. That method looks at the element's own
							// __typename, so a single list can mix code, automatic and custom
							// allocations.
							for (JsonElement element : data.readList((JsonElement) entry.getValue(), fieldName)) {
								replacementRecords.add(parseDiscountAllocation(data.readObject(element, fieldName)));
							}
							replacementValue = replacementRecords;
							break;
						}
						case "sellingPlanAllocation": {
							replacement = data.fields;
							JsonElement value = (JsonElement) entry.getValue();
							// getClass() is called only for its side effect: a Java null value
							// throws NullPointerException here. A JSON null passes this check and
							// is stored as null on the next line.
							value.getClass();
							replacementValue = value instanceof JsonNull ? null
								: new SellingPlanAllocation(data.readObject((JsonElement) entry.getValue(), fieldName), 8);
							break;
						}
						case "cost": {
							replacement = data.fields;
							// cost and estimatedCost go to the same type with the same readObject
							// call. They differ only in the integer passed, 8 here and 9 for
							// estimatedCost.
							replacementValue = new OverviewPageSettings(data.readObject((JsonElement) entry.getValue(), fieldName), 8);
							break;
						}
                        case "estimatedCost": {
                            replacement = data.fields;
                            replacementValue = new OverviewPageSettings(data.readObject((JsonElement) entry.getValue(), fieldName), 9);
                            break;
                        }
						case "quantity": {
							replacement = data.fields;
							// quantity is stored as whatever readInt returns. There is no range
							// check here, so a zero or negative count is kept as given.
							replacementValue = data.readInt((JsonElement) entry.getValue(), fieldName);
							break;
						}
						// attribute is a single object that may be JSON null, while attributes
						// below is a list with no null check. Both build DatabaseNotifier with 5.
						case "attribute": {
							replacement = data.fields;
							JsonElement value = (JsonElement) entry.getValue();
							value.getClass();
							replacementValue = value instanceof JsonNull ? null
								: new DatabaseNotifier(data.readObject((JsonElement) entry.getValue(), fieldName), 5);
							break;
						}
						case "attributes": {
							replacement = data.fields;
							ArrayList<Object> replacementRecords = new ArrayList<>();
							for (JsonElement element : data.readList((JsonElement) entry.getValue(), fieldName)) {
								replacementRecords.add(new DatabaseNotifier(data.readObject(element, fieldName), 5));
							}
							replacementValue = replacementRecords;
							break;
						}
                        // lineComponents is listed only in this branch, and the default branch has
                        // no such case. The same key on any other typename therefore throws
                        // SchemaViolationError. Each component is read with 7, the same integer
                        // the CartLine branch passes for a whole line.
                        case "lineComponents": {
                            replacement = data.fields;
                            ArrayList<GraphObject> replacementRecords = new ArrayList<>();
                            for (JsonElement element : data.readList((JsonElement) entry.getValue(), fieldName)) {
                                replacementRecords.add(new OverviewPageSettings(data.readObject(element, fieldName), 7));
                            }
                            replacementValue = replacementRecords;
                            break;
                        }
						case "id": {
							replacement = data.fields;
							// The id string is wrapped in ObjectId rather than stored as plain
							// text. The same conversion is used for every id key in this class.
							replacementValue = new ObjectId(data.readString((JsonElement) entry.getValue(), fieldName));
							break;
						}
						// __typename is stored like any other member, so the result keeps the
						// typename that chose this branch.
						case "__typename": {
							replacement = data.fields;
							replacementValue = data.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						default: {
							throw new SchemaViolationError(data, fieldName, (JsonElement) entry.getValue());
						}
					}
					// Keys within one JsonObject are distinct, so each put adds a new entry to the
					// map and never overwrites one written earlier in this loop.
					replacement.put(fieldName, replacementValue);
				}
				return data;
			}
			case "CartLine": {
                // A plain CartLine is not read member by member here. The whole object, __typename
                // included, goes to OverviewPageSettings, so this method raises no
                // SchemaViolationError for its keys.
                return new OverviewPageSettings(line, 7);
            }
			default: {
				// Any other typename is read into a bare CartNode. It accepts the
				// ComponentizableCartLine keys except lineComponents. The cases are in a different
				// order, but each shared key is converted exactly as above, including the integers
				// 8 and 9 for cost and estimatedCost.
				CartNode node = new CartNode();
				for (Iterator iteratorEntity = line.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					switch (BaseResponse.fieldName(fieldName)) {
						case "merchandise": {
							replacement = node.fields;
							// merchandise uses the same UserError.create factory as the
							// componentizable branch.
							replacementValue = UserError.create(node.readObject((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "quantity": {
							replacement = node.fields;
							replacementValue = node.readInt((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "discountAllocations": {
							replacement = node.fields;
							ArrayList<Object> replacementRecords = new ArrayList<>();
							for (JsonElement element : node.readList((JsonElement) entry.getValue(), fieldName)) {
								// Allocations are parsed by the same static method in both
								// branches, so discount handling does not depend on the line's
								// typename.
								replacementRecords.add(parseDiscountAllocation(node.readObject(element, fieldName)));
							}
							replacementValue = replacementRecords;
							break;
						}
						case "estimatedCost": {
							replacement = node.fields;
							replacementValue = new OverviewPageSettings(node.readObject((JsonElement) entry.getValue(), fieldName), 9);
							break;
						}
						case "attribute": {
							replacement = node.fields;
							JsonElement value = (JsonElement) entry.getValue();
							value.getClass();
							replacementValue = value instanceof JsonNull ? null
								: new DatabaseNotifier(node.readObject((JsonElement) entry.getValue(), fieldName), 5);
							break;
						}
						case "attributes": {
							replacement = node.fields;
							ArrayList<Object> replacementRecords = new ArrayList<>();
							for (JsonElement element : node.readList((JsonElement) entry.getValue(), fieldName)) {
								replacementRecords.add(new DatabaseNotifier(node.readObject(element, fieldName), 5));
							}
							replacementValue = replacementRecords;
							break;
						}
						case "cost": {
							replacement = node.fields;
							replacementValue = new OverviewPageSettings(node.readObject((JsonElement) entry.getValue(), fieldName), 8);
							break;
						}
						case "sellingPlanAllocation": {
							replacement = node.fields;
							JsonElement value = (JsonElement) entry.getValue();
							value.getClass();
							replacementValue = value instanceof JsonNull ? null
								: new SellingPlanAllocation(node.readObject((JsonElement) entry.getValue(), fieldName), 8);
							break;
						}
						case "id": {
							replacement = node.fields;
							replacementValue = new ObjectId(node.readString((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "__typename": {
							replacement = node.fields;
							replacementValue = node.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						default: {
							// The node passed to the error holds only the members read before this
							// key.
							throw new SchemaViolationError(node, fieldName, (JsonElement) entry.getValue());
						}
					}
					replacement.put(fieldName, replacementValue);
				}
				return node;
			}
		}
	}

	/**
	 * Reads one discount allocation, again choosing the branch from __typename before the member
	 * loop. Every branch accepts targetType, discountedAmount, discountApplication and __typename.
	 * code is accepted only for CartCodeDiscountAllocation, and title only for the automatic and
	 * custom kinds. For example, an object typed "CartCodeDiscountAllocation" that carries a title
	 * throws at that key, while the same object typed "CartAutomaticDiscountAllocation" is
	 * accepted.
	 */
	public static CommonStyles parseDiscountAllocation(JsonObject allocation) throws SchemaViolationError {
		switch (allocation.get("__typename").getAsString()) {
			case "CartCodeDiscountAllocation": {
				// The three named typenames fill a DatabaseNotifier, and any other typename fills
				// a CartNode. Both are returned through the CommonStyles type.
				DatabaseNotifier data = new DatabaseNotifier();
				for (Iterator iteratorEntity = allocation.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					switch (BaseResponse.fieldName(fieldName)) {
						case "targetType": {
							replacement = data.fields;
							// targetType is read as a string and converted with
							// DiscountTargetType.from; whatever that conversion returns is stored.
							replacementValue = DiscountTargetType.from(data.readString((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "discountedAmount": {
							replacement = data.fields;
							// discountedAmount is passed to readObject with no JsonNull check, and
							// Money is built from the result.
							replacementValue = new Money(data.readObject((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "code": {
							replacement = data.fields;
							// code is read as a plain string with no null check and no conversion.
							replacementValue = data.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "__typename": {
							replacement = data.fields;
							replacementValue = data.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "discountApplication": {
							replacement = data.fields;
							// discountApplication is read by OverviewPageSettings with 1 in all
							// four branches of this method.
							replacementValue = new OverviewPageSettings(data.readObject((JsonElement) entry.getValue(), fieldName), 1);
							break;
						}
						default: {
							throw new SchemaViolationError(data, fieldName, (JsonElement) entry.getValue());
						}
					}
					replacement.put(fieldName, replacementValue);
				}
				return data;
			}
			// The automatic shape takes title where the code shape takes code. The other four keys
			// are converted the same way.
			case "CartAutomaticDiscountAllocation": {
				DatabaseNotifier data = new DatabaseNotifier();
				for (Iterator iteratorEntity = allocation.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					switch (BaseResponse.fieldName(fieldName)) {
						case "targetType": {
							replacement = data.fields;
							replacementValue = DiscountTargetType.from(data.readString((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "title": {
							replacement = data.fields;
							replacementValue = data.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "__typename": {
							replacement = data.fields;
							replacementValue = data.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "discountApplication": {
							replacement = data.fields;
							replacementValue = new OverviewPageSettings(data.readObject((JsonElement) entry.getValue(), fieldName), 1);
							break;
						}
						case "discountedAmount": {
							replacement = data.fields;
							replacementValue = new Money(data.readObject((JsonElement) entry.getValue(), fieldName));
							break;
						}
						default: {
							throw new SchemaViolationError(data, fieldName, (JsonElement) entry.getValue());
						}
					}
					replacement.put(fieldName, replacementValue);
				}
				return data;
			}
			// The custom shape accepts exactly the same keys as the automatic one. The two differ
			// only in the typename that routes to them.
			case "CartCustomDiscountAllocation": {
				DatabaseNotifier data = new DatabaseNotifier();
				for (Iterator iteratorEntity = allocation.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					switch (BaseResponse.fieldName(fieldName)) {
						case "targetType": {
							replacement = data.fields;
							replacementValue = DiscountTargetType.from(data.readString((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "discountedAmount": {
							replacement = data.fields;
							replacementValue = new Money(data.readObject((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "title": {
							replacement = data.fields;
							replacementValue = data.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "__typename": {
							replacement = data.fields;
							replacementValue = data.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "discountApplication": {
							replacement = data.fields;
							replacementValue = new OverviewPageSettings(data.readObject((JsonElement) entry.getValue(), fieldName), 1);
							break;
						}
						default: {
							throw new SchemaViolationError(data, fieldName, (JsonElement) entry.getValue());
						}
					}
					replacement.put(fieldName, replacementValue);
				}
				return data;
			}
			default: {
				// Unknown typenames fall back to a CartNode that accepts only the four common
				// keys. An unknown allocation that carries code or title therefore throws
				// SchemaViolationError.
				CartNode node = new CartNode();
				for (Iterator iteratorEntity = allocation.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					switch (BaseResponse.fieldName(fieldName)) {
						case "targetType": {
							replacement = node.fields;
							replacementValue = DiscountTargetType.from(node.readString((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "discountedAmount": {
							replacement = node.fields;
							replacementValue = new Money(node.readObject((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "__typename": {
							replacement = node.fields;
							replacementValue = node.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "discountApplication": {
							replacement = node.fields;
							replacementValue = new OverviewPageSettings(node.readObject((JsonElement) entry.getValue(), fieldName), 1);
							break;
						}
						default: {
							throw new SchemaViolationError(node, fieldName, (JsonElement) entry.getValue());
						}
					}
					replacement.put(fieldName, replacementValue);
				}
				return node;
			}
		}
	}

	/**
	 * Empty node; the static parsers and the cart branch fill it through its fields map.
	 */
	public CartNode() {}

	// invokerId selects which response type the fields are read as; anything unlisted is read as a cart
	public CartNode(JsonObject root, int invokerId) throws SchemaViolationError {
		// Fills this node's own fields map from root. Cases 5, 14, 16 and 25 each accept a short
		// fixed key list. The default branch is the only one that builds nested CartNode objects
		// inline without an integer. Nested values are otherwise built by calling this constructor
		// again with 5 or 25.
		switch (invokerId) {
			// Case 5 accepts label, amount and __typename. The cart branch uses it for every entry
			// in lineDiscounts, itemDiscounts, the shipping price discounts and the cart-level
			// discounts list.
			case 5: {
				for (Iterator iteratorEntity = root.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					switch (fieldName(fieldName)) {
						case "label": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "__typename": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "amount": {
							replacement = this.fields;
							// amount is passed to readObject with no JsonNull check and becomes
							// Money.
							replacementValue = new Money(this.readObject((JsonElement) entry.getValue(), fieldName));
							break;
						}
						default: {
							throw new SchemaViolationError(this, fieldName, (JsonElement) entry.getValue());
						}
					}
					replacement.put(fieldName, replacementValue);
				}
				return;
			}
			// Case 14 accepts body, id, handle, url, title and __typename. All of them are plain
			// strings except id, which is wrapped in ObjectId.
			case 14: {
				for (Iterator iteratorEntity = root.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					switch (fieldName(fieldName)) {
						case "body": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "id": {
							replacement = this.fields;
							replacementValue = new ObjectId(this.readString((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "handle": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "url": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "title": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "__typename": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						default: {
							throw new SchemaViolationError(this, fieldName, (JsonElement) entry.getValue());
						}
					}
					replacement.put(fieldName, replacementValue);
				}
				return;
			}
			// Case 16 accepts available as a boolean, quantityAvailable as an int, pickUpTime as a
			// string, and location as a nested object.
			case 16: {
				for (Iterator iteratorEntity = root.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					switch (fieldName(fieldName)) {
						case "available": {
							replacement = this.fields;
							replacementValue = this.readBoolean((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "quantityAvailable": {
							replacement = this.fields;
							replacementValue = this.readInt((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "pickUpTime": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "location": {
							replacement = this.fields;
							// location has no JsonNull check and is handed to NestedRecord with
							// 15.
							replacementValue = new NestedRecord(this.readObject((JsonElement) entry.getValue(), fieldName), 15);
							break;
						}
						case "__typename": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						default: {
							throw new SchemaViolationError(this, fieldName, (JsonElement) entry.getValue());
						}
					}
					replacement.put(fieldName, replacementValue);
				}
				return;
			}
			// Case 25 accepts name, ancestors, id and __typename.
			case 25: {
				for (Iterator iteratorEntity = root.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					switch (fieldName(fieldName)) {
						case "name": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "ancestors": {
							replacement = this.fields;
							ArrayList<Object> replacementRecords = new ArrayList<>();
							for (JsonElement element : this.readList((JsonElement) entry.getValue(), fieldName)) {
								// Each ancestor is parsed by this constructor with 25 again, so
								// ancestors of ancestors are read the same way. The recursion
								// stops at an object with no ancestors key or with an empty list,
								// so its depth follows the nesting of the JSON.
								replacementRecords.add(new CartNode(this.readObject(element, fieldName), 25));
							}
							replacementValue = replacementRecords;
							break;
						}
						case "id": {
							replacement = this.fields;
							replacementValue = new ObjectId(this.readString((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "__typename": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						default: {
							throw new SchemaViolationError(this, fieldName, (JsonElement) entry.getValue());
						}
					}
					replacement.put(fieldName, replacementValue);
				}
				return;
			}
			default: {
				for (Iterator iteratorEntity = root.entrySet().iterator(); iteratorEntity.hasNext();) {
					Map.Entry entry = (Map.Entry) iteratorEntity.next();
					String fieldName = (String) entry.getKey();
					HashMap<String, Object> replacement;
					Object replacementValue = null;
					switch (fieldName(fieldName)) {
						// subtotal is read with no JsonNull check. totalTax below is the one
						// top-level amount that may be null.
						case "subtotal": {
							replacement = this.fields;
							replacementValue = new Money(this.readObject((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "totalTax": {
							replacement = this.fields;
							JsonElement value = (JsonElement) entry.getValue();
							value.getClass();
							// A JSON null totalTax is stored as null, not as a zero Money.
							replacementValue = value instanceof JsonNull ? null : new Money(this.readObject((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "lineItems": {
							replacement = this.fields;
							// Each line item becomes a fresh CartNode filled inline, not through
							// parseLine. It therefore has its own key list: discounts, four
							// prices, image, quantity, sku, label, requiresShipping and
							// __typename.
							ArrayList<GraphObject> replacementRecords = new ArrayList<>();
							for (JsonElement element : this.readList((JsonElement) entry.getValue(), fieldName)) {
								JsonObject lineRoot = this.readObject(element, fieldName);
								CartNode line = new CartNode();
								for (Iterator iteratorEntityL = lineRoot.entrySet().iterator(); iteratorEntityL.hasNext();) {
									Map.Entry lineEntry = (Map.Entry) iteratorEntityL.next();
									String lineFieldName = (String) lineEntry.getKey();
									HashMap<String, Object> replacementL;
									Object replacementValueL = null;
									// Line item keys are checked separately from the cart's keys.
									// A line item carrying merchandise, for example, throws here
									// even though parseLine would accept it.
									switch (BaseResponse.fieldName(lineFieldName)) {
										case "lineDiscounts": {
											replacementL = line.fields;
											JsonElement value = (JsonElement) lineEntry.getValue();
											value.getClass();
											// A JSON null is stored as null, while an empty array
											// is stored as an empty list. Callers can therefore
											// tell the two apart.
											if (value instanceof JsonNull) {
												replacementValueL = null;
											} else {
												ArrayList<CommonStyles> discountRecords = new ArrayList<>();
												for (JsonElement lineElement : line.readList((JsonElement) lineEntry.getValue(), lineFieldName)) {
													// Each discount entry is parsed by this constructor
													// with 5, which accepts only label, amount and
													// __typename.
													discountRecords.add(new CartNode(line.readObject(lineElement, lineFieldName), 5));
												}
												replacementValueL = discountRecords;
											}
											break;
										}
										case "itemDiscounts": {
											replacementL = line.fields;
											JsonElement value = (JsonElement) lineEntry.getValue();
											value.getClass();
											if (value instanceof JsonNull) {
												replacementValueL = null;
											} else {
												ArrayList<CommonStyles> discountRecords = new ArrayList<>();
												for (JsonElement lineElement : line.readList((JsonElement) lineEntry.getValue(), lineFieldName)) {
													discountRecords.add(new CartNode(line.readObject(lineElement, lineFieldName), 5));
												}
												replacementValueL = discountRecords;
											}
											break;
										}
										case "originalItemPrice": {
											replacementL = line.fields;
											JsonElement value = (JsonElement) lineEntry.getValue();
											value.getClass();
											// The original prices may be JSON null. The final
											// prices below have no such check and always go
											// through readObject.
											if (value instanceof JsonNull) {
												replacementValueL = null;
											} else {
												replacementValueL = new Money(line.readObject((JsonElement) lineEntry.getValue(), lineFieldName));
											}
											break;
										}
										case "originalLinePrice": {
											replacementL = line.fields;
											JsonElement value = (JsonElement) lineEntry.getValue();
											value.getClass();
											if (value instanceof JsonNull) {
												replacementValueL = null;
											} else {
												replacementValueL = new Money(line.readObject((JsonElement) lineEntry.getValue(), lineFieldName));
											}
											break;
										}
										// finalItemPrice and finalLinePrice are both required and
										// built as Money.
										case "finalItemPrice": {
											replacementL = line.fields;
											replacementValueL = new Money(line.readObject((JsonElement) lineEntry.getValue(), lineFieldName));
											break;
										}
										case "finalLinePrice": {
											replacementL = line.fields;
											replacementValueL = new Money(line.readObject((JsonElement) lineEntry.getValue(), lineFieldName));
											break;
										}
										case "image": {
											replacementL = line.fields;
											JsonElement value = (JsonElement) lineEntry.getValue();
											value.getClass();
											// image may be null. Otherwise it is filled inline
											// into another bare CartNode that accepts only alt,
											// url and __typename.
											if (value instanceof JsonNull) {
												replacementValueL = null;
											} else {
												JsonObject imageRoot = line.readObject((JsonElement) lineEntry.getValue(), lineFieldName);
												CartNode image = new CartNode();
												for (Iterator iteratorEntityM = imageRoot.entrySet().iterator(); iteratorEntityM.hasNext();) {
													Map.Entry imageEntry = (Map.Entry) iteratorEntityM.next();
													String imageFieldName = (String) imageEntry.getKey();
													HashMap<String, Object> replacementM;
													Object replacementValueM = null;
													switch (BaseResponse.fieldName(imageFieldName)) {
														case "alt": {
															replacementM = image.fields;
															JsonElement altValue = (JsonElement) imageEntry.getValue();
															altValue.getClass();
															// alt may be JSON null and is then stored as null.
															// url below has no such check.
															if (altValue instanceof JsonNull) {
																replacementValueM = null;
															} else {
																replacementValueM = image.readString((JsonElement) imageEntry.getValue(), imageFieldName);
															}
															break;
														}
														case "url": {
															replacementM = image.fields;
															replacementValueM = image.readString((JsonElement) imageEntry.getValue(), imageFieldName);
															break;
														}
														case "__typename": {
															replacementM = image.fields;
															replacementValueM = image.readString((JsonElement) imageEntry.getValue(), imageFieldName);
															break;
														}
														default: {
															throw new SchemaViolationError(image, imageFieldName, (JsonElement) imageEntry.getValue());
														}
													}

													replacementM.put(imageFieldName, replacementValueM);
												}
												// The filled image node, not its JSON, is stored
												// under the image key of the line item.
												replacementValueL = image;
											}
											break;
										}
										case "quantity": {
											replacementL = line.fields;
											// quantity here is read with readInt and has no range
											// check, the same as in parseLine.
											replacementValueL = line.readInt((JsonElement) lineEntry.getValue(), lineFieldName);
											break;
										}
										case "sku": {
											replacementL = line.fields;
											JsonElement value = (JsonElement) lineEntry.getValue();
											value.getClass();
											// sku may be JSON null and is then stored as null;
											// otherwise it is a plain string.
											replacementValueL = value instanceof JsonNull ? null : line.readString((JsonElement) lineEntry.getValue(), lineFieldName);
											break;
										}
										case "label": {
											replacementL = line.fields;
											replacementValueL = line.readString((JsonElement) lineEntry.getValue(), lineFieldName);
											break;
										}
										case "requiresShipping": {
											replacementL = line.fields;
											JsonElement value = (JsonElement) lineEntry.getValue();
											value.getClass();
											// requiresShipping may be JSON null. That is stored as
											// null, not false, so readers must handle a null
											// Boolean.
											replacementValueL = value instanceof JsonNull ? null : line.readBoolean((JsonElement) lineEntry.getValue(), lineFieldName);
											break;
										}
										case "__typename": {
											replacementL = line.fields;
											replacementValueL = line.readString((JsonElement) lineEntry.getValue(), lineFieldName);
											break;
										}
										default: {
											throw new SchemaViolationError(line, lineFieldName, (JsonElement) lineEntry.getValue());
										}
									}
									replacementL.put(lineFieldName, replacementValueL);
								}
								// Filled line items are appended in the order of the JSON array.
								replacementRecords.add(line);
							}
							replacementValue = replacementRecords;
							break;
						}
						case "shippingAddress": {
							replacement = this.fields;
							JsonElement value = (JsonElement) entry.getValue();
							value.getClass();
							// shippingAddress may be JSON null. Otherwise it is filled inline into
							// a bare CartNode.
							if (value instanceof JsonNull) {
								replacementValue = null;
							} else {
								JsonObject addressRoot = this.readObject((JsonElement) entry.getValue(), fieldName);
								CartNode address = new CartNode();
								for (Iterator iteratorEntityL = addressRoot.entrySet().iterator(); iteratorEntityL.hasNext();) {
									Map.Entry addressEntry = (Map.Entry) iteratorEntityL.next();
									String addressFieldName = (String) addressEntry.getKey();
									HashMap<String, Object> replacementL;
									Object replacementValueL = null;
									switch (BaseResponse.fieldName(addressFieldName)) {
										// countryCode, lastName, address1, city and firstName are
										// read with no null check. address2, provinceCode,
										// companyName, phone, postalCode and email may be JSON
										// null.
										case "countryCode": {
											replacementL = address.fields;
											replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											break;
										}
										case "lastName": {
											replacementL = address.fields;
											replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											break;
										}
										case "address1": {
											replacementL = address.fields;
											replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											break;
										}
										case "city": {
											replacementL = address.fields;
											replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											break;
										}
										case "address2": {
											replacementL = address.fields;
											// The optional address fields all use the same
											// pattern: getClass for a Java null, then null for
											// JsonNull, else readString.
											JsonElement fieldValue = (JsonElement) addressEntry.getValue();
											fieldValue.getClass();
											if (fieldValue instanceof JsonNull) {
												replacementValueL = null;
											} else {
												replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											}
											break;
										}
										case "provinceCode": {
											replacementL = address.fields;
											JsonElement fieldValue = (JsonElement) addressEntry.getValue();
											fieldValue.getClass();
											if (fieldValue instanceof JsonNull) {
												replacementValueL = null;
											} else {
												replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											}
											break;
										}
										case "firstName": {
											replacementL = address.fields;
											replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											break;
										}
										case "companyName": {
											replacementL = address.fields;
											JsonElement fieldValue = (JsonElement) addressEntry.getValue();
											fieldValue.getClass();
											if (fieldValue instanceof JsonNull) {
												replacementValueL = null;
											} else {
												replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											}
											break;
										}
										case "phone": {
											replacementL = address.fields;
											JsonElement fieldValue = (JsonElement) addressEntry.getValue();
											fieldValue.getClass();
											if (fieldValue instanceof JsonNull) {
												replacementValueL = null;
											} else {
												replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											}
											break;
										}
										case "postalCode": {
											replacementL = address.fields;
											JsonElement fieldValue = (JsonElement) addressEntry.getValue();
											fieldValue.getClass();
											if (fieldValue instanceof JsonNull) {
												replacementValueL = null;
											} else {
												replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											}
											break;
										}
										case "email": {
											replacementL = address.fields;
											JsonElement fieldValue = (JsonElement) addressEntry.getValue();
											fieldValue.getClass();
											if (fieldValue instanceof JsonNull) {
												replacementValueL = null;
											} else {
												replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											}
											break;
										}
										case "__typename": {
											replacementL = address.fields;
											replacementValueL = address.readString((JsonElement) addressEntry.getValue(), addressFieldName);
											break;
										}
										default: {
											// An address key not listed above, such as one for a
											// country name, throws with the partly filled address
											// node.
											throw new SchemaViolationError(address, addressFieldName, (JsonElement) addressEntry.getValue());
										}
									}
									replacementL.put(addressFieldName, replacementValueL);
								}
								replacementValue = address;
							}
							break;
						}
						case "shippingLines": {
							replacement = this.fields;
							// shippingLines has no JsonNull check on the list itself. Each entry
							// accepts amount as Money, plus label, code and __typename as strings.
							ArrayList<CommonStyles> replacementRecords = new ArrayList<>();
							for (JsonElement element : this.readList((JsonElement) entry.getValue(), fieldName)) {
								JsonObject shippingRoot = this.readObject(element, fieldName);
								CartNode shipping = new CartNode();
								for (Iterator iteratorEntityL = shippingRoot.entrySet().iterator(); iteratorEntityL.hasNext();) {
									Map.Entry shippingEntry = (Map.Entry) iteratorEntityL.next();
									String shippingFieldName = (String) shippingEntry.getKey();
									HashMap<String, Object> replacementL;
									Object replacementValueL = null;
									switch (BaseResponse.fieldName(shippingFieldName)) {
										case "amount": {
											replacementL = shipping.fields;
											replacementValueL = new Money(shipping.readObject((JsonElement) shippingEntry.getValue(), shippingFieldName));
											break;
										}
										case "label": {
											replacementL = shipping.fields;
											replacementValueL = shipping.readString((JsonElement) shippingEntry.getValue(), shippingFieldName);
											break;
										}
										case "code": {
											replacementL = shipping.fields;
											replacementValueL = shipping.readString((JsonElement) shippingEntry.getValue(), shippingFieldName);
											break;
										}
										case "__typename": {
											replacementL = shipping.fields;
											replacementValueL = shipping.readString((JsonElement) shippingEntry.getValue(), shippingFieldName);
											break;
										}
										default: {
											throw new SchemaViolationError(shipping, shippingFieldName, (JsonElement) shippingEntry.getValue());
										}
									}
									replacementL.put(shippingFieldName, replacementValueL);
								}
								replacementRecords.add(shipping);
							}
							replacementValue = replacementRecords;
							break;
						}
						case "totalShippingPrice": {
							replacement = this.fields;
							JsonElement value = (JsonElement) entry.getValue();
							value.getClass();
							// totalShippingPrice may be JSON null. Otherwise it becomes a node
							// with finalTotal, discounts, originalTotal and __typename.
							if (value instanceof JsonNull) {
								replacementValue = null;
							} else {
								JsonObject priceRoot = this.readObject((JsonElement) entry.getValue(), fieldName);
								CartNode price = new CartNode();
								for (Iterator iteratorEntityL = priceRoot.entrySet().iterator(); iteratorEntityL.hasNext();) {
									Map.Entry priceEntry = (Map.Entry) iteratorEntityL.next();
									String priceFieldName = (String) priceEntry.getKey();
									HashMap<String, Object> replacementL;
									Object replacementValueL = null;
									switch (BaseResponse.fieldName(priceFieldName)) {
										case "finalTotal": {
											replacementL = price.fields;
											// finalTotal is required, while originalTotal below
											// may be JSON null.
											replacementValueL = new Money(price.readObject((JsonElement) priceEntry.getValue(), priceFieldName));
											break;
										}
										case "discounts": {
											replacementL = price.fields;
											ArrayList<CommonStyles> discountRecords = new ArrayList<>();
											for (JsonElement priceElement : price.readList((JsonElement) priceEntry.getValue(), priceFieldName)) {
												// These discounts are read with 5, the same as the
												// line-level and cart-level discount lists.
												discountRecords.add(new CartNode(price.readObject(priceElement, priceFieldName), 5));
											}
											replacementValueL = discountRecords;
											break;
										}
										case "originalTotal": {
											replacementL = price.fields;
											JsonElement totalValue = (JsonElement) priceEntry.getValue();
											totalValue.getClass();
											replacementValueL = totalValue instanceof JsonNull ? null
												: new Money(price.readObject((JsonElement) priceEntry.getValue(), priceFieldName));
											break;
										}
										case "__typename": {
											replacementL = price.fields;
											replacementValueL = price.readString((JsonElement) priceEntry.getValue(), priceFieldName);
											break;
										}
										default: {
											throw new SchemaViolationError(price, priceFieldName, (JsonElement) priceEntry.getValue());
										}
									}
									replacementL.put(priceFieldName, replacementValueL);
								}
								replacementValue = price;
							}
							break;
						}
						case "presentmentCurrency": {
							replacement = this.fields;
							// presentmentCurrency is read as a string and converted with
							// CurrencyCode.from.
							replacementValue = CurrencyCode.from(this.readString((JsonElement) entry.getValue(), fieldName));
							break;
						}
						// The delivery method string is mapped inline instead of through a from
						// method. For example, "SHIPPING" gives SHIPPING, "PICKUP" gives PICKUP,
						// and any other string gives UNKNOWN_VALUE.
						case "selectedDeliveryMethodType": {
							replacement = this.fields;
							DeliveryMethodType replacementEnum = null;
							String enumValue = this.readString((JsonElement) entry.getValue(), fieldName);
							// A switch on a null String throws NullPointerException. If readString
							// yields null, this guard skips the switch and the field stores null.
							if (enumValue != null) {
								switch (enumValue) {
									case "SHIPPING": {
										replacementEnum = DeliveryMethodType.SHIPPING;
										break;
									}
									case "PICKUP": {
										replacementEnum = DeliveryMethodType.PICKUP;
										break;
									}
									default: {
										// Unrecognised values are kept as UNKNOWN_VALUE rather
										// than rejected, unlike unknown keys, which throw.
										replacementEnum = DeliveryMethodType.UNKNOWN_VALUE;
									}
								}
							}
							replacementValue = replacementEnum;
							break;
						}
						case "deliveryMethods": {
							replacement = this.fields;
							// Each delivery method is filled inline with amount as Money, code and
							// label as required strings, and detail, deliveryExpectationLabel and
							// both delivery dates as nullable strings.
							ArrayList<Object> replacementRecords = new ArrayList<>();
							for (JsonElement element : this.readList((JsonElement) entry.getValue(), fieldName)) {
								JsonObject methodRoot = this.readObject(element, fieldName);
								CartNode method = new CartNode();
								for (Iterator iteratorEntityL = methodRoot.entrySet().iterator(); iteratorEntityL.hasNext();) {
									Map.Entry methodEntry = (Map.Entry) iteratorEntityL.next();
									String methodFieldName = (String) methodEntry.getKey();
									HashMap<String, Object> replacementL;
									Object replacementValueL = null;
									switch (BaseResponse.fieldName(methodFieldName)) {
										case "amount": {
											replacementL = method.fields;
											replacementValueL = new Money(method.readObject((JsonElement) methodEntry.getValue(), methodFieldName));
											break;
										}
										case "minDeliveryDate": {
											replacementL = method.fields;
											JsonElement value = (JsonElement) methodEntry.getValue();
											value.getClass();
											// The delivery dates are stored as the strings read;
											// no date parsing happens here.
											replacementValueL = value instanceof JsonNull ? null : method.readString((JsonElement) methodEntry.getValue(), methodFieldName);
											break;
										}
										case "detail": {
											replacementL = method.fields;
											JsonElement value = (JsonElement) methodEntry.getValue();
											value.getClass();
											replacementValueL = value instanceof JsonNull ? null : method.readString((JsonElement) methodEntry.getValue(), methodFieldName);
											break;
										}
										case "code": {
											replacementL = method.fields;
											replacementValueL = method.readString((JsonElement) methodEntry.getValue(), methodFieldName);
											break;
										}
										case "label": {
											replacementL = method.fields;
											replacementValueL = method.readString((JsonElement) methodEntry.getValue(), methodFieldName);
											break;
										}
										case "deliveryExpectationLabel": {
											replacementL = method.fields;
											JsonElement value = (JsonElement) methodEntry.getValue();
											value.getClass();
											replacementValueL = value instanceof JsonNull ? null : method.readString((JsonElement) methodEntry.getValue(), methodFieldName);
											break;
										}
										case "maxDeliveryDate": {
											replacementL = method.fields;
											JsonElement value = (JsonElement) methodEntry.getValue();
											value.getClass();
											replacementValueL = value instanceof JsonNull ? null : method.readString((JsonElement) methodEntry.getValue(), methodFieldName);
											break;
										}
										case "__typename": {
											replacementL = method.fields;
											replacementValueL = method.readString((JsonElement) methodEntry.getValue(), methodFieldName);
											break;
										}
										default: {
											throw new SchemaViolationError(method, methodFieldName, (JsonElement) methodEntry.getValue());
										}
									}
									replacementL.put(methodFieldName, replacementValueL);
								}
								replacementRecords.add(method);
							}
							replacementValue = replacementRecords;
							break;
						}
						case "discountCodes": {
							replacement = this.fields;
							// discountCodes is a list of plain strings. Each element goes through
							// readString, and the list itself has no JsonNull check.
							ArrayList<String> replacementRecords = new ArrayList<>();
							for (JsonElement element : this.readList((JsonElement) entry.getValue(), fieldName)) {
								replacementRecords.add(this.readString(element, fieldName));
							}
							replacementValue = replacementRecords;
							break;
						}
						case "locale": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						case "discounts": {
							replacement = this.fields;
							JsonElement value = (JsonElement) entry.getValue();
							value.getClass();
							// The cart-level discounts list may be JSON null, which is stored as
							// null, while an empty array gives an empty list. Entries are parsed
							// with 5.
							if (value instanceof JsonNull) {
								replacementValue = null;
							} else {
								ArrayList<GraphObject> replacementRecords = new ArrayList<>();
								for (JsonElement element : this.readList((JsonElement) entry.getValue(), fieldName)) {
									replacementRecords.add(new CartNode(this.readObject(element, fieldName), 5));
								}
								replacementValue = replacementRecords;
							}
							break;
						}
						case "total": {
							replacement = this.fields;
							// total is required and built as Money, the same way as subtotal.
							replacementValue = new Money(this.readObject((JsonElement) entry.getValue(), fieldName));
							break;
						}
						case "__typename": {
							replacement = this.fields;
							replacementValue = this.readString((JsonElement) entry.getValue(), fieldName);
							break;
						}
						default: {
							// A cart key not in this list, such as lineComponents or merchandise,
							// throws here. The error carries the node as filled up to this key.
							throw new SchemaViolationError(this, fieldName, (JsonElement) entry.getValue());
						}
					}
					replacement.put(fieldName, replacementValue);
				}
				return;
			}
		}
	}
}
