package unnamed

interface ResultListener : BaseView<PresenterHolder<ResultListener>> {
    /**
     * The result may be null, so implementations must handle an absent result.
     */
    fun onResult(result: EditedTab?)
}
