/*
 * Lists account service keys that can be used wherever a TextSource is expected.
 */
package unnamed

enum class AccountServiceKey : TextSource {
    ACCOUNTS_EASYBALANCEBATCH,
    ACCOUNTS_EASYBALANCEELIGIBILITY,
    ACCOUNTS_P2PADHESIONELIGIBILITY,
    ACCOUNTS_PREPARERIBDOWNLOAD,
    ACCOUNTS_FORDEBITINGVIEW
}
