/*
 * Collects app-wide static data and helpers: menu position constants, label arrays for gender and
 * origin, a shared ordered map, an XOR string codec and the About screen text. Callers read the
 * arrays by index, so an entry's position is part of its meaning, and several arrays hold empty
 * strings, including at index 0. decryptString just hands its input to encryptString. The About
 * methods return constant text and ignore their parameter.
 */
package com.misaza.a100000babynames.utils;

import java.util.LinkedHashMap;

public class GeneralUtility
{
	/**
	 * Three distinct positions, 0, 1 and 2, so each menu action can be picked out by its index.
	 */
	public static final int MENU_INDEX_FEEDBACK = 0;
	public static final int MENU_INDEX_ABOUT = 1;
	public static final int MENU_INDEX_SHARE = 2;

	/**
	 * Supplies the characters that encryptString XORs against; only its first three positions are
	 * ever read.
	 */
	static final String key = "";

	/**
	 * Static and mutable, so every caller shares this one instance; LinkedHashMap iterates entries
	 * in the order they were first put.
	 */
	public static LinkedHashMap<String, String> countryBabyNames = new LinkedHashMap<String, String>();
	/**
	 * Index 0 is empty, so selectable labels start at index 1; searchgenderTypes is this same list
	 * without its last entry.
	 */
	public static String[] genderTypes = new String[]{"", "Girl", "Unisex"};
	public static String[] searchgenderTypes = new String[]{"", "Girl"};
	/**
	 * Entries are looked up by position; empty strings sit at index 0 and at several points inside
	 * the alphabetical run, and inserting or removing any entry shifts the index of every later
	 * one.
	 */
	public static String[] countryNames = new String[]{"", "Aboriginal", "Afghan", "African", "African American", "Afrikaan", "Akan", "Alaskan", "Albanian",
		"Algerian", "Algonquin", "Amazigho", "American", "Amharic", "Ancient Greek", "Ancient Romanian", "Anglo", "Anglo Norman", "Anglo Saxon", "Arabic",
		"Aramaic", "Armenian", "Arthurian", "Arthurian Legend", "Asian", "Assamese", "Asturian", "Athan", "Australian", "Austrian", "Azerbaijani",
		"", "Bable", "Babylonian", "Bangladeshi", "Basotho", "Basque", "", "Bengali", "Benin", "Benzite", "Biblical",
		"Bosnian", "Botswana", "Brazilian", "Breton", "British", "Brittany", "Buddhist", "Bulgarian", "Burmese", "Byzantine",
		"Cambodian", "Cameroon", "Catalan", "Catholic", "Celtic", "Celtic Gaelic", "Chamoru", "Cherokee", "Cheyenne", "Chinese",
		"Choctaw", "Christian", "Cornish", "Croatian", "Cuban", "Czech", "Czech Slovak", "Czechoslovakian", "Danish", "Dutch",
		"Eastern Mythology", "East African", "Egyptian", "English", "Estonian", "Ethiopian", "", "Fante", "Faroe Island",
		"Farsi", "Filipino", "Finnish", "Flemish", "Frankish", "French", "Friesian", "Gaelic", "German", "Ghana",
		"Ghanaian", "Gothic", "Greek", "Greek Mythology", "Gujarati", "Gypsy", "Hausa", "Hawaiian", "Hebrew", "Hindi",
		"Hindu", "Hispanic",  "Hopi", "Hungarian", "Icelandic", "Igbo", "Illyrian", "Ilocano", "Incan", "Indian",
		"Indonesian", "Inuit", "Iranian", "Irish Mythology", "Irish", "Islamic", "", "Italian", "Jamaican",
		"Jewish", "Kannada", "Kashmiri", "Kenyan", "Khmer", "", "Kiswahili", "Korean", "Kurdish", "Lakota",
		"Laotian", "Latin", "Latino", "Latvian", "Lebanese", "Lithuanian", "Luganda", "", "Luxembourg", "Macedonian",
		"Malawi", "Malayalam", "Malaysian", "Manx", "Maori", "Mapuche", "Marathi", "Maronite", "Mayan", "Medieval",
		"Mexican", "Middle English", "Miwok", "Mongolian", "Mormon", "Moroccan", "Muslim", "Nahuatl", "Native American", "Navajo",
		"Ndebele", "Nepalese", "Netherlands", "Ngoni", "Nigerian", "Norman", "Norse Mythology", "Norse", "North American Indian","Norwegian",
		"", "Occitan", "Old English", "Old French", "Old German", "Old Irish", "Old Norse", "", "Pakistani", "Pali",
		"Parsi", "Pashtun", "Persian", "Polish", "Polynesian", "Portuguese", "Puertorican", "Punjabi", "Quechua", "Rajasthani",
		"Romanian", "Roman Mythology", "Runyankore", "Russian", "Rutooro", "Samoan", "Sanskrit", "Scandinavian", "Scottish", "Scottish Gaelic",
		"Senegal", "Serbian", "Shakespearean", "Shona", "", "Sindhi", "Sioux", "Slavic", "Slovak", "Slovenian",
		"South African", "Spanish", "Srilankan", "Swahili", "Swedish", "Swiss", "Syrian", "Tagalog", "Tahitian", "Tamil",
		"Tanzanian", "Telugu", "Teutonic", "Thai", "Tibetan", "", "Tongan", "Tswana", "Turkish", "Ugandan",
		"Ukrainian", "Urdu", "Uzbekistan", "Vietnamese", "Viking", "Welsh", "Westindies", "", "", "Yiddish",
		"Yoruba", "Yugoslavian", "Zimbabwe", "Zoroastrian", "", ""};

	/**
	 * Repeats countryNames entry for entry, so the same index gives the same label in both; they
	 * are separate arrays, so a change to one is not seen through the other.
	 */
	public static String[] All_countryNames = new String[]
{ "", "Aboriginal", "Afghan", "African", "African American", "Afrikaan", "Akan", "Alaskan", "Albanian",
    "Algerian", "Algonquin", "Amazigho", "American", "Amharic", "Ancient Greek", "Ancient Romanian", "Anglo", "Anglo Norman", "Anglo Saxon", "Arabic",
    "Aramaic", "Armenian", "Arthurian", "Arthurian Legend", "Asian", "Assamese", "Asturian", "Athan", "Australian", "Austrian", "Azerbaijani",
 	"", "Bable", "Babylonian", "Bangladeshi", "Basotho", "Basque", "", "Bengali", "Benin", "Benzite", "Biblical",
 	"Bosnian", "Botswana", "Brazilian", "Breton", "British", "Brittany", "Buddhist", "Bulgarian", "Burmese", "Byzantine",
 	"Cambodian", "Cameroon", "Catalan", "Catholic", "Celtic", "Celtic Gaelic", "Chamoru", "Cherokee", "Cheyenne", "Chinese",
 	"Choctaw", "Christian", "Cornish", "Croatian", "Cuban", "Czech", "Czech Slovak", "Czechoslovakian", "Danish", "Dutch",
 	"Eastern Mythology", "East African", "Egyptian", "English", "Estonian", "Ethiopian", "", "Fante", "Faroe Island",
 	"Farsi", "Filipino", "Finnish", "Flemish", "Frankish", "French", "Friesian", "Gaelic", "German", "Ghana",
 	"Ghanaian", "Gothic", "Greek", "Greek Mythology", "Gujarati", "Gypsy", "Hausa", "Hawaiian", "Hebrew", "Hindi",
 	"Hindu", "Hispanic",  "Hopi", "Hungarian", "Icelandic", "Igbo", "Illyrian", "Ilocano", "Incan", "Indian",
 	"Indonesian", "Inuit", "Iranian", "Irish Mythology", "Irish", "Islamic", "", "Italian", "Jamaican",
 	"Jewish", "Kannada", "Kashmiri", "Kenyan", "Khmer", "", "Kiswahili", "Korean", "Kurdish", "Lakota",
 	"Laotian", "Latin", "Latino", "Latvian", "Lebanese", "Lithuanian", "Luganda", "", "Luxembourg", "Macedonian",
 	"Malawi", "Malayalam", "Malaysian", "Manx", "Maori", "Mapuche", "Marathi", "Maronite", "Mayan", "Medieval",
 	"Mexican", "Middle English", "Miwok", "Mongolian", "Mormon", "Moroccan", "Muslim", "Nahuatl", "Native American", "Navajo",
 	"Ndebele", "Nepalese", "Netherlands", "Ngoni", "Nigerian", "Norman", "Norse Mythology", "Norse", "North American Indian","Norwegian",
 	"", "Occitan", "Old English", "Old French", "Old German", "Old Irish", "Old Norse", "", "Pakistani", "Pali",
 	"Parsi", "Pashtun", "Persian", "Polish", "Polynesian", "Portuguese", "Puertorican", "Punjabi", "Quechua", "Rajasthani",
 	"Romanian", "Roman Mythology", "Runyankore", "Russian", "Rutooro", "Samoan", "Sanskrit", "Scandinavian", "Scottish", "Scottish Gaelic",
 	"Senegal", "Serbian", "Shakespearean", "Shona", "", "Sindhi", "Sioux", "Slavic", "Slovak", "Slovenian",
 	"South African", "Spanish", "Srilankan", "Swahili", "Swedish", "Swiss", "Syrian", "Tagalog", "Tahitian", "Tamil",
 	"Tanzanian", "Telugu", "Teutonic", "Thai", "Tibetan", "", "Tongan", "Tswana", "Turkish", "Ugandan",
 	"Ukrainian", "Urdu", "Uzbekistan", "Vietnamese", "Viking", "Welsh", "Westindies", "", "", "Yiddish",
 	"Yoruba", "Yugoslavian", "Zimbabwe", "Zoroastrian", "", ""
	};

//	Country names Meaning
			public static String[] meaning_countryNames = new String[] {"African",
				"American", "Arabic", "English",
				"French",  "Hebrew",
				 "Indian",
				"Islamic"
				};
	/** XOR-encodes the string with the key, cycling through three key characters */
	static String encryptString(String pass) {
		// Starting from a copy of pass gives the buffer the right length, so setCharAt can replace
		// each position in place.
		StringBuffer sb = new StringBuffer(pass);

		int passLen = pass.length();
		// Fixed at 3 instead of key.length(), so the key cycle is always three positions long.
		int keyLen = 3;

		char val;
		// j advances with i and wraps to 0 once it reaches keyLen, so a five-character input meets
		// key positions 0, 1, 2, 0, 1; an empty input skips the loop and comes back unchanged.
		for (int i = 0, j = 0; i < passLen; i++, j++) {
			if (j >= keyLen)
				j = 0;
			// XOR of two chars yields an int, so the cast brings it back to char; each output char
			// depends only on its input char and j, which keeps length and positions intact.
			val = (char) (pass.charAt(i) ^ key.charAt(j));
			sb.setCharAt(i, val);
		}
		return sb.toString();
	}

	/** XOR is symmetric, so decoding repeats the encoding */
	public static String decryptString(String encryptedPass) {
		// Both directions start j at 0 and keep the length, so every char meets the same key char
		// it was encoded with, and (c ^ k) ^ k gives c back.
		return encryptString(encryptedPass); // decrypt itself
	}

	/** Get About app information */
	public static String getAboutAppTitle(String context) {
		// Returns constant text; the context argument is not used.
		return "About Baby Names";
	}

	public static String getAboutAppDescription(String context) {
		// Returns an HTML fragment with inline tags and entities; the numeric literal becomes text
		// through string concatenation, and the argument is ignored.
		return "<p> Baby Names app helps you to choose a best name for your baby.<br>This app has the following features:<br> &nbsp;* Select a list of favorite names for your baby.<br> * Share your list of favorite names with friends and family via Facebook, Email.<br> * Poll best baby name for your baby with family and close friends.<br></p><P ALIGN=CENTER><b>Developed by</b><br>Example Apps </P> <P ALIGN=CENTER><b>Designed by</b><br>Sample Studio </P> <P ALIGN=CENTER> Copyright &copy; Example Apps Pvt Ltd <br> <a style=\"color:grey\" href=\"http://exampleapps.example\">http://exampleapps.example/</a><p ALIGN=RIGHT>&nbsp;Version " + 2.5 + " </p>";
	}
}
