package unnamed

/**
 * Routes of the account balance service.
 */
enum class BapiOperation : TextSource {
    ACCOUNT_PRD_SEARCHBALANCEBATCH
}
