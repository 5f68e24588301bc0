package unnamed

/**
 * Month period (previous, current or next month) identified by a string code.
 *
 * @property code String code of the period
 */
enum class MonthPeriod(val code: String) {
    PREVIOUS_MONTH("1"),
    CURRENT_MONTH("2"),
    NEXT_MONTH("3");

    companion object {
        /**
         * Returns null for a null code or one that matches no period.
         */
        fun fromCode(code: String?): MonthPeriod? = values().find { it.code == code }
    }
}
