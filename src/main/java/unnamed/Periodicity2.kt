package unnamed

/**
 * Periodicities a standing transfer can be set to, with the codes of [Periodicity] and the label the
 * transfer form shows ("tous les mois", ...).
 */
enum class Periodicity2(val code: String, val labelFormatted: Int) {
    MONTHLY(Periodicity.MONTHLY.code, R.string.transfer_periodicity_monthly),
    QUARTERLY(Periodicity.QUARTERLY.code, R.string.transfer_periodicity_quarterly),
    YEARLY(Periodicity.ANNUAL.code, R.string.transfer_periodicity_yearly);

    companion object {
        /** Any other code is a monthly transfer. */
        fun fromCode(code: String) = values().find { it.code == code } ?: MONTHLY
    }
}
