package unnamed

/**
 * Route key of the transaction search by account (TransactionUrlPaths gives its path).
 */
enum class TransactionEndpoint : TextSource {
    TRANSACTION_PRD_SEARCH_BY_ACCOUNT_PRD_ID,
}
