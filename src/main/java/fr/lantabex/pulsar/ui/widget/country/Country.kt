/*
 * Holds a fixed table of countries, each with a display name, a two-letter code, a dialing code
 * without "+", a flag string and, for FRANCE only, phone-number lengths and regexes. The
 * companion's lookups scan values() in declaration order and return the first match. Searching by
 * country code falls back to UNDEFINED, while searching by dialing code falls back to FRANCE, so
 * the order of the constants decides which country a shared dialing code resolves to.
 * getSortedCountries orders every constant by display name through CountryNameComparator, which
 * strips accents so that accented names sort beside their unaccented neighbours.
 */
package fr.lantabex.pulsar.ui.widget.country

import java.text.Normalizer

/**
 * Every constant must give countryName, countryCode and phoneCode. The other fields default to
 * length 0, empty patterns and a mobile range of 1 to 13 digits, and only FRANCE overrides them.
 * phoneCode is kept without "+": fromPhoneCode strips "+" from its input to match it, and
 * addPlusPrefix adds it back for display.
 */
enum class Country constructor(
    val countryName: String,
    val countryCode: String,
    val phoneCode: String,
    val landLineLength: Int = 0,
    val patternLandLine: String = "",
    val minDigitsMobile: Int = 1,
    val maxDigitsMobile: Int = 13,
    val patternMobile: String = "",
    val flag: String = ""
) {

    /**
     * ALAND_ISLANDS and SAINT_BARTHELEMY come before the alphabetical run. As a result,
     * fromPhoneCode("358") yields ALAND_ISLANDS rather than FINLAND, and fromPhoneCode("590")
     * yields SAINT_BARTHELEMY rather than GUADELOUPE or SAINT_MARTIN. Moving these lines changes
     * those results.
     */
    ALAND_ISLANDS("Îles Aland", "ax", "358", flag = "\uD83C\uDDE6\uD83C\uDDFD"),
    SAINT_BARTHELEMY("Saint Barthélemy", "bl", "590", flag = "\uD83C\uDDE7\uD83C\uDDF1"),
    AFGHANISTAN("Afghanistan", "af", "93", flag = "\uD83C\uDDE6\uD83C\uDDEB"),
    ALBANIA("Albanie", "al", "355", flag = "\uD83C\uDDE6\uD83C\uDDF1"),
    ALGERIA("Algérie", "dz", "213", flag = "\uD83C\uDDE9\uD83C\uDDFF"),
    ANDORRA("Andorre", "ad", "376", flag = "\uD83C\uDDE6\uD83C\uDDE9"),
    ANGOLA("Angola", "ao", "244", flag = "\uD83C\uDDE6\uD83C\uDDF4"),
    /**
     * ANGUILLA is the first constant with phoneCode "1", so fromPhoneCode("+1") returns it ahead
     * of CANADA, UNITED_STATES and every later "1" entry.
     */
    ANGUILLA("Anguilla", "ai", "1", flag = "\uD83C\uDDE6\uD83C\uDDEE"),
    /**
     * ANTARCTICA is the first constant with phoneCode "672", so fromPhoneCode("672") returns it
     * rather than any later entry with the same code.
     */
    ANTARCTICA("Antarctique", "aq", "672", flag = "\uD83C\uDDE6\uD83C\uDDF6"),
    ARGENTINA("Argentine", "ar", "54", flag = "\uD83C\uDDE6\uD83C\uDDF7"),
    ARMENIA("Arménie", "am", "374", flag = "\uD83C\uDDE6\uD83C\uDDF2"),
    ARUBA("Aruba", "aw", "297", flag = "\uD83C\uDDE6\uD83C\uDDFC"),
    AUSTRALIA("Australie", "au", "61", flag = "\uD83C\uDDE6\uD83C\uDDFA"),
    AUSTRIA("Autriche", "at", "43", flag = "\uD83C\uDDE6\uD83C\uDDF9"),
    AZERBAIJAN("Azerbaïdjan", "az", "994", flag = "\uD83C\uDDE6\uD83C\uDDFF"),
    BAHAMAS("Bahamas", "bs", "1", flag = "\uD83C\uDDE7\uD83C\uDDF8"),
    BAHRAIN("Bahreïn", "bh", "973", flag = "\uD83C\uDDE7\uD83C\uDDED"),
    BANGLADESH("Bangladesh", "bd", "880", flag = "\uD83C\uDDE7\uD83C\uDDE9"),
    BELARUS("Belarus", "by", "375", flag = "\uD83C\uDDE7\uD83C\uDDFE"),
    BELGIUM("Belgique", "be", "32", flag = "\uD83C\uDDE7\uD83C\uDDEA"),
    BELIZE("Belize", "bz", "501", flag = "\uD83C\uDDE7\uD83C\uDDFF"),
    BENIN("Bénin", "bj", "229", flag = "\uD83C\uDDE7\uD83C\uDDEF"),
    BERMUDA("Bermudes", "bm", "1", flag = "\uD83C\uDDE7\uD83C\uDDF2"),
    BHUTAN("Bhoutan", "bt", "975", flag = "\uD83C\uDDE7\uD83C\uDDF9"),
    BOLIVIA("Bolivie", "bo", "591", flag = "\uD83C\uDDE7\uD83C\uDDF4"),
    BOSNIA_AND_HERZEGOVINA("Bosnie Herzégovine", "ba", "387", flag = "\uD83C\uDDE7\uD83C\uDDE6"),
    BOTSWANA("Botswana", "bw", "267", flag = "\uD83C\uDDE7\uD83C\uDDFC"),
    BRAZIL("Brésil", "br", "55", flag = "\uD83C\uDDE7\uD83C\uDDF7"),
    /**
     * Built like the one-line entries, only wrapped; flag is passed by name so that the optional
     * phone-format fields keep their defaults.
     */
    BRITISH_INDIAN_OCEAN_TERRITORY(
        "Territoire britannique de l'océan Indien",
        "io",
        "246",

        flag = "\uD83C\uDDEE\uD83C\uDDF4"
    ),

    BRITISH_VIRGIN_ISLANDS("Îles Vierges britanniques", "vg", "1", flag = "\uD83C\uDDFB\uD83C\uDDEC"),
    BRUNEI_DARUSSALAM("Brunei Darussalam", "bn", "673", flag = "\uD83C\uDDE7\uD83C\uDDF3"),
    BULGARIA("Bulgarie", "bg", "359", flag = "\uD83C\uDDE7\uD83C\uDDEC"),
    BURKINA_FASO("Burkina Faso", "bf", "226", flag = "\uD83C\uDDE7\uD83C\uDDEB"),
    BURUNDI("Burundi", "bi", "257", flag = "\uD83C\uDDE7\uD83C\uDDEE"),
    CAMBODIA("Cambodge", "kh", "855", flag = "\uD83C\uDDF0\uD83C\uDDED"),
    CAMEROON("Cameroun", "cm", "237", flag = "\uD83C\uDDE8\uD83C\uDDF2"),
    CANADA("Canada", "ca", "1", flag = "\uD83C\uDDE8\uD83C\uDDE6"),
    CAPE_VERDE("Cap-Vert", "cv", "238", flag = "\uD83C\uDDE8\uD83C\uDDFB"),
    CAYMAN_ISLAND("Îles Caïmans", "ky", "1", flag = "\uD83C\uDDF0\uD83C\uDDFE"),
    CENTRAL_AFRICAN_REPUBLIC("République centrafricaine", "cf", "236", flag = "\uD83C\uDDE8\uD83C\uDDEB"),
    CHAD("Tchad", "td", "235", flag = "\uD83C\uDDF9\uD83C\uDDE9"),
    CHILE("Chili", "cl", "56", flag = "\uD83C\uDDE8\uD83C\uDDF1"),
    CHINA("Chine", "cn", "86", flag = "\uD83C\uDDE8\uD83C\uDDF3"),
    CHRISTMAS_ISLAND("L'île de noël", "cx", "61", flag = "\uD83C\uDDE8\uD83C\uDDFD"),
    COCOS_KEELING_ISLANDS("Cocos (Keeling)", "cc", "61", flag = "\uD83C\uDDE8\uD83C\uDDE8"),
    COLOMBIA("Colombie", "co", "57", flag = "\uD83C\uDDE8\uD83C\uDDF4"),
    COMOROS("Comores", "km", "269", flag = "\uD83C\uDDF0\uD83C\uDDF2"),
    CONGO("Congo", "cg", "242", flag = "\uD83C\uDDE8\uD83C\uDDEC"),
    COOK_ISLANDS("Les Îles Cook", "ck", "682", flag = "\uD83C\uDDE8\uD83C\uDDF0"),
    COSTA_RICA("Costa Rica", "cr", "506", flag = "\uD83C\uDDE8\uD83C\uDDF7"),
    CROATIA("Croatie", "hr", "385", flag = "\uD83C\uDDED\uD83C\uDDF7"),
    CUBA("Cuba", "cu", "53", flag = "\uD83C\uDDE8\uD83C\uDDFA"),
    CURACAO("Curaçao", "cw", "599", flag = "\uD83C\uDDE8\uD83C\uDDFC"),
    CYPRUS("Chypre", "cy", "357", flag = "\uD83C\uDDE8\uD83C\uDDFE"),
    CZECH_REPUBLIC("République Tchèque", "cz", "420", flag = "\uD83C\uDDE8\uD83C\uDDFF"),
    DENMARK("Danemark", "dk", "45", flag = "\uD83C\uDDE9\uD83C\uDDF0"),
    DJIBOUTI("Djibouti", "dj", "253", flag = "\uD83C\uDDE9\uD83C\uDDEF"),
    DOMINICA("Dominique", "dm", "1", flag = "\uD83C\uDDE9\uD83C\uDDF2"),
    DOMINICAN_REPUBLIC("République dominicaine", "do", "1", flag = "\uD83C\uDDE9\uD83C\uDDF4"),
    ECUADOR("Equateur", "ec", "593", flag = "\uD83C\uDDEA\uD83C\uDDE8"),
    EGYPT("Egypte", "eg", "20", flag = "\uD83C\uDDEA\uD83C\uDDEC"),
    EL_SALVADOR("Salvador", "sv", "503", flag = "\uD83C\uDDF8\uD83C\uDDFB"),
    EQUATORIAL_GUINEA("Guinée Équatoriale", "gq", "240", flag = "\uD83C\uDDEC\uD83C\uDDF6"),
    ERITREA("Érythrée", "er", "291", flag = "\uD83C\uDDEA\uD83C\uDDF7"),
    ESTONIA("Estonie", "ee", "372", flag = "\uD83C\uDDEA\uD83C\uDDEA"),
    ETHIOPIA("Ethiopie", "et", "251", flag = "\uD83C\uDDEA\uD83C\uDDF9"),
    FALKLAND_ISLANDS_MALVINAS("Îles Falkland", "fk", "500", flag = "\uD83C\uDDEB\uD83C\uDDF0"),
    FAROE_ISLANDS("Îles Féroé", "fo", "298", flag = "\uD83C\uDDEB\uD83C\uDDF4"),
    FIJI("Fidji", "fj", "679", flag = "\uD83C\uDDEB\uD83C\uDDEF"),
    FINLAND("Finlande", "fi", "358", flag = "\uD83C\uDDEB\uD83C\uDDEE"),
    /**
     * FRANCE is the only constant that passes the optional fields by position. The order must
     * match the constructor exactly: swapping minDigitsMobile and maxDigitsMobile would still
     * compile. The landline regex takes an optional 0, one character from its class and eight
     * digits, so 9 or 10 characters, e.g. "0145678901" or "145678901". The mobile regex takes an
     * optional 0, a 6 or 7 and eight digits, e.g. "0612345678", in line with the 9 to 10 digit
     * range.
     */
    FRANCE(
        "France",
        "fr",
        "33",
        10,
        "[0]?[1-5,9][0-9]{8}",
        9,
        10,
        "0?[6-7][0-9]{8}",
        flag = "\uD83C\uDDEB\uD83C\uDDF7"
    ),
    FRENCH_GUYANA("Guyane", "gf", "594", flag = "\uD83C\uDDEC\uD83C\uDDEB"),
    FRENCH_POLYNESIA("Polynésie française", "pf", "689", flag = "\uD83C\uDDF5\uD83C\uDDEB"),
    GABON("Gabon", "ga", "241", flag = "\uD83C\uDDEC\uD83C\uDDE6"),
    GAMBIA("Gambie", "gm", "220", flag = "\uD83C\uDDEC\uD83C\uDDF2"),
    GEORGIA("Géorgie", "ge", "995", flag = "\uD83C\uDDEC\uD83C\uDDEA"),
    GERMANY("Allemagne", "de", "49", flag = "\uD83C\uDDE9\uD83C\uDDEA"),
    GHANA("Ghana", "gh", "233", flag = "\uD83C\uDDEC\uD83C\uDDED"),
    GIBRALTAR("Gibraltar", "gi", "350", flag = "\uD83C\uDDEC\uD83C\uDDEE"),
    GREECE("Grèce", "gr", "30", flag = "\uD83C\uDDEC\uD83C\uDDF7"),
    GREENLAND("Groenland", "gl", "299", flag = "\uD83C\uDDEC\uD83C\uDDF1"),
    GRENADA("Grenade", "gd", "1", flag = "\uD83C\uDDEC\uD83C\uDDE9"),
    GUADELOUPE("Guadeloupe", "gp", "590", flag = "\uD83C\uDDEC\uD83C\uDDF5"),
    GUAM("Guam", "gu", "1", flag = "\uD83C\uDDEC\uD83C\uDDFA"),
    GUATEMALA("Guatemala", "gt", "502", flag = "\uD83C\uDDEC\uD83C\uDDF9"),
    /**
     * GUERNSEY is the first constant with phoneCode "44", so fromPhoneCode("+44") returns it ahead
     * of ISLE_OF_MAN, JERSEY and UNITED_KINGDOM.
     */
    GUERNSEY("Guernesey", "gg", "44", flag = "\uD83C\uDDEC\uD83C\uDDEC"),
    GUINEA("Guinée", "gn", "224", flag = "\uD83C\uDDEC\uD83C\uDDF3"),
    GUINEA_BISSAU("Guinée-Bissau", "gw", "245", flag = "\uD83C\uDDEC\uD83C\uDDFC"),
    /**
     * This entry shares the display name "Guyane" with FRENCH_GUYANA, so only countryCode tells
     * them apart. Because the sort in getSortedCountries is stable, FRENCH_GUYANA, declared
     * earlier, stays first.
     */
    GUYANA("Guyane", "gy", "592", flag = "\uD83C\uDDEC\uD83C\uDDFE"),
    HAITI("Haïti", "ht", "509", flag = "\uD83C\uDDED\uD83C\uDDF9"),
    HOLY_SEE_VATICAN_CITY_STATE(
        "Saint-Siège (Cité du Vatican)",
        "va",
        "379",

        flag = "\uD83C\uDDFB\uD83C\uDDE6"
    ),

    HONDURAS("Honduras", "hn", "504", flag = "\uD83C\uDDED\uD83C\uDDF3"),
    HONG_KONG("Hong Kong", "hk", "852", flag = "\uD83C\uDDED\uD83C\uDDF0"),
    HUNGARY("Hongrie", "hu", "36", flag = "\uD83C\uDDED\uD83C\uDDFA"),
    ICELAND("Islande", "is", "354", flag = "\uD83C\uDDEE\uD83C\uDDF8"),
    INDIA("Inde", "in", "91", flag = "\uD83C\uDDEE\uD83C\uDDF3"),
    INDONESIA("Indonésie", "id", "62", flag = "\uD83C\uDDEE\uD83C\uDDE9"),
    IRAN("Iran (République islamique d)", "ir", "98", flag = "\uD83C\uDDEE\uD83C\uDDF7"),
    IRAQ("Irak", "iq", "964", flag = "\uD83C\uDDEE\uD83C\uDDF6"),
    IRELAND("Irlande", "ie", "353", flag = "\uD83C\uDDEE\uD83C\uDDEA"),
    ISLE_OF_MAN("Isle Of Man", "im", "44", flag = "\uD83C\uDDEE\uD83C\uDDF2"),
    ISRAEL("Israël", "il", "972", flag = "\uD83C\uDDEE\uD83C\uDDF1"),
    ITALY("Italie", "it", "39", flag = "\uD83C\uDDEE\uD83C\uDDF9"),
    COTE_D_IVOIRE("Côte D'ivoire", "ci", "225", flag = "\uD83C\uDDE8\uD83C\uDDEE"),
    JAMAICA("Jamaique", "jm", "1", flag = "\uD83C\uDDEF\uD83C\uDDF2"),
    JAPAN("Japon", "jp", "81", flag = "\uD83C\uDDEF\uD83C\uDDF5"),
    JERSEY("Jersey", "je", "44", flag = "\uD83C\uDDEF\uD83C\uDDEA"),
    JORDAN("Jordanie", "jo", "962", flag = "\uD83C\uDDEF\uD83C\uDDF4"),
    /**
     * KAZAKHSTAN precedes RUSSIAN_FEDERATION, so fromPhoneCode("7") returns KAZAKHSTAN.
     */
    KAZAKHSTAN("Kazakhstan", "kz", "7", flag = "\uD83C\uDDF0\uD83C\uDDFF"),
    KENYA("Kenya", "ke", "254", flag = "\uD83C\uDDF0\uD83C\uDDEA"),
    KIRIBATI("Kiribati", "ki", "686", flag = "\uD83C\uDDF0\uD83C\uDDEE"),
    KOSOVO("Kosovo", "xk", "383", flag = "\uD83C\uDDFD\uD83C\uDDF0"),
    KUWAIT("Koweit", "kw", "965", flag = "\uD83C\uDDF0\uD83C\uDDFC"),
    KYRGYZSTAN("Kirghizistan", "kg", "996", flag = "\uD83C\uDDF0\uD83C\uDDEC"),
    LAO_PEOPLES_DEMOCRATIC_REPUBLIC("Laos", "la", "856", flag = "\uD83C\uDDF1\uD83C\uDDE6"),
    LATVIA("Lettonie", "lv", "371", flag = ""),
    LEBANON("Liban", "lb", "961", flag = "\uD83C\uDDF1\uD83C\uDDE7"),
    LESOTHO("Lesotho", "ls", "266", flag = "\uD83C\uDDF1\uD83C\uDDF8"),
    LIBERIA("Libéria", "lr", "231", flag = "\uD83C\uDDF1\uD83C\uDDF7"),
    LIBYA("Libye", "ly", "218", flag = "\uD83C\uDDF1\uD83C\uDDFE"),
    LIECHTENSTEIN("Liechtenstein", "li", "423", flag = "\uD83C\uDDF1\uD83C\uDDEE"),
    LITHUANIA("Lituanie", "lt", "370", flag = "\uD83C\uDDF1\uD83C\uDDF9"),
    LUXEMBOURG("Luxembourg", "lu", "352", flag = "\uD83C\uDDF1\uD83C\uDDFA"),
    MACAO("Macao", "mo", "853", flag = "\uD83C\uDDF2\uD83C\uDDF4"),
    MACEDONIA("Macédoine", "mk", "389", flag = "\uD83C\uDDF2\uD83C\uDDF0"),
    MADAGASCAR("Madagascar", "mg", "261", flag = "\uD83C\uDDF2\uD83C\uDDEC"),
    MALAWI("Malawi", "mw", "265", flag = "\uD83C\uDDF2\uD83C\uDDFC"),
    MALAYSIA("Malaisie", "my", "60", flag = "\uD83C\uDDF2\uD83C\uDDFE"),
    MALDIVES("Maldives", "mv", "960", flag = "\uD83C\uDDF2\uD83C\uDDFB"),
    MALI("Mali", "ml", "223", flag = "\uD83C\uDDF2\uD83C\uDDF1"),
    MALTA("Malte", "mt", "356", flag = "\uD83C\uDDF2\uD83C\uDDF9"),
    MARSHALL_ISLANDS("Îles Marshall", "mh", "692", flag = "\uD83C\uDDF2\uD83C\uDDED"),
    MARTINIQUE("Martinique", "mq", "596", flag = "\uD83C\uDDF2\uD83C\uDDF6"),
    MAURITANIA("Mauritanie", "mr", "222", flag = "\uD83C\uDDF2\uD83C\uDDF7"),
    MAURITIUS("Ile Maurice", "mu", "230", flag = "\uD83C\uDDF2\uD83C\uDDFA"),
    /**
     * MAYOTTE precedes REUNION, so fromPhoneCode("262") returns MAYOTTE.
     */
    MAYOTTE("Mayotte", "yt", "262", flag = "\uD83C\uDDFE\uD83C\uDDF9"),
    MEXICO("Mexique", "mx", "52", flag = "\uD83C\uDDF2\uD83C\uDDFD"),
    MICRONESIA("États fédérés de Micronésie", "fm", "691", flag = "\uD83C\uDDEB\uD83C\uDDF2"),
    MOLDOVA("République de Moldova,", "md", "373", flag = "\uD83C\uDDF2\uD83C\uDDE9"),
    MONACO("Monaco", "mc", "377", flag = "\uD83C\uDDF2\uD83C\uDDE8"),
    MONGOLIA("Mongolie", "mn", "976", flag = "\uD83C\uDDF2\uD83C\uDDF3"),
    MONTSERRAT("Montserrat", "ms", "1", flag = "\uD83C\uDDF2\uD83C\uDDF8"),
    MONTENEGRO("Monténégro", "me", "382", flag = "\uD83C\uDDF2\uD83C\uDDEA"),
    MOROCCO("Maroc", "ma", "212", flag = "\uD83C\uDDF2\uD83C\uDDE6"),
    MOZAMBIQUE("Mozambique", "mz", "258", flag = "\uD83C\uDDF2\uD83C\uDDFF"),
    MYANMAR("Myanmar", "mm", "95", flag = "\uD83C\uDDF2\uD83C\uDDF2"),
    NAMIBIA("Namibie", "na", "264", flag = "\uD83C\uDDF3\uD83C\uDDE6"),
    NAURU("Nauru", "nr", "674", flag = "\uD83C\uDDF3\uD83C\uDDF7"),
    NEPAL("Népal", "np", "977", flag = "\uD83C\uDDF3\uD83C\uDDF5"),
    NETHERLANDS("Pays-Bas", "nl", "31", flag = "\uD83C\uDDF3\uD83C\uDDF1"),
    NEW_CALEDONIA("Nouvelle Calédonie", "nc", "687", flag = "\uD83C\uDDF3\uD83C\uDDE8"),
    NEW_ZEALAND("Nouvelle Zélande", "nz", "64", flag = "\uD83C\uDDF3\uD83C\uDDFF"),
    NICARAGUA("Nicaragua", "ni", "505", flag = "\uD83C\uDDF3\uD83C\uDDEE"),
    NIGER("Niger", "ne", "227", flag = "\uD83C\uDDF3\uD83C\uDDEA"),
    NIGERIA("Nigeria", "ng", "234", flag = "\uD83C\uDDF3\uD83C\uDDEC"),
    NIUE("Niue", "nu", "683", flag = "\uD83C\uDDF3\uD83C\uDDFA"),
    NORFOLK_ISLAND("Île Norfolk", "nf", "672", flag = "\uD83C\uDDF3\uD83C\uDDEB"),
    NORTH_KOREA("Corée", "kp", "672", flag = "\uD83C\uDDF0\uD83C\uDDF5"),
    NORTHERN_MARIANA_ISLANDS("Îles Mariannes du Nord", "mp", "1", flag = "\uD83C\uDDF2\uD83C\uDDF5"),
    NORWAY("Norvège", "no", "47", flag = "\uD83C\uDDF3\uD83C\uDDF4"),
    OMAN("Oman", "om", "968", flag = "\uD83C\uDDF4\uD83C\uDDF2"),
    PAKISTAN("Pakistan", "pk", "92", flag = "\uD83C\uDDF5\uD83C\uDDF0"),
    PALAU("Palau", "pw", "680", flag = "\uD83C\uDDF5\uD83C\uDDFC"),
    PALESTIAN_TERRITORY("Territoire palestinien", "ps", "970", flag = "\uD83C\uDDF5\uD83C\uDDF8"),
    PANAMA("Panama", "pa", "507", flag = "\uD83C\uDDF5\uD83C\uDDE6"),
    PAPUA_NEW_GUINEA("Papouasie Nouvelle Guinée", "pg", "675", flag = "\uD83C\uDDF5\uD83C\uDDEC"),
    PARAGUAY("Paraguay", "py", "595", flag = "\uD83C\uDDF5\uD83C\uDDFE"),
    PERU("Pérou", "pe", "51", flag = "\uD83C\uDDF5\uD83C\uDDEA"),
    PHILIPPINES("Philippines", "ph", "63", flag = "\uD83C\uDDF5\uD83C\uDDED"),
    PITCAIRN("Pitcairn", "pn", "64", flag = "\uD83C\uDDF5\uD83C\uDDF3"),
    POLAND("Pologne", "pl", "48", flag = "\uD83C\uDDF5\uD83C\uDDF1"),
    PORTUGAL("Portugal", "pt", "351", flag = "\uD83C\uDDF5\uD83C\uDDF9"),
    PUERTO_RICO("Porto Rico", "pr", "1", flag = "\uD83C\uDDF5\uD83C\uDDF7"),
    QATAR("Qatar", "qa", "974", flag = "\uD83C\uDDF6\uD83C\uDDE6"),
    REUNION("La Réunion", "re", "262", flag = "\uD83C\uDDF7\uD83C\uDDEA"),
    ROMANIA("Roumanie", "ro", "40", flag = "\uD83C\uDDF7\uD83C\uDDF4"),
    RUSSIAN_FEDERATION("Russie", "ru", "7", flag = "\uD83C\uDDF7\uD83C\uDDFA"),
    RWANDA("Rwanda", "rw", "250", flag = "\uD83C\uDDF7\uD83C\uDDFC"),
    SAINT_MARTIN("Saint Martin", "mf", "590", flag = "\uD83C\uDDF2\uD83C\uDDEB"),
    SAMOA("Samoa", "ws", "685", flag = "\uD83C\uDDFC\uD83C\uDDF8"),
    SAN_MARINO("Saint Marin", "sm", "378", flag = "\uD83C\uDDF8\uD83C\uDDF2"),
    SAO_TOME_AND_PRINCIPE("Sao Tomé-et-Principe", "st", "239", flag = "\uD83C\uDDF8\uD83C\uDDF9"),
    SAUDI_ARABIA("Arabie Saoudite", "sa", "966", flag = "\uD83C\uDDF8\uD83C\uDDE6"),
    SENEGAL("Sénégal", "sn", "221", flag = "\uD83C\uDDF8\uD83C\uDDF3"),
    SERBIA("Serbie", "rs", "381", flag = "\uD83C\uDDF7\uD83C\uDDF8"),
    SEYCHELLES("Les Seychelles", "sc", "248", flag = "\uD83C\uDDF8\uD83C\uDDE8"),
    SIERRA_LEONE("Sierra Leone", "sl", "232", flag = "\uD83C\uDDF8\uD83C\uDDF1"),
    SINGAPORE("Singapour", "sg", "65", flag = "\uD83C\uDDF8\uD83C\uDDEC"),
    SLOVAKIA("Slovaquie", "sk", "421", flag = "\uD83C\uDDF8\uD83C\uDDF0"),
    SLOVENIA("Slovénie", "si", "386", flag = "\uD83C\uDDF8\uD83C\uDDEE"),
    SOLOMON_ISLANDS("Les îles Salomon", "sb", "677", flag = "\uD83C\uDDF8\uD83C\uDDE7"),
    SOMALIA("Somalie", "so", "252", flag = "\uD83C\uDDF8\uD83C\uDDF4"),
    SOUTH_AFRICA("Afrique du Sud", "za", "27", flag = "\uD83C\uDDFF\uD83C\uDDE6"),
    SOUTH_KOREA("Corée, République de", "kr", "82", flag = "\uD83C\uDDF0\uD83C\uDDF7"),
    SOUTH_GEORGIA(
        "Sud Géorgie et Sud des îles Sandwich",
        "gs",
        "500",

        flag = "\uD83C\uDDEC\uD83C\uDDF8"
    ),

    SPAIN("Espagne", "es", "34", flag = "\uD83C\uDDEA\uD83C\uDDF8"),
    SRI_LANKA("Sri Lanka", "lk", "94", flag = "\uD83C\uDDF1\uD83C\uDDF0"),
    SAINT_HELENA(
        "Sainte-Hélène, Ascension et Tristan da Cunha",
        "sh",
        "290",

        flag = "\uD83C\uDDF8\uD83C\uDDED"
    ),

    SAINT_KITTS_AND_NEVIS("Saint-Christophe-et-Niévès", "kn", "1", flag = "\uD83C\uDDF0\uD83C\uDDF3"),
    SAINT_LUCIA("Sainte-Lucie", "lc", "1", flag = "\uD83C\uDDF1\uD83C\uDDE8"),
    SAINT_PIERRE_AND_MIQUELON("Saint-Pierre-et-Miquelon", "pm", "508", flag = "\uD83C\uDDF5\uD83C\uDDF2"),
    SAINT_VINCENT_AND_THE_GRENADINES(
        "Saint-Vincent-et-les-Grenadines",
        "vc",
        "1",

        flag = "\uD83C\uDDFB\uD83C\uDDE8"
    ),

    SINT_MARTEEN("Saint-Martin", "sx", "1", flag = "\uD83C\uDDF8\uD83C\uDDFD"),
    SOUTH_SUDAN("Sud Soudan", "ss", "211", flag = "\uD83C\uDDF8\uD83C\uDDF8"),
    SUDAN("Soudan", "sd", "249", flag = "\uD83C\uDDF8\uD83C\uDDE9"),
    SURINAME("Suriname", "sr", "597", flag = "\uD83C\uDDF8\uD83C\uDDF7"),
    SWAZILAND("Swaziland", "sz", "268", flag = "\uD83C\uDDF8\uD83C\uDDFF"),
    SWEDEN("Suède", "se", "46", flag = "\uD83C\uDDF8\uD83C\uDDEA"),
    SWITZERLAND("Suisse", "ch", "41", flag = "\uD83C\uDDE8\uD83C\uDDED"),
    SYRIAN_ARAB_REPUBLIC("République arabe syrienne", "sy", "963", flag = "\uD83C\uDDF8\uD83C\uDDFE"),
    TAIWAN("Taiwan, Province de Chine", "tw", "886", flag = "\uD83C\uDDF9\uD83C\uDDFC"),
    TAJIKISTAN("Tadjikistan", "tj", "992", flag = "\uD83C\uDDF9\uD83C\uDDEF"),
    TANZANIA("République-Unie de Tanzanie", "tz", "255", flag = "\uD83C\uDDF9\uD83C\uDDFF"),
    THAILAND("Thaïlande", "th", "66", flag = "\uD83C\uDDF9\uD83C\uDDED"),
    THE_DEMOCRATIC_REPUBLIC_OF_CONGO(
        "République Démocratique Du Congo",
        "cd",
        "243",

        flag = "\uD83C\uDDE8\uD83C\uDDE9"
    ),

    TIMOR_LESTE("Timor-leste", "tl", "670", flag = "\uD83C\uDDF9\uD83C\uDDF1"),
    TOGO("Togo", "tg", "228", flag = "\uD83C\uDDF9\uD83C\uDDEC"),
    TOKELAU("Tokelau", "tk", "690", flag = "\uD83C\uDDF9\uD83C\uDDF0"),
    TONGA("Tonga", "to", "676", flag = "\uD83C\uDDF9\uD83C\uDDF4"),
    TRINIDAD_AND_TOBAGO("Trinité-et-Tobago", "tt", "1", flag = "\uD83C\uDDF9\uD83C\uDDF9"),
    TUNISIA("Tunisie", "tn", "216", flag = "\uD83C\uDDF9\uD83C\uDDF3"),
    TURKEY("Turquie", "tr", "90", flag = "\uD83C\uDDF9\uD83C\uDDF7"),
    TURKMENISTAN("Turkménistan", "tm", "993", flag = "\uD83C\uDDF9\uD83C\uDDF2"),
    TURKS_AND_CAICOS_ISLANDS("Îles Turques-et-Caïques", "tc", "1", flag = "\uD83C\uDDF9\uD83C\uDDE8"),
    TUVALU("Tuvalu", "tv", "688", flag = "\uD83C\uDDF9\uD83C\uDDFB"),
    UNITED_ARAB_EMIRATES("Emirats Arabes Unis", "ae", "971", flag = "\uD83C\uDDE6\uD83C\uDDEA"),
    UGANDA("Ouganda", "ug", "256", flag = "\uD83C\uDDFA\uD83C\uDDEC"),
    UNITED_KINGDOM("Royaume-Uni", "gb", "44", flag = "\uD83C\uDDEC\uD83C\uDDE7"),
    UKRAINE("Ukraine", "ua", "380", flag = "\uD83C\uDDFA\uD83C\uDDE6"),
    URUGUAY("Uruguay", "uy", "598", flag = "\uD83C\uDDFA\uD83C\uDDFE"),
    UNITED_STATES("États Unis", "us", "1", flag = "\uD83C\uDDFA\uD83C\uDDF8"),
    US_VIRGIN_ISLANDS("Îles Vierges des États-Unis", "vi", "1", flag = "\uD83C\uDDFB\uD83C\uDDEE"),
    UZBEKISTAN("Ouzbékistan", "uz", "998", flag = "\uD83C\uDDFA\uD83C\uDDFF"),
    VANUATU("Vanuatu", "vu", "678", flag = "\uD83C\uDDFB\uD83C\uDDFA"),
    VENEZUELA("République bolivarienne du Venezuela", "ve", "58", flag = "\uD83C\uDDFB\uD83C\uDDEA"),
    VIET_NAM("Viet Nam", "vn", "84", flag = "\uD83C\uDDFB\uD83C\uDDF3"),
    WALLIS_AND_FUTUNA("Wallis et Futuna", "wf", "681", flag = "\uD83C\uDDFC\uD83C\uDDEB"),
    YEMEN("Yémen", "ye", "967", flag = "\uD83C\uDDFE\uD83C\uDDEA"),
    ZAMBIA("Zambie", "zm", "260", flag = "\uD83C\uDDFF\uD83C\uDDF2"),
    ZIMBABWE("Zimbabwe", "zw", "263", flag = "\uD83C\uDDFF\uD83C\uDDFC"),

    /**
     * Named arguments leave every optional field, flag included, at its default. The entry is
     * still part of values(), so findByCountryCode("hf") finds it and getSortedCountries lists it
     * under "Hors France".
     */
    OUT_OF_FRANCE(countryName = "Hors France", countryCode = "hf", phoneCode = ""),
    /**
     * UNDEFINED is the result of fromCountryCode and flagOf when no code matches. Being an
     * ordinary constant, it also appears in getSortedCountries, sorted under "Inconnu".
     */
    UNDEFINED(countryName = "Inconnu", countryCode = "", phoneCode = "");

    // Facilitates the search for the country object by countryCode.
    companion object {
        /**
         * Removes every "+" in the string, not only a leading one, e.g. "+33" becomes "33".
         * Private to the companion and used by fromPhoneCode to bring input to the stored
         * phoneCode form.
         */
        private fun String.stripPlus(): String {
            return replace("+", "")
        }

        /**
         * Prepends "+" without checking the input, e.g. "33" becomes "+33", so callers pass the
         * bare code as stored in phoneCode.
         */
        fun addPlusPrefix(phoneCode: String) = "+$phoneCode"

        /**
         * A non-null wrapper over findByCountryCode, e.g. "FR" gives FRANCE and "zz" gives
         * UNDEFINED. A caller that must tell an unknown code apart from UNDEFINED has to call
         * findByCountryCode and check for null.
         */
        fun fromCountryCode(countryCode: String): Country {
            return (findByCountryCode(countryCode)) ?: UNDEFINED
        }

        /**
         * The comparison ignores case, so "Fr" and "FR" both give FRANCE; a null argument matches
         * no constant and yields null. Unlike flagOf, this method does not remove "+". values()
         * builds a fresh array on each call, and the scan is linear over all constants.
         */
        fun findByCountryCode(countryCode: String?): Country? {
            // traverses all countries and returns the country that matches with countryCode
            return values().find { it.countryCode.equals(countryCode, true) }
        }

        /**
         * Compares the "+"-stripped input, ignoring case, with each phoneCode in declaration
         * order, e.g. "+33" gives FRANCE. A code that matches nothing, such as "+999", also yields
         * FRANCE, so a FRANCE result does not prove that the input was "33".
         */
        fun fromPhoneCode(phoneCode: String): Country {
            return (values().find {
                it.phoneCode.equals(
                    phoneCode.stripPlus(), true
                )
            }) ?: FRANCE
        }

        /**
         * Removes "+" and then delegates to fromCountryCode, so the lookup ignores case. An
         * unknown code gives UNDEFINED's flag, which is the constructor default.
         */
        fun flagOf(countryCode: String): String {
            return fromCountryCode(countryCode.replace("+", "")).flag
        }

        /**
         * Returns a new list with every constant, OUT_OF_FRANCE and UNDEFINED included, ordered by
         * accent-stripped countryName. sortedWith is stable, so constants with equal names keep
         * their declaration order.
         */
        fun getSortedCountries(): List<Country> {
            return values().sortedWith(CountryNameComparator())
        }
    }

    /**
     * After accent removal, compareValues uses String's natural ordering. That ordering is
     * case-sensitive and compares UTF-16 code units, so uppercase letters sort before lowercase
     * ones. Both names are normalized again on every comparison, with no caching.
     */
    class CountryNameComparator : Comparator<Country> {
        override fun compare(o1: Country, o2: Country): Int {
            val c1 = o1.countryName.normalize()
            val c2 = o2.countryName.normalize()
            // Once accents are removed, "Érythrée" becomes "Erythree" and lands between "Equateur"
            // and "Espagne". If kept as is, 'É' sorts above every ASCII letter and would place the
            // name after "Zimbabwe". Spaces and hyphens sort below letters, so "Saint Martin"
            // comes before "Saint-Martin", which comes before "Sainte-Lucie".
            return compareValues(c1, c2)
        }

        /**
         * NFKD splits each accented letter into a base letter plus combining marks, and the \p{M}
         * regex then deletes those marks, e.g. "Îles Féroé" becomes "Iles Feroe". The isNormalized
         * check returns strings that need no decomposition, such as plain ASCII names, without
         * running the regex.
         */
        private fun String.normalize(): String {
            return if (Normalizer.isNormalized(this, Normalizer.Form.NFKD)) {
                this
            } else {
                // Decomposing must come first. In composed form a letter such as 'é' is a single
                // code point rather than a base letter plus a mark, so the regex alone would
                // remove nothing.
                Normalizer.normalize(this, Normalizer.Form.NFKD)
                    .replace("\\p{M}".toRegex(), "")
            }
        }
    }
}
