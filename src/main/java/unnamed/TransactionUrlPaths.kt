/*
 * Maps the transaction search endpoint key to its relative URL path.
 */
package unnamed

object TransactionUrlPaths {
    val endpoints: Map<TextSource, String> = mapOf(
        TransactionEndpoint.TRANSACTION_PRD_SEARCH_BY_ACCOUNT_PRD_ID to "transactionPrd/v1/transactionPrds/search/byAccountPrdId"
    )
}
