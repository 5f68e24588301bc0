/*
 * Maps each home-loan operation to the path string used for its endpoint.
 */
package unnamed

object HomeLoanEndpoints {

val endpoints: Map<TextSource, String> = mapOf(
    HomeLoanOperation.HOME_LOAN_FOLDERS to "%s",

    HomeLoanOperation.CALCULATE_DAYS_BEFORE_SIGNING to "homeLoan/v1/homeLoanFolders/calculateDayBeforeSigning",

    HomeLoanOperation.ACKNOWLEDGE_RECEIPT_OFFER to "homeLoan/v1/homeLoanFolders/acknowledgeReceiptOffer",
)
}
