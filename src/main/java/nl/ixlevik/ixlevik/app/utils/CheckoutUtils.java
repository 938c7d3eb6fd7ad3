/*
 * Static helpers for the checkout forms: picking a customer's default billing or delivery address,
 * finding which required form fields of an address or of the customer details are still blank,
 * comparing values up to a pipe, flattening a JSON object into a string map and reverse-sorting a
 * list. The field checks read values from the parameters map of the address or details, keyed by
 * each field's API field name. A value counts as filled only when it is a non-null String that is
 * not blank after trimming. For addresses, CountryLookup decides whether the region field must be
 * filled.
 */
package nl.ixlevik.ixlevik.app.utils;

import app.customer.CustomerProfile.CustomerAddress;
import app.customer.CustomerProfile.CustomerDetails;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import nl.ixlevik.ixlevik.app.model.gson.startup.Country;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import sorting.ModeComparator;

public abstract class CheckoutUtils
{
	/**
	 * Scans the whole list, so when several addresses are flagged the last one wins; returns null
	 * for a null or empty list or when none is flagged.
	 */
	public static CustomerAddress findDefaultBillingAddress(ArrayList<CustomerAddress> addresses)
	{
		CustomerAddress defaultAddress = null;
		
		if(addresses != null && !addresses.isEmpty())
		{
			for(CustomerAddress address : addresses)
			{
				if(address.isDefaultBillingAddress())
					defaultAddress = address;
			}
		}
		
		return defaultAddress;
	}
	
	/**
	 * Same rule as the billing lookup: the last address flagged as default delivery is returned,
	 * or null when there is none.
	 */
	public static CustomerAddress findDefaultDeliveryAddress(ArrayList<CustomerAddress> addresses)
	{
		CustomerAddress defaultAddress = null;
		
		if(addresses != null && !addresses.isEmpty())
		{
			for(CustomerAddress address : addresses)
			{
				if(address.isDefaultDeliveryAddress())
					defaultAddress = address;
			}
		}
		
		return defaultAddress;
	}
	
	/**
	 * Returns an empty list when the address is null; otherwise the required fields still blank in
	 * the address, adjusted for the region rule below.
	 */
	public static ArrayList getMissingRequiredFields(CustomerAddress address, ArrayList<StartupConfig.FormField> mandatoryFields)
	{
		ArrayList<StartupConfig.FormField> unfilledRequiredFields = new ArrayList<>();
		
		if(address != null)
		{
			StartupConfig.FormField countryField = null;
			StartupConfig.FormField regionField = null;
			
			// Keeps the last country and region field seen, and first assumes every required field
			// is unfilled until its value is checked.
			for(StartupConfig.FormField field : mandatoryFields)
			{
				if(field.getFieldType() == StartupConfig.FormField.FieldType.COUNTRY)
				{
					countryField = field;
				}

				if(field.getFieldType() == StartupConfig.FormField.FieldType.REGION)
				{
					regionField = field;
				}

				if(field.getValidation().isRequired())
				{
					unfilledRequiredFields.add(field);
				}
			}
			
			for(Iterator<StartupConfig.FormField> iterator = unfilledRequiredFields.iterator(); iterator.hasNext(); )
			{
				StartupConfig.FormField field = iterator.next();
				// A value of only spaces counts as empty; values are cast to String, so a
				// non-String parameter makes this cast throw.
				if(address.getParameters().get(field.getApiFieldName()) != null && !((String) address.getParameters().get(field.getApiFieldName())).trim().isEmpty())
					iterator.remove();
			}
			
			// An optional region becomes required when the chosen country has regions
			if(countryField != null && regionField != null)
			{
				// Example: the country is required, the region is optional, the country code
				// resolves to a country with regions and the region is blank, so the region field
				// is added despite its own validation saying optional.
				if(countryField.getValidation().isRequired() && !regionField.getValidation().isRequired() && CountryLookup.findCountryByCode((String) address.getParameters().get(countryField.getApiFieldName())) != null && CountryLookup.findCountryByCode((String) address.getParameters().get(countryField.getApiFieldName())).hasRegions())
				{
					if(address.getParameters().get(regionField.getApiFieldName()) == null || ((String) address.getParameters().get(regionField.getApiFieldName())).trim().isEmpty())
					{
						unfilledRequiredFields.add(regionField);
					}
				}
				// A required region is not asked for when the country has none, as the form hides it
				Country country = CountryLookup.findCountryByCode((String) address.getParameters().get(countryField.getApiFieldName()));
				// This also runs when the region is marked required, so a missing or unknown
				// country code drops the region from the result as well.
				if(country == null || !country.hasRegions())
					unfilledRequiredFields.remove(regionField);
			}
		}

		return unfilledRequiredFields;
	}
	
	/**
	 * Joins the required fields of both lists, skipping customer-type fields, then drops each one
	 * with a non-blank value in the customer details; a field present in both lists is checked
	 * twice and can be returned twice.
	 */
	public static ArrayList getUnfilledRequiredFields(CustomerDetails customerDetails, ArrayList<StartupConfig.FormField> mandatoryFieldsMain, ArrayList<StartupConfig.FormField> mandatoryFieldsCustomer)
	{
		ArrayList<StartupConfig.FormField> unfilledRequiredFields = new ArrayList<>();
		
		for(StartupConfig.FormField field : mandatoryFieldsMain)
		{
			if(field.getFieldType() != StartupConfig.FormField.FieldType.CUSTOMERTYPE)
			{
				if(field.getValidation().isRequired())
				{
					unfilledRequiredFields.add(field);
				}
			}
		}

		for(StartupConfig.FormField field : mandatoryFieldsCustomer)
		{
			if(field.getFieldType() != StartupConfig.FormField.FieldType.CUSTOMERTYPE)
			{
				if(field.getValidation().isRequired())
				{
					unfilledRequiredFields.add(field);
				}
			}
		}

		for(Iterator<StartupConfig.FormField> iterator = unfilledRequiredFields.iterator(); iterator.hasNext(); )
		{
			StartupConfig.FormField field = iterator.next();

			if(customerDetails.getParameters().get(field.getApiFieldName()) != null && !((String) customerDetails.getParameters().get(field.getApiFieldName())).trim().isEmpty())
				iterator.remove();
		}

		return unfilledRequiredFields;
	}
	
	/**
	 * Case-insensitive comparison of the text before the first pipe; example: "Home|12" and "HOME"
	 * compare "Home" with "HOME" and match. A null argument throws NullPointerException.
	 */
	public static boolean equalsBeforePipe(String input, String comparison)
	{
		if(input.contains("|") || comparison.contains("|"))
		{
			// A side without a pipe is compared as a whole
			String inputPrefix = input.contains("|") ? input.substring(0, input.indexOf("|")) : input;
			String comparisonPrefix = comparison.contains("|") ? comparison.substring(0, comparison.indexOf("|")) : comparison;
			return inputPrefix.equalsIgnoreCase(comparisonPrefix);
		}
		else
			return input.equalsIgnoreCase(comparison);
	}
	
	/**
	 * Each JSON primitive becomes its string form, so the number 5 becomes "5"; nested objects,
	 * arrays and JSON null keep their key but map to null.
	 */
	public static HashMap<String, String> toMap(JsonObject json)
	{
		HashMap<String, String> map = new HashMap<>();

		for(Map.Entry<String, JsonElement> entry : json.entrySet())
			map.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : null);

		return map;
	}
	
	/**
	 * Sorts the given list in place into the reverse of the order ModeComparator(5) defines and
	 * returns the same list; null is passed straight back.
	 */
	public static ArrayList sortReversed(ArrayList al)
	{
		if(al == null)
			return al;

		Collections.sort(al, Collections.reverseOrder(new ModeComparator(5)));

		return al;
	}
}
