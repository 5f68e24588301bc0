package unnamed

/**
 * The holder is typed to OtpContract; onEmpty and onError cover non-result outcomes.
 */
interface OtpView : PresenterHolder<OtpContract>
{
    fun onStarted()
    fun onRetry()
    fun onCompleted()
    fun onResult(message: Message)
    fun onEmpty()
    fun onError(errorMessage: String)
}
