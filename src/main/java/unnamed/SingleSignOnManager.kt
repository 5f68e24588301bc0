package unnamed

/**
 * Holds the single sign-on cookie of the current session, which the web views put on the pages
 * they open (WebViewPresenter); null while no session has handed one over.
 */
class SingleSignOnManager {
    var singleSignOnToken: String? = null
}
