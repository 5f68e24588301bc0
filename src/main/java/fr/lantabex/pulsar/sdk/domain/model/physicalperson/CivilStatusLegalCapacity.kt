/*
 * Maps each legal capacity code, a two-digit string from "00" to "20", to an enum constant and the
 * text key used to display it.
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

import unnamed.TextKeys

enum class CivilStatusLegalCapacity(val code: String, val textResource: Int) {
    /**
     * Codes are zero-padded strings, so "00" and "0" are different values; the entries "00" to
     * "06" carry MINOR names.
     */
    MINOR_0("00",TextKeys.civil_status_legal_capacity_minor_0),
    MINOR_1("01",TextKeys.civil_status_legal_capacity_minor_1),
    MINOR_2("02",TextKeys.civil_status_legal_capacity_minor_2),
    MINOR_3("03",TextKeys.civil_status_legal_capacity_minor_3),
    MINOR_4("04",TextKeys.civil_status_legal_capacity_minor_4),
    MINOR_5("05",TextKeys.civil_status_legal_capacity_minor_5),
    MINOR_6("06",TextKeys.civil_status_legal_capacity_minor_6),
    /**
     * From "07" to "20" the names switch to MAJOR, and because declaration order follows the
     * code's number, each ordinal equals it: MINOR_0 is ordinal 0 with "00", and MAJOR_20 is
     * ordinal 20 with "20".
     */
    MAJOR_7("07",TextKeys.civil_status_legal_capacity_major_7),
    MAJOR_8("08",TextKeys.civil_status_legal_capacity_major_8),
    MAJOR_9("09",TextKeys.civil_status_legal_capacity_major_9),
    MAJOR_10("10",TextKeys.civil_status_legal_capacity_major_10),
    MAJOR_11("11",TextKeys.civil_status_legal_capacity_major_11),
    MAJOR_12("12",TextKeys.civil_status_legal_capacity_major_12),
    MAJOR_13("13",TextKeys.civil_status_legal_capacity_major_13),
    MAJOR_14("14",TextKeys.civil_status_legal_capacity_major_14),
    MAJOR_15("15",TextKeys.civil_status_legal_capacity_major_15),
    MAJOR_16("16",TextKeys.civil_status_legal_capacity_major_16),
    MAJOR_17("17",TextKeys.civil_status_legal_capacity_major_17),
    MAJOR_18("18",TextKeys.civil_status_legal_capacity_major_18),
    MAJOR_19("19",TextKeys.civil_status_legal_capacity_major_19),
    MAJOR_20("20",TextKeys.civil_status_legal_capacity_major_20),
}
