/*
 * Maps each eligibility outcome to a string code, with every ineligible reason getting its own
 * three-digit code.
 */
package unnamed

/**
 * @property code Caution: for an eligible State, the [code] is blank
 */
enum class EligibilityStatus(val code: kotlin.String) {
    ELIGIBLE(code = ""),
    /**
     * Ineligible codes start at 001 and rise by one, zero-padded to three digits, up to 013.
     */
    ILLEGAL_CAPACITY(code = "001"),
    BANK_CLOSED_SERVICE(code = "002"),
    CARD_BLOCKED(code = "003"),
    ACCOUNT_BLOCKED(code = "004"),
    INSUFFICIENT_SENIORITY(code = "005"),
    SCORING_CONDITIONS_NOT_REACHED(code = "006"),
    NO_MODIFICATIONS_LEFT(code = "007"),
    NO_DEROGATION_MODIFICATIONS_LEFT(code = "008"),
    NO_INCREASE_DEROGATION_AVAILABLE(code = "009"),
    NO_INCREASE_THRESHOLD_AVAILABLE(code = "010"),
    INELIGIBLE_PRODUCT(code = "011"),
    THRESHOLD_TOO_SMALL(code = "012"),
    DEATH_REASON(code = "013")
}
