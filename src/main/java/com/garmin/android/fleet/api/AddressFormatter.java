/*
 * Builds display text for a Place's android.location.Address from templates chosen per country.
 * Each public call first gets a three-letter country code from getCountryCode. It tries the
 * address's own code, then a two-letter lookup, then a search by country name. getFormat then
 * picks a template of the requested kind, or a built-in default when there is none. A template is
 * split on "BR" into lines, parse turns each line's space-separated tokens into address values or
 * literal text, and makeFormattedString joins the non-blank lines with newlines, while
 * formatAddress writes the parsed lines back into the address's empty lines. The only shared state
 * is the static lookup maps, each filled lazily on first use.
 */
package com.garmin.android.fleet.api;

import android.location.Address;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Set;

/**
 * Callers use only static methods, passing a Place whose Address is read and written through
 * AddressAttribute.
 */
public final class AddressFormatter
{
	/**
	 * Template tokens reach these values through stringToFormatFields. State through Prefecture
	 * all read the same Address getter, as do PCode and Zip. County has no case in
	 * getDataFromAddress, so it always yields an empty string.
	 */
	private enum FormatFields {Street,Street_No,Street_Name,City,State,Region,Province,Territory,Suburb,Village,Locality,IslandName,Prefecture,County,Place,PCode,Zip,Country,BR}
	/**
	 * Selects which of the four template maps and which default template getFormat uses.
	 */
	private enum FormatTypes {FullAddress,CityRegion,Summary,Street}
	
	/**
	 * Template maps keyed by three-letter country code, one per FormatTypes value; getFormat
	 * passes all four to AddressFormatReader.parseXmlFile and then reads the one matching the
	 * requested type.
	 */
	private static HashMap<String, String> iso3ToFullAddress  = new HashMap<String, String>();
	private static HashMap<String, String> iso3ToCityRegion  = new HashMap<String, String>();
	private static HashMap<String, String> iso3ToSummary 	 = new HashMap<String, String>();
	private static HashMap<String, String> iso3ToStreet 	 = new HashMap<String, String>();
	/**
	 * Lazy lookup tables from upper-case two-letter codes, and from lower-case country names, to
	 * three-letter codes; each is filled once, under a lock on the map itself, when found empty.
	 */
	private static HashMap<String, String> iso2ToIso3 	     = new HashMap<String, String>();
	private static HashMap<String, String> countryToIso3     = new HashMap<String, String>();
	/**
	 * Maps token text such as "CITY" or "R2" to a field; a token absent from this map is copied
	 * into the output literally by parse.
	 */
	private static HashMap<String, FormatFields> stringToFormatFields = new HashMap<String, FormatFields>();
	
	private static final String TAG = "AddressFormatter";
	
	/**
	 * Default templates, used when no country code is known or the chosen map has no entry for it.
	 * "BR" separates output lines, so the full-address default gives three lines: street; then
	 * city, region and postal code; then country.
	 */
	private static String defaultFormatFullAddress = "STREET BR CITY , R4 Z2 BR COUNTRY";
	private static String defaultFormatSummary = "STREET BR CITY , R2 Z1";
	private static String defaultFormatCityRegion = "CITY , R2";
	private static String defaultFormatStreet = "STREET";
	
	private static final String SPACE = " ";
	private static final String COMMA = ",";
	private static final String BR    = "BR";
	private static final String NEWLINE = "\n";
	
	/**
	 * Returns the code of the first key, in HashMap iteration order, whose text contains the
	 * lower-cased name, or null for a null or empty name or no match. Matching is by substring, so
	 * "France" finds "france, french republic" and yields FRA. A name found inside several keys
	 * gets whichever of them the iteration reaches first.
	 */
	private static String getIso3FromCountryName(String country)
	{
		Set<String> allKeys = null;
		String iso3 = null;
		
		if (country != null && country.length() > 0)
		{
			allKeys = countryToIso3.keySet();
			for (String key : allKeys)
			{
				// Only the search name is lower-cased, and nothing is trimmed, so "Germany " with
				// a trailing space matches no key.
				if (key.contains(country.toLowerCase()))
				{
					iso3 = countryToIso3.get(key);
					break;
				}
			}
		}
		
		return iso3;
	}
	
	/**
	 * True for null, empty or whitespace-only text, so a value of "  " counts as missing.
	 */
	private static boolean isStringEmpty(String s)
	{
		boolean retVal = true;
		
		if (s != null && s.trim().length() > 0)
			retVal = false;
		
		return retVal;
	}
	
	/**
	 * True only when the place has an address and at least one of thoroughfare, locality, admin
	 * area or the first address line holds non-blank text; a postal code or country name alone is
	 * not enough.
	 */
	public static boolean hasAddressToDisplay(Place place)
	{
		if (AddressAttribute.hasAddress(place))
		{
			Address address = AddressAttribute.getAddress(place);
	
		
			if (!(isStringEmpty(address.getThoroughfare()) && isStringEmpty(address.getLocality()) && isStringEmpty(address.getAdminArea()) && isStringEmpty(address.getAddressLine(0))))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	
	/**
	 * Resolves the country code, then fills the place's empty address lines from that country's
	 * full-address template; lines that already hold text are kept.
	 */
	public static void formatAddress(Place place)
	{
		String countryCode = getCountryCode(place);
		
		// Country specific address format
		formatAddressLines(place,countryCode);
		
	}
	
	private static void formatAddressLines(Place place,String countryCode)
	{
		String format = getFormat(countryCode,FormatTypes.FullAddress);
		// String.split treats "BR" as a regular expression, so "STREET BR CITY" becomes "STREET "
		// and " CITY"; the leftover spaces turn into empty tokens in parse and add no text.
		String[] formatLines = format.split(BR);
		int count = formatLines.length;
		String formattedString;
		
		Address address = AddressAttribute.getAddress(place);
				
		// Fill only the address lines that are still empty.
		for (int i = 0;i < count;i++)
		{
			formattedString = parse(formatLines[i],place);
			
			// A line that parses to whitespace writes nothing, leaving that address line as it
			// was.
			if (!TextUtils.isEmpty(formattedString.trim()))
			{
				if (address != null && TextUtils.isEmpty(address.getAddressLine(i)))
				{
					address.setAddressLine(i, formattedString);
				}
			}
		}
				
		// The address is stored back on the place even when no line changed or the address was
		// null.
		AddressAttribute.setAddress(place,address);
		
	}
	
	/**
	 * Reads one field from the address and never returns null: the value comes back trimmed, or as
	 * "" when the address or the value is null. Street prefers the first address line and falls
	 * back to the thoroughfare.
	 */
	private static String getDataFromAddress(Address address, FormatFields field)
	{
		String fieldValue = "";
		if (address != null)
		{
			switch (field)
			{
				case Street:
				{
					String addressLine = address.getAddressLine(0);
					
					if (addressLine != null && addressLine.length() > 0)
					{
						fieldValue = addressLine;
					}
					else
					{
						fieldValue = address.getThoroughfare();
					}
					break;
				}
				
				// Street number and street name come from the address extras bundle, under keys
				// defined by AddressAttribute.
				case Street_No:
				{
					fieldValue = address.getExtras().getString(AddressAttribute.EXTRAS_STREET_NUM);
					break;
				}
				
				case Street_Name:
				{
					fieldValue = address.getExtras().getString(AddressAttribute.EXTRAS_STREET_NAME);
					break;
				}
				
				case City:
				{
					fieldValue = address.getLocality();
					break;
				}
				
				// All region-style fields share the admin area, so R1 to R9 in a template print
				// the same value.
				case State:
				case Region:
				case Province:
				case Territory:
				case Suburb:
				case Village:
				case Locality:
				case IslandName:
				case Prefecture:
				{
					fieldValue = address.getAdminArea();
					break;
				}
				
				// Both postal tokens, Z1 and Z2, print the postal code.
				case PCode:
				case Zip:
				{					
					fieldValue = address.getPostalCode();
					break;
				}
				
				case Country:
				{
					fieldValue = address.getCountryName();
					break;
				}
				
				// The newline is removed by the trim on return, so a BR token that reaches this
				// method adds nothing; line breaks come only from splitting the template in the
				// callers.
				case BR:
				{
					fieldValue = NEWLINE;
				}
			}
		}
		
		// Turning null into "" lets parse call trim() on the result without a null check.
		return (fieldValue != null) ? fieldValue.trim() : "";
	}
	
	/**
	 * Stored address lines win: when any line has text they are returned joined by newlines and no
	 * template is used. Only an address with no line text is rendered from the country's
	 * full-address template.
	 */
	public static String getFullAddress(Place place)
	{
		String fullAddress = getAddressLines(place);
		if (!TextUtils.isEmpty(fullAddress))
			return fullAddress;
		
		String countryCode = getCountryCode(place);
		String format = getFormat(countryCode,FormatTypes.FullAddress);
		
		return makeFormattedString(format, place);
	}
	
	/**
	 * Uses the same precedence as getFullAddress, so for an address with stored lines the summary
	 * is the full set of lines, and the summary template applies only when no line has text.
	 */
	public static String getSummary(Place place)
	{
		String summary = getAddressLines(place);
		if (!TextUtils.isEmpty(summary))
			return summary;
		
		String countryCode = getCountryCode(place);
		String format = getFormat(countryCode,FormatTypes.Summary);
		return makeFormattedString(format, place);
		
	}
	
	/**
	 * Returns the first address line when it is set. Otherwise it renders the street template,
	 * which by default is the Street field alone and so the thoroughfare. A null place still
	 * reaches the template step and yields an empty string.
	 */
	public static String getStreet(Place place)
	{
		if (place != null)
		{
			Address address = AddressAttribute.getAddress(place);
			if (address != null)
			{
				String lineOne = address.getAddressLine(0);
				if (!TextUtils.isEmpty(lineOne))
					return lineOne;
			}	
		}
		
		String countryCode = getCountryCode(place);
		String format = getFormat(countryCode,FormatTypes.Street);
		return makeFormattedString(format, place);
	}
	
	/**
	 * Always renders the city-region template and ignores stored address lines. With the default
	 * "CITY , R2", city "Town" and admin area "ST" give "Town, ST", and a missing city gives ",
	 * ST".
	 */
	public static String getCityRegion(Place place)
	{
		String countryCode = getCountryCode(place);
		String format = getFormat(countryCode,FormatTypes.CityRegion);
	
		return makeFormattedString(format, place);
	}
	
	/**
	 * Joins the trimmed, non-empty address lines from 0 to getMaxAddressLineIndex with newlines. A
	 * null place or address, or no lines at all (index -1), gives an empty string.
	 */
	private static String getAddressLines(Place place)
	{
		StringBuilder addressLines = new StringBuilder();
		
		if (place != null)
		{
			Address address = AddressAttribute.getAddress(place);
			if (address != null)
			{
				int noOfLines = address.getMaxAddressLineIndex();
			
				if (noOfLines != -1)
				{
					for (int i = 0;i <= noOfLines;i++)
					{
						if (!TextUtils.isEmpty(address.getAddressLine(i)))
						{
							if (i != 0)
							{ 								
								addressLines.append(NEWLINE);
							}
							addressLines.append(address.getAddressLine(i).trim());
						}
					}
				}
			}
		}
		
		return addressLines.toString().trim();
	}
	
	/**
	 * Returns a three-letter country code, or "" but never null. A code of length three is
	 * returned unchanged, with no case change or check. A two-letter code is looked up
	 * case-sensitively. When neither gives a code, the country name is searched.
	 */
	public static String getCountryCode(Place place)
	{		
		String iso3CountryCode = "";
		boolean iso3Found = false;
				
		if (place != null)
		{
			Address address = AddressAttribute.getAddress(place);
						
			if (address != null)			
			{	
				// First try to get iso3 code.
				String countryCode = address.getCountryCode();
				
				if (countryCode != null)
				{
					if (countryCode.length() == 3)
					{
						iso3CountryCode = countryCode;
						iso3Found = true;
						return iso3CountryCode;
					}
					else
					{
						if ((!iso3Found) && (countryCode.length() == 2))
						{
							// Convert an iso-2 code to iso3.
							createIso2ToIso3Map();
							// Keys are upper case, so a code such as "us" is not found here and
							// falls through to the country-name search.
							iso3CountryCode = iso2ToIso3.get(countryCode);
							if (iso3CountryCode != null)
							{
								iso3Found = true;
								return iso3CountryCode;
							}
							else
							{
								// iso3 not found from iso-2
								Log.i(TAG,"formatAddress() -> iso3 code not found from iso2.");
							}
								
						}
						
					}					
				}
				
				// Reached when the code is null, is neither two nor three characters long, or is
				// an unknown two-letter code.
				if (!iso3Found)
				{
					// No usable iso code, so look up iso3 by the full name of the country.
					String countryName = address.getCountryName();
					
					createCountryToIso3Map();
					// The name may be null, in which case the helper returns null without
					// searching.
					iso3CountryCode = getIso3FromCountryName(countryName);
					if (iso3CountryCode != null)
					{
						iso3Found = true;
						return iso3CountryCode;
					}
					else
					{
						// not found from country name.
						Log.i(TAG,"formatAddress() -> iso3 code not found from Country Name");
					}
				}
				
				Log.i(TAG,"formatAddress -> iso3 code not found at all.");
			}
			else
			{
				Log.i(TAG,"getCountryCode() -> Null Address.");
			}
		}
		else
		{
			Log.i(TAG,"getCountryCode() -> Null Place.");
		}
		
		// A null left by a failed lookup becomes "", which getFormat treats as no country.
		return (iso3CountryCode != null) ? iso3CountryCode : "";
	}
	
	/**
	 * Looks up the template of the requested kind for the code. When there is no code or no entry
	 * for it, the matching default is used and a log line is written.
	 */
	private static String getFormat(String countryCode, FormatTypes formatType)
	{	
		String format = null;
		
		if (countryCode != "")
		{
			// Runs on every lookup that has a country code, passing all four template maps each
			// time.
			createIso3ToFormatMap();
			
			switch (formatType)
			{
				case FullAddress:
				{
					format = iso3ToFullAddress.get(countryCode);
					break;
				}
				
				case CityRegion:
				{
					format = iso3ToCityRegion.get(countryCode);
					break;
				}
				
				case Summary:
				{
					format = iso3ToSummary.get(countryCode);
					break;
				}
				
				case Street:
				{
					format = iso3ToStreet.get(countryCode);
					break;
				}
			}
		}
		
		// Failsafe
		if (format == null)
		{
			// Each FormatTypes value has its own default, so format is non-null on return.
			if (formatType == FormatTypes.FullAddress)
			{
				format = defaultFormatFullAddress;
			}
			else if (formatType == FormatTypes.CityRegion)
			{
				format = defaultFormatCityRegion;
			}
			else if (formatType == FormatTypes.Street)
			{
				format = defaultFormatStreet;
			}
			else if (formatType == FormatTypes.Summary)
			{
				format = defaultFormatSummary;
			}
			
			Log.i(TAG,"getFormat() ->Using default format. ");
		}
		
		return format;
	}
	
	/**
	 * Joins the parsed lines of a format with "\n". A line that parses to blank adds nothing. A
	 * newline is added before a line with text when an earlier line had text.
	 */
	private static String makeFormattedString(String format, Place place)
	{
		StringBuilder result = new StringBuilder();
		String formattedString;
		// Splits on "BR" just as formatAddressLines does, so each piece becomes at most one output
		// line.
		String[] formatLines = format.split(BR);
		int count = formatLines.length;
		int currentLength = 0;
		
		for (int i = 0;i < count;i++)
		{
			formattedString = parse(formatLines[i],place);
			formattedString = formattedString.trim();
			
			currentLength = formattedString.length();
			// Blank lines are dropped. With the default summary "STREET BR CITY , R2 Z1", no
			// street, city "Town", area "ST" and zip "12345", the first line is empty and the
			// result is the single line "Town, ST 12345".
			if (currentLength > 0)
			{
				// No newline before the first line.
				if (i != 0)
				{
					// Make sure we are not adding empty lines: a blank line in between is skipped.
					if (result.length() > 0)
					{
						result.append(NEWLINE);
					}
				}
				result.append(formattedString);
			}
		}
		
		return result.toString();
	}
	
	/**
	 * Renders one template line from the place's address, returning "" when the place or the
	 * address is null. The template's own spacing is discarded, and spaces between values are
	 * rebuilt from the kind of token that came before.
	 */
	private static String parse(String format, Place place)
	{
		StringBuilder result = null;
		// Splitting on single spaces makes "," a token of its own only when it has spaces around
		// it; "CITY," is one unknown token and is printed literally as "CITY,".
		String[] formatFieldStrings = format.split(SPACE);
		int count = formatFieldStrings.length;
		FormatFields currentField = null;
		FormatFields previousField = null;
		String previousString = null;
		String dataToAdd = null;
		
		// Map of string to FormatFields.
		createStringToFormatFieldsMap();
		
		if (place != null)
		{
			Address address = AddressAttribute.getAddress(place);
			if (address != null)
			{
				result = new StringBuilder();
				
				for (int i = 0; i < count;i++)
				{
					// Get the format field for this token.
					currentField = stringToFormatFields.get(formatFieldStrings[i]);

					// If it was not one of the fields, it could be , or some other string.
					if (currentField == null)
					{
						// Literal tokens such as "," are appended with no space before them, which
						// gives "Town," rather than "Town ,".
						result.append(formatFieldStrings[i]);
					}
					else
					{
						// So we have a field. Means we need to evaluate.
						dataToAdd = getDataFromAddress(address,currentField);
						
						// A field with blank data adds nothing, not even a space, but it still
						// counts as the previous field for the next token.
						if (!TextUtils.isEmpty(dataToAdd.trim()))
						{
							if (i != 0)
							{
								// Add a space after a previous field or after a comma.
								if (previousField == null)
								{
									// After a literal token, a space is added only when that
									// literal was exactly ","; after an empty token left by a
									// split, nothing is added.
									if (previousString.compareTo(COMMA) == 0)
										result.append(SPACE);
								}
								else
								{
									// After any field token, even one that printed nothing, the
									// next value gets a leading space, and the final trim removes
									// it if it ends up first. "STREET_NO STREET_NAME" with no
									// number gives " Name", trimmed to "Name".
									result.append(SPACE);
								}
							}
							
							
							result.append(dataToAdd);
						}
					}

					// Set for every token, so previousString is never null when a later token
					// reads it.
					previousField = currentField;
					previousString = formatFieldStrings[i];
				}
			}
			else
			{
				Log.i(TAG,"parse() -> Null Address.");
			}
		}
		else
		{
			Log.i(TAG,"parse() -> Null Place.");
		}
		
		return (result != null) ? result.toString().trim() : "";
	}
	
	/**
	 * Fills the token table once, under a lock on the map, when it is found empty; parse calls
	 * this before each line.
	 */
	private static void createStringToFormatFieldsMap()
	{
		synchronized(stringToFormatFields)
		{
			if (stringToFormatFields.isEmpty())
			{
				stringToFormatFields.put("STREET", FormatFields.Street);
				stringToFormatFields.put("STREET_NO", FormatFields.Street_No);
				stringToFormatFields.put("STREET_NAME", FormatFields.Street_Name);
				stringToFormatFields.put("CITY", FormatFields.City);
				// R1 to R9 name different fields but all print the admin area; R10 maps to County,
				// which prints nothing.
				stringToFormatFields.put("R1", FormatFields.Region);
				stringToFormatFields.put("R2", FormatFields.State);
				stringToFormatFields.put("R3", FormatFields.Province);
				stringToFormatFields.put("R4", FormatFields.Territory);
				stringToFormatFields.put("R5", FormatFields.Suburb);
				stringToFormatFields.put("R6", FormatFields.Village);
				stringToFormatFields.put("R7", FormatFields.Locality);
				stringToFormatFields.put("R8", FormatFields.IslandName);
				stringToFormatFields.put("R9", FormatFields.Prefecture);
				stringToFormatFields.put("R10", FormatFields.County);
				stringToFormatFields.put("Z1", FormatFields.Zip);
				stringToFormatFields.put("Z2", FormatFields.PCode);
				stringToFormatFields.put("COUNTRY", FormatFields.Country);
				// BR stays mapped even though the callers split it out of templates; if it ever
				// reaches parse it resolves to an empty string.
				stringToFormatFields.put("BR", FormatFields.BR);
			}
		}
	}
	
	/**
	 * Gives AddressFormatReader.parseXmlFile all four template maps; getFormat reads the one it
	 * needs right after this call.
	 */
	private static void createIso3ToFormatMap()
	{
		AddressFormatReader.parseXmlFile(iso3ToFullAddress,iso3ToCityRegion,iso3ToSummary,iso3ToStreet);
	}
	
	/**
	 * Builds the two-letter to three-letter table on first use. Its keys are upper case, so only
	 * upper-case codes from the address match.
	 */
	private static void createIso2ToIso3Map()
	{
		synchronized(iso2ToIso3)
		{
			if (iso2ToIso3.isEmpty())
			{
				Log.i(TAG,"Iso2 to Iso3 map created.");
							    
			    iso2ToIso3.put("AF","AFG");
			    iso2ToIso3.put("AL","ALB");
			    iso2ToIso3.put("DZ","DZA");
			    iso2ToIso3.put("AS","ASM");
			    iso2ToIso3.put("AD","AND");
			    iso2ToIso3.put("AO","AGO");
			    iso2ToIso3.put("AI","AIA");
			    iso2ToIso3.put("AQ","ATA");
			    iso2ToIso3.put("AG","ATG");
			    iso2ToIso3.put("AR","ARG");
			    iso2ToIso3.put("AM","ARM");
			    iso2ToIso3.put("AW","ABW");
			    iso2ToIso3.put("AU","AUS");
			    iso2ToIso3.put("AT","AUT");
			    iso2ToIso3.put("AZ","AZE");
			    iso2ToIso3.put("BS","BHS");
			    iso2ToIso3.put("BH","BHR");
			    iso2ToIso3.put("BD","BGD");
			    iso2ToIso3.put("BB","BRB");
			    iso2ToIso3.put("BY","BLR");
			    iso2ToIso3.put("BE","BEL");
			    iso2ToIso3.put("BZ","BLZ");
			    iso2ToIso3.put("BJ","BEN");
			    iso2ToIso3.put("BM","BMU");
			    iso2ToIso3.put("BT","BTN");
			    iso2ToIso3.put("BO","BOL");
			    iso2ToIso3.put("BA","BIH");
			    iso2ToIso3.put("BW","BWA");
			    iso2ToIso3.put("BV","BVT");
			    iso2ToIso3.put("BR","BRA");
			    iso2ToIso3.put("IO","IOT");
			    iso2ToIso3.put("VG","VGB");
			    iso2ToIso3.put("BN","BRN");
			    iso2ToIso3.put("BG","BGR");
			    iso2ToIso3.put("BF","BFA");
			    iso2ToIso3.put("BI","BDI");
			    iso2ToIso3.put("KH","KHM");
			    iso2ToIso3.put("CM","CMR");
			    iso2ToIso3.put("CA","CAN");
			    iso2ToIso3.put("CV","CPV");
			    iso2ToIso3.put("KY","CYM");
			    iso2ToIso3.put("CF","CAF");
			    iso2ToIso3.put("TD","TCD");
			    iso2ToIso3.put("CL","CHL");
			    iso2ToIso3.put("CN","CHN");
			    iso2ToIso3.put("CX","CXR");
			    iso2ToIso3.put("CC","CCK");
			    iso2ToIso3.put("CO","COL");
			    iso2ToIso3.put("KM","COM");
			    iso2ToIso3.put("CD","COD");
			    iso2ToIso3.put("CG","COG");
			    iso2ToIso3.put("CK","COK");
			    iso2ToIso3.put("CR","CRI");
			    iso2ToIso3.put("CI","CIV");
			    iso2ToIso3.put("CU","CUB");
			    iso2ToIso3.put("CY","CYP");
			    iso2ToIso3.put("CZ","CZE");
			    iso2ToIso3.put("DK","DNK");
			    iso2ToIso3.put("DJ","DJI");
			    iso2ToIso3.put("DM","DMA");
			    iso2ToIso3.put("DO","DOM");
			    iso2ToIso3.put("EC","ECU");
			    iso2ToIso3.put("EG","EGY");
			    iso2ToIso3.put("SV","SLV");
			    iso2ToIso3.put("GQ","GNQ");
			    iso2ToIso3.put("ER","ERI");
			    iso2ToIso3.put("EE","EST");
			    iso2ToIso3.put("ET","ETH");
			    iso2ToIso3.put("FO","FRO");
			    iso2ToIso3.put("FK","FLK");
			    iso2ToIso3.put("FJ","FJI");
			    iso2ToIso3.put("FI","FIN");
			    iso2ToIso3.put("FR","FRA");
			    iso2ToIso3.put("GF","GUF");
			    iso2ToIso3.put("PF","PYF");
			    iso2ToIso3.put("TF","ATF");
			    iso2ToIso3.put("GA","GAB");
			    iso2ToIso3.put("GM","GMB");
			    iso2ToIso3.put("GE","GEO");
			    iso2ToIso3.put("DE","DEU");
			    iso2ToIso3.put("GH","GHA");
			    iso2ToIso3.put("GI","GIB");
			    iso2ToIso3.put("GR","GRC");
			    iso2ToIso3.put("GL","GRL");
			    iso2ToIso3.put("GD","GRD");
			    iso2ToIso3.put("GP","GLP");
			    iso2ToIso3.put("GU","GUM");
			    iso2ToIso3.put("GT","GTM");
			    iso2ToIso3.put("GN","GIN");
			    iso2ToIso3.put("GW","GNB");
			    iso2ToIso3.put("GY","GUY");
			    iso2ToIso3.put("HT","HTI");
			    iso2ToIso3.put("HM","HMD");
			    iso2ToIso3.put("VA","VAT");
			    iso2ToIso3.put("HN","HND");
			    iso2ToIso3.put("HK","HKG");
			    iso2ToIso3.put("HR","HRV");
			    iso2ToIso3.put("HU","HUN");
			    iso2ToIso3.put("IS","ISL");
			    iso2ToIso3.put("IN","IND");
			    iso2ToIso3.put("ID","IDN");
			    iso2ToIso3.put("IR","IRN");
			    iso2ToIso3.put("IQ","IRQ");
			    iso2ToIso3.put("IE","IRL");
			    iso2ToIso3.put("IL","ISR");
			    iso2ToIso3.put("IT","ITA");
			    iso2ToIso3.put("JM","JAM");
			    iso2ToIso3.put("JP","JPN");
			    iso2ToIso3.put("JO","JOR");
			    iso2ToIso3.put("KZ","KAZ");
			    iso2ToIso3.put("KE","KEN");
			    iso2ToIso3.put("KI","KIR");
			    iso2ToIso3.put("KP","PRK");
			    iso2ToIso3.put("KR","KOR");
			    iso2ToIso3.put("KW","KWT");
			    iso2ToIso3.put("KG","KGZ");
			    iso2ToIso3.put("LA","LAO");
			    iso2ToIso3.put("LV","LVA");
			    iso2ToIso3.put("LB","LBN");
			    iso2ToIso3.put("LS","LSO");
			    iso2ToIso3.put("LR","LBR");
			    iso2ToIso3.put("LY","LBY");
			    iso2ToIso3.put("LI","LIE");
			    iso2ToIso3.put("LT","LTU");
			    iso2ToIso3.put("LU","LUX");
			    iso2ToIso3.put("MO","MAC");
			    iso2ToIso3.put("MK","MKD");
			    iso2ToIso3.put("MG","MDG");
			    iso2ToIso3.put("MW","MWI");
			    iso2ToIso3.put("MY","MYS");
			    iso2ToIso3.put("MV","MDV");
			    iso2ToIso3.put("ML","MLI");
			    iso2ToIso3.put("MT","MLT");
			    iso2ToIso3.put("MH","MHL");
			    iso2ToIso3.put("MQ","MTQ");
			    iso2ToIso3.put("MR","MRT");
			    iso2ToIso3.put("MU","MUS");
			    iso2ToIso3.put("YT","MYT");
			    iso2ToIso3.put("MX","MEX");
			    iso2ToIso3.put("FM","FSM");
			    iso2ToIso3.put("MD","MDA");
			    iso2ToIso3.put("MC","MCO");
			    iso2ToIso3.put("MN","MNG");
			    iso2ToIso3.put("MS","MSR");
			    iso2ToIso3.put("MA","MAR");
			    iso2ToIso3.put("MZ","MOZ");
			    iso2ToIso3.put("MM","MMR");
			    iso2ToIso3.put("NA","NAM");
			    iso2ToIso3.put("NR","NRU");
			    iso2ToIso3.put("NP","NPL");
			    iso2ToIso3.put("AN","ANT");
			    iso2ToIso3.put("NL","NLD");
			    iso2ToIso3.put("NC","NCL");
			    iso2ToIso3.put("NZ","NZL");
			    iso2ToIso3.put("NI","NIC");
			    iso2ToIso3.put("NE","NER");
			    iso2ToIso3.put("NG","NGA");
			    iso2ToIso3.put("NU","NIU");
			    iso2ToIso3.put("NF","NFK");
			    iso2ToIso3.put("MP","MNP");
			    iso2ToIso3.put("NO","NOR");
			    iso2ToIso3.put("OM","OMN");
			    iso2ToIso3.put("PK","PAK");
			    iso2ToIso3.put("PW","PLW");
			    iso2ToIso3.put("PS","PSE");
			    iso2ToIso3.put("PA","PAN");
			    iso2ToIso3.put("PG","PNG");
			    iso2ToIso3.put("PY","PRY");
			    iso2ToIso3.put("PE","PER");
			    iso2ToIso3.put("PH","PHL");
			    iso2ToIso3.put("PN","PCN");
			    iso2ToIso3.put("PL","POL");
			    iso2ToIso3.put("PT","PRT");
			    iso2ToIso3.put("PR","PRI");
			    iso2ToIso3.put("QA","QAT");
			    iso2ToIso3.put("RE","REU");
			    iso2ToIso3.put("RO","ROU");
			    iso2ToIso3.put("RU","RUS");
			    iso2ToIso3.put("RW","RWA");
			    iso2ToIso3.put("SH","SHN");
			    iso2ToIso3.put("KN","KNA");
			    iso2ToIso3.put("LC","LCA");
			    iso2ToIso3.put("PM","SPM");
			    iso2ToIso3.put("VC","VCT");
			    iso2ToIso3.put("WS","WSM");
			    iso2ToIso3.put("SM","SMR");
			    iso2ToIso3.put("ST","STP");
			    iso2ToIso3.put("SA","SAU");
			    iso2ToIso3.put("SN","SEN");
			    iso2ToIso3.put("CS","SCG");
			    iso2ToIso3.put("SC","SYC");
			    iso2ToIso3.put("SL","SLE");
			    iso2ToIso3.put("SG","SGP");
			    iso2ToIso3.put("SK","SVK");
			    iso2ToIso3.put("SI","SVN");
			    iso2ToIso3.put("SB","SLB");
			    iso2ToIso3.put("SO","SOM");
			    iso2ToIso3.put("ZA","ZAF");
			    iso2ToIso3.put("GS","SGS");
			    iso2ToIso3.put("ES","ESP");
			    iso2ToIso3.put("LK","LKA");
			    iso2ToIso3.put("SD","SDN");
			    iso2ToIso3.put("SR","SUR");
			    iso2ToIso3.put("SJ","SJM");
			    iso2ToIso3.put("SZ","SWZ");
			    iso2ToIso3.put("SE","SWE");
			    iso2ToIso3.put("CH","CHE");
			    iso2ToIso3.put("SY","SYR");
			    iso2ToIso3.put("TW","TWN");
			    iso2ToIso3.put("TJ","TJK");
			    iso2ToIso3.put("TZ","TZA");
			    iso2ToIso3.put("TH","THA");
			    iso2ToIso3.put("TL","TLS");
			    iso2ToIso3.put("TG","TGO");
			    iso2ToIso3.put("TK","TKL");
			    iso2ToIso3.put("TO","TON");
			    iso2ToIso3.put("TT","TTO");
			    iso2ToIso3.put("TN","TUN");
			    iso2ToIso3.put("TR","TUR");
			    iso2ToIso3.put("TM","TKM");
			    iso2ToIso3.put("TC","TCA");
			    iso2ToIso3.put("TV","TUV");
			    iso2ToIso3.put("VI","VIR");
			    iso2ToIso3.put("UG","UGA");
			    iso2ToIso3.put("UA","UKR");
			    iso2ToIso3.put("AE","ARE");
			    iso2ToIso3.put("GB","GBR");
			    iso2ToIso3.put("UM","UMI");
			    iso2ToIso3.put("US","USA");
			    iso2ToIso3.put("UY","URY");
			    iso2ToIso3.put("UZ","UZB");
			    iso2ToIso3.put("VU","VUT");
			    iso2ToIso3.put("VE","VEN");
			    iso2ToIso3.put("VN","VNM");
			    iso2ToIso3.put("WF","WLF");
			    iso2ToIso3.put("EH","ESH");
			    iso2ToIso3.put("YE","YEM");
			    iso2ToIso3.put("ZM","ZMB");
			    iso2ToIso3.put("ZW","ZWE");
			}
		}
	}
	
	/**
	 * Keys are lower-case country names, many in long official form. getIso3FromCountryName tests
	 * whether a key contains the searched name, so short names like "japan" and names inside long
	 * keys like "brazil" both match.
	 */
	private static void createCountryToIso3Map()
	{
		synchronized(countryToIso3)
		{
			if (countryToIso3.isEmpty())
			{
				Log.i(TAG,"Country to Iso3 map created.");
				
				countryToIso3.put("afghanistan","AFG");
				countryToIso3.put("albania, people's socialist republic of","ALB");
				countryToIso3.put("algeria, people's democratic republic of","DZA");
				countryToIso3.put("american samoa","ASM");
				countryToIso3.put("andorra, principality of","AND");
				countryToIso3.put("angola, republic of","AGO");
				countryToIso3.put("anguilla","AIA");
				countryToIso3.put("antarctica (the territory south of 60 deg s)","ATA");
				countryToIso3.put("antigua and barbuda","ATG");
				countryToIso3.put("argentina, argentine republic","ARG");
				countryToIso3.put("armenia","ARM");
				countryToIso3.put("aruba","ABW");
				countryToIso3.put("australia, commonwealth of","AUS");
				countryToIso3.put("austria, republic of","AUT");
				countryToIso3.put("azerbaijan, republic of","AZE");
				countryToIso3.put("bahamas, commonwealth of the","BHS");
				countryToIso3.put("bahrain, kingdom of","BHR");
				countryToIso3.put("bangladesh, people's republic of","BGD");
				countryToIso3.put("barbados","BRB");
				countryToIso3.put("belarus","BLR");
				countryToIso3.put("belgium, kingdom of","BEL");
				countryToIso3.put("belize","BLZ");
				countryToIso3.put("benin, people's republic of","BEN");
				countryToIso3.put("bermuda","BMU");
				countryToIso3.put("bhutan, kingdom of","BTN");
				countryToIso3.put("bolivia, republic of","BOL");
				countryToIso3.put("bosnia and herzegovina","BIH");
				countryToIso3.put("botswana, republic of","BWA");
				countryToIso3.put("bouvet island (bouvetoya)","BVT");
				countryToIso3.put("brazil, federative republic of","BRA");
				countryToIso3.put("british indian ocean territory (chagos archipelago)","IOT");
				countryToIso3.put("british virgin islands","VGB");
				countryToIso3.put("brunei darussalam","BRN");
				countryToIso3.put("bulgaria, people's republic of","BGR");
				countryToIso3.put("burkina faso","BFA");
				countryToIso3.put("burundi, republic of","BDI");
				countryToIso3.put("cambodia, kingdom of","KHM");
				countryToIso3.put("cameroon, united republic of","CMR");
				countryToIso3.put("canada","CAN");
				countryToIso3.put("cape verde, republic of","CPV");
				countryToIso3.put("cayman islands","CYM");
				countryToIso3.put("central african republic","CAF");
				countryToIso3.put("chad, republic of","TCD");
				countryToIso3.put("chile, republic of","CHL");
				countryToIso3.put("china, people's republic of","CHN");
				countryToIso3.put("christmas island","CXR");
				countryToIso3.put("cocos (keeling) islands","CCK");
				countryToIso3.put("colombia, republic of","COL");
				countryToIso3.put("comoros, union of the","COM");
				countryToIso3.put("congo, democratic republic of","COD");
				countryToIso3.put("congo, people's republic of","COG");
				countryToIso3.put("cook islands","COK");
				countryToIso3.put("costa rica, republic of","CRI");
				countryToIso3.put("cote d'ivoire, ivory coast, republic of the","CIV");
				countryToIso3.put("cuba, republic of","CUB");
				countryToIso3.put("cyprus, republic of","CYP");
				countryToIso3.put("czech republic","CZE");
				countryToIso3.put("denmark, kingdom of","DNK");
				countryToIso3.put("djibouti, republic of","DJI");
				countryToIso3.put("dominica, commonwealth of","DMA");
				countryToIso3.put("dominican republic","DOM");
				countryToIso3.put("ecuador, republic of","ECU");
				countryToIso3.put("egypt, arab republic of","EGY");
				countryToIso3.put("el salvador, republic of","SLV");
				countryToIso3.put("equatorial guinea, republic of","GNQ");
				countryToIso3.put("eritrea","ERI");
				countryToIso3.put("estonia","EST");
				countryToIso3.put("ethiopia","ETH");
				countryToIso3.put("faeroe islands","FRO");
				countryToIso3.put("falkland islands (malvinas)","FLK");
				countryToIso3.put("fiji, republic of the fiji islands","FJI");
				countryToIso3.put("finland, republic of","FIN");
				countryToIso3.put("france, french republic","FRA");
				countryToIso3.put("french guiana","GUF");
				countryToIso3.put("french polynesia","PYF");
				countryToIso3.put("french southern territories","ATF");
				countryToIso3.put("gabon, gabonese republic","GAB");
				countryToIso3.put("gambia, republic of the","GMB");
				countryToIso3.put("georgia","GEO");
				countryToIso3.put("germany","DEU");
				countryToIso3.put("ghana, republic of","GHA");
				countryToIso3.put("gibraltar","GIB");
				countryToIso3.put("greece, hellenic republic","GRC");
				countryToIso3.put("greenland","GRL");
				countryToIso3.put("grenada","GRD");
				countryToIso3.put("guadaloupe","GLP");
				countryToIso3.put("guam","GUM");
				countryToIso3.put("guatemala, republic of","GTM");
				countryToIso3.put("guinea, revolutionary people's rep'c of","GIN");
				countryToIso3.put("guinea-bissau, republic of","GNB");
				countryToIso3.put("guyana, republic of","GUY");
				countryToIso3.put("haiti, republic of","HTI");
				countryToIso3.put("heard and mcdonald islands","HMD");
				countryToIso3.put("holy see (vatican city state)","VAT");
				countryToIso3.put("honduras, republic of","HND");
				countryToIso3.put("hong kong, special administrative region of china","HKG");
				countryToIso3.put("hrvatska (croatia)","HRV");
				countryToIso3.put("hungary, hungarian people's republic","HUN");
				countryToIso3.put("iceland, republic of","ISL");
				countryToIso3.put("india, republic of","IND");
				countryToIso3.put("indonesia, republic of","IDN");
				countryToIso3.put("iran, islamic republic of","IRN");
				countryToIso3.put("iraq, republic of","IRQ");
				countryToIso3.put("ireland","IRL");
				countryToIso3.put("israel, state of","ISR");
				countryToIso3.put("italy, italian republic","ITA");
				countryToIso3.put("jamaica","JAM");
				countryToIso3.put("japan","JPN");
				countryToIso3.put("jordan, hashemite kingdom of","JOR");
				countryToIso3.put("kazakhstan, republic of","KAZ");
				countryToIso3.put("kenya, republic of","KEN");
				countryToIso3.put("kiribati, republic of","KIR");
				countryToIso3.put("korea, democratic people's republic of","PRK");
				countryToIso3.put("korea, republic of","KOR");
				countryToIso3.put("kuwait, state of","KWT");
				countryToIso3.put("kyrgyz republic","KGZ");
				countryToIso3.put("lao people's democratic republic","LAO");
				countryToIso3.put("latvia","LVA");
				countryToIso3.put("lebanon, lebanese republic","LBN");
				countryToIso3.put("lesotho, kingdom of","LSO");
				countryToIso3.put("liberia, republic of","LBR");
				countryToIso3.put("libyan arab jamahiriya","LBY");
				countryToIso3.put("liechtenstein, principality of","LIE");
				countryToIso3.put("lithuania","LTU");
				countryToIso3.put("luxembourg, grand duchy of","LUX");
				countryToIso3.put("macao, special administrative region of china","MAC");
				countryToIso3.put("macedonia, the former yugoslav republic of","MKD");
				countryToIso3.put("madagascar, republic of","MDG");
				countryToIso3.put("malawi, republic of","MWI");
				countryToIso3.put("malaysia","MYS");
				countryToIso3.put("maldives, republic of","MDV");
				countryToIso3.put("mali, republic of","MLI");
				countryToIso3.put("malta, republic of","MLT");
				countryToIso3.put("marshall islands","MHL");
				countryToIso3.put("martinique","MTQ");
				countryToIso3.put("mauritania, islamic republic of","MRT");
				countryToIso3.put("mauritius","MUS");
				countryToIso3.put("mayotte","MYT");
				countryToIso3.put("mexico, united mexican states","MEX");
				countryToIso3.put("micronesia, federated states of","FSM");
				countryToIso3.put("moldova, republic of","MDA");
				countryToIso3.put("monaco, principality of","MCO");
				countryToIso3.put("mongolia, mongolian people's republic","MNG");
				countryToIso3.put("montserrat","MSR");
				countryToIso3.put("morocco, kingdom of","MAR");
				countryToIso3.put("mozambique, people's republic of","MOZ");
				countryToIso3.put("myanmar","MMR");
				countryToIso3.put("namibia","NAM");
				countryToIso3.put("nauru, republic of","NRU");
				countryToIso3.put("nepal, kingdom of","NPL");
				countryToIso3.put("netherlands antilles","ANT");
				countryToIso3.put("netherlands, kingdom of the","NLD");
				countryToIso3.put("new caledonia","NCL");
				countryToIso3.put("new zealand","NZL");
				countryToIso3.put("nicaragua, republic of","NIC");
				countryToIso3.put("niger, republic of the","NER");
				countryToIso3.put("nigeria, federal republic of","NGA");
				countryToIso3.put("niue, republic of","NIU");
				countryToIso3.put("norfolk island","NFK");
				countryToIso3.put("northern mariana islands","MNP");
				countryToIso3.put("norway, kingdom of","NOR");
				countryToIso3.put("oman, sultanate of","OMN");
				countryToIso3.put("pakistan, islamic republic of","PAK");
				countryToIso3.put("palau","PLW");
				countryToIso3.put("palestinian territory, occupied","PSE");
				countryToIso3.put("panama, republic of","PAN");
				countryToIso3.put("papua new guinea","PNG");
				countryToIso3.put("paraguay, republic of","PRY");
				countryToIso3.put("peru, republic of","PER");
				countryToIso3.put("philippines, republic of the","PHL");
				countryToIso3.put("pitcairn island","PCN");
				countryToIso3.put("poland, polish people's republic","POL");
				countryToIso3.put("portugal, portuguese republic","PRT");
				countryToIso3.put("puerto rico","PRI");
				countryToIso3.put("qatar, state of","QAT");
				countryToIso3.put("reunion","REU");
				countryToIso3.put("romania, socialist republic of","ROU");
				countryToIso3.put("russian federation","RUS");
				countryToIso3.put("rwanda, rwandese republic","RWA");
				countryToIso3.put("st. helena","SHN");
				countryToIso3.put("st. kitts and nevis","KNA");
				countryToIso3.put("st. lucia","LCA");
				countryToIso3.put("st. pierre and miquelon","SPM");
				countryToIso3.put("st. vincent and the grenadines","VCT");
				countryToIso3.put("samoa, independent state of","WSM");
				countryToIso3.put("san marino, republic of","SMR");
				countryToIso3.put("sao tome and principe, democratic republic of","STP");
				countryToIso3.put("saudi arabia, kingdom of","SAU");
				countryToIso3.put("senegal, republic of","SEN");
				countryToIso3.put("serbia and montenegro","SCG");
				countryToIso3.put("seychelles, republic of","SYC");
				countryToIso3.put("sierra leone, republic of","SLE");
				countryToIso3.put("singapore, republic of","SGP");
				countryToIso3.put("slovakia (slovak republic)","SVK");
				countryToIso3.put("slovenia","SVN");
				countryToIso3.put("solomon islands","SLB");
				countryToIso3.put("somalia, somali republic","SOM");
				countryToIso3.put("south africa, republic of","ZAF");
				countryToIso3.put("south georgia and the south sandwich islands","SGS");
				countryToIso3.put("spain, spanish state","ESP");
				countryToIso3.put("sri lanka, democratic socialist republic of","LKA");
				countryToIso3.put("sudan, democratic republic of the","SDN");
				countryToIso3.put("suriname, republic of","SUR");
				countryToIso3.put("svalbard & jan mayen islands","SJM");
				countryToIso3.put("swaziland, kingdom of","SWZ");
				countryToIso3.put("sweden, kingdom of","SWE");
				countryToIso3.put("switzerland, swiss confederation","CHE");
				countryToIso3.put("syrian arab republic","SYR");
				countryToIso3.put("taiwan, province of china","TWN");
				countryToIso3.put("tajikistan","TJK");
				countryToIso3.put("tanzania, united republic of","TZA");
				countryToIso3.put("thailand, kingdom of","THA");
				countryToIso3.put("timor-leste, democratic republic of","TLS");
				countryToIso3.put("togo, togolese republic","TGO");
				countryToIso3.put("tokelau (tokelau islands)","TKL");
				countryToIso3.put("tonga, kingdom of","TON");
				countryToIso3.put("trinidad and tobago, republic of","TTO");
				countryToIso3.put("tunisia, republic of","TUN");
				countryToIso3.put("turkey, republic of","TUR");
				countryToIso3.put("turkmenistan","TKM");
				countryToIso3.put("turks and caicos islands","TCA");
				countryToIso3.put("tuvalu","TUV");
				countryToIso3.put("us virgin islands","VIR");
				countryToIso3.put("uganda, republic of","UGA");
				countryToIso3.put("ukraine","UKR");
				countryToIso3.put("united arab emirates","ARE");
				countryToIso3.put("united kingdom of great britain & n. ireland","GBR");
				countryToIso3.put("united states minor outlying islands","UMI");
				countryToIso3.put("united states of america","USA");
				countryToIso3.put("united states","USA");
				countryToIso3.put("uruguay, eastern republic of","URY");
				countryToIso3.put("uzbekistan","UZB");
				countryToIso3.put("vanuatu","VUT");
				countryToIso3.put("venezuela, bolivarian republic of","VEN");
				countryToIso3.put("viet nam, socialist republic of","VNM");
				countryToIso3.put("wallis and futuna islands","WLF");
				countryToIso3.put("western sahara","ESH");
				countryToIso3.put("yemen","YEM");
				countryToIso3.put("zambia, republic of","ZMB");
				countryToIso3.put("zimbabwe","ZWE");			
			}
		}
	}
	
	/**
	 * A private constructor stops instances from being made, since every member is static.
	 */
	private AddressFormatter() {}
}
