/*
 * Gives each account service key its relative path on the account API, version 1. Callers look the
 * path up in the endpoints map.
 */
package unnamed

object AccountEndpoints2 {
    /**
     * The forDebitingView path keeps a %s placeholder that must be formatted with the person id.
     * The other four paths are used as written.
     */
    val endpoints: Map<TextSource, String> =
        mapOf(
            AccountServiceKey.ACCOUNTS_EASYBALANCEBATCH to "/account/v1/accounts/easyBalanceBatch",
            AccountServiceKey.ACCOUNTS_EASYBALANCEELIGIBILITY to "/account/v1/accounts/easyBalanceEligibility",
            AccountServiceKey.ACCOUNTS_P2PADHESIONELIGIBILITY to "/account/v1/accounts/P2PAdhesionEligibility",
            AccountServiceKey.ACCOUNTS_PREPARERIBDOWNLOAD to "/account/v1/accounts/prepareRibDownload",
            AccountServiceKey.ACCOUNTS_FORDEBITINGVIEW to "/account/v1/accountForDebitingView/search/byPerson?personId=%s"
        )
}
