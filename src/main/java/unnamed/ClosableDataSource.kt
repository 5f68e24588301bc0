package unnamed

/**
 * A data source that should be closed at some point
 */
interface ClosableDataSource : PresenterHolder<CheckAndConfirmView> {
    fun close()
}
