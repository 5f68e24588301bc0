/*
 * Date units, each with a four-letter code and a display symbol.
 */
package unnamed

enum class DateUnit(val code: String, val symbol: String) {
    YEAR("ANNE", "A"),
    MONTH("MOIS", "M"),
    DAY("JOUR", "j"),
    HOUR("HEUR", "h"),
    MINUTE("MINU", "m"),
    SECOND("SECO", "s");

    companion object {
        fun fromCode(code: String?): DateUnit {
            // Unknown or null codes fall back to HOUR.
            return DateUnit.values().find { it.code == code } ?: HOUR
        }
    }
}
