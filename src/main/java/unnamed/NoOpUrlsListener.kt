package unnamed

/**
 * Urls listener that ignores every update, for callers that require a listener.
 */
class NoOpUrlsListener : ItemListView8 {

    override fun showItems(urlsAndKeyrings: List<Pair<String, String>>) {
        // Do nothing
    }
}
