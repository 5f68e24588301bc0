package unnamed

/**
 * UrlsListener that ignores every update, for callers that require a listener.
 */
class NoOpUrlsListener : UrlsListener {

    override fun showItems(urlsAndKeyrings: List<Pair<String, String>>) {
        // Do nothing
    }
}
