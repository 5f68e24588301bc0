package unnamed

/**
 * The type of a personal loan request, by its code in the personal loan folder. No type is known
 * to the app yet: every code reads as UNKNOWN.
 */
enum class PersonalLoanType(val code: String?, val labelRes: Int) {
    UNKNOWN(null, R.string.pulsar__personal_loan_type_unknown);

    companion object {
        fun fromCode(code: String?): PersonalLoanType = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
