package unnamed

/**
 * View offering next and back navigation over ActionViewState.
 */
interface ActionView3 : BaseView<ActionViewState> {
    fun showNext()
    fun showBack()
}
