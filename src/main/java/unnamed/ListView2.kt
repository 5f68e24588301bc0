package unnamed

/**
 * All five members are abstract; implementers must provide every one.
 */
interface ListView2 : PresenterHolder<ChoiceView> {
    fun hideLoading()
    fun showItem(position: Int, item: Message)
    fun showEmptyState()
    fun showMessage(message: String)
    fun close()
}
