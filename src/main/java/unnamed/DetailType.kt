package unnamed

/**
 * The kind of detail a purchase request opens; code is the part of its viewDetail link that names
 * it.
 */
enum class DetailType(val code: String) {
    NONE(""),
    HOME_LOAN("homeLoanFolders"),
    PERSONAL_LOAN_PURCHASE("personalLoanSynthesisView")
}
