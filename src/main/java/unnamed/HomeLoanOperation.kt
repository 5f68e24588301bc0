package unnamed

/**
 * The home loan endpoints; their paths are in HomeLoanEndpoints.
 */
enum class HomeLoanOperation : TextSource {
    ACKNOWLEDGE_RECEIPT_OFFER,
    CALCULATE_DAYS_BEFORE_SIGNING,
    HOME_LOAN_FOLDERS
}
