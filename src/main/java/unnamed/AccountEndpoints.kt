/*
 * Maps the balance batch search operation to its relative path.
 */
package unnamed

val ACCOUNT_ENDPOINTS: Map<TextSource, String> = mapOf(
    BapiOperation.ACCOUNT_PRD_SEARCHBALANCEBATCH to "accountPrd/v1/accountPrds/searchBalanceBatch"
)
