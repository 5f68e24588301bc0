package unnamed

/**
 * The holder is typed to ListingView; onEmpty and onError cover non-result outcomes.
 */
interface ListingListener : PresenterHolder<ListingView>
{
    fun onStarted()
    fun onRetry()
    fun onCompleted()
    fun onResult(message: Message)
    fun onEmpty()
    fun onError(errorMessage: String)
}
