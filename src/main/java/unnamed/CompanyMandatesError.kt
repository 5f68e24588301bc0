package unnamed

/**
 * The company mandates could not be shown: the list and its dock are hidden.
 */
object CompanyMandatesError : UiResult
