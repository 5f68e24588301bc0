/*
 * Presents a list of operations in error, each wrapped once as a collapsed order, and tags the
 * page load for analytics when started.
 */
package unnamed

internal class OperationsInErrorPresenter(
    schedulerProvider: SchedulerProvider,
    operationsInError: List<OperationInError>,
    private val tagManager: AnalyticsTagger
) : BasePresenter<ItemListView6>(schedulerProvider), ItemListView5 {

    private var loading = false

    /**
     * getItems returns this same list each time, so changes to isExpanded persist between calls.
     */
    private val operations = operationsInError.map { Order(operationInError = it, isExpanded = false) }

    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
        // isEmpty returns the loading flag, so every item is expanded while loading is true and
        // collapsed otherwise.
        getItems().forEach { it.isExpanded = isEmpty() }
        view.showItems(getItems())
    }

    override fun start() {
        super.start()
        view.showSearchResults(getItems())

        tagManager.tag("comptes_application_Pageload_comptes:parapheur:OAV:recapitulatifordresenerreur")
    }

    override fun showEmptyState() {
        view.showEmptyState()
    }

    override fun isEmpty(): Boolean {
        return loading
    }

    override fun getItems() = operations
}
